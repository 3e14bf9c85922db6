/*
 * Stores a user's picture list and backround, each paired with a _format counterpart: two string
 * lists and two strings, all null until set. Nothing keeps picture and picture_format the same
 * length. The lists are stored and returned by reference, so edits made through a getter change
 * this bean.
 */
package com.zalbevex.myy.data.model.bean;

import java.util.List;

public class UserCenterPhotoBean {
    private List<String> picture;
    private String backround;
    private List<String> picture_format;
    private String backround_format;

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public String getBackround() {
        return backround;
    }

    public void setBackround(String backround) {
        this.backround = backround;
    }

    public List<String> getPicture_format() {
        return picture_format;
    }

    public void setPicture_format(List<String> picture_format) {
        this.picture_format = picture_format;
    }

    public String getBackround_format() {
        return backround_format;
    }

    public void setBackround_format(String backround_format) {
        this.backround_format = backround_format;
    }
}
