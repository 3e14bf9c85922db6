/*
 * Carries a sample video's URL, name and kind as three strings. Each starts as an empty string, so
 * the getters return non-null values until a setter stores null. The class is Serializable and
 * holds only strings.
 */
package com.zalbevex.myy.data.model.bean;

import java.io.Serializable;

public class SampleVideoInfo implements Serializable {
    private String sample_video_url = "";
    private String sample_video_name = "";
    private String sample_video_kind = "";

    public String getSample_video_url() {
        return sample_video_url;
    }

    public void setSample_video_url(String sample_video_url) {
        this.sample_video_url = sample_video_url;
    }

    public String getSample_video_name() {
        return sample_video_name;
    }

    public void setSample_video_name(String sample_video_name) {
        this.sample_video_name = sample_video_name;
    }

    public String getSample_video_kind() {
        return sample_video_kind;
    }

    public void setSample_video_kind(String sample_video_kind) {
        this.sample_video_kind = sample_video_kind;
    }
}
