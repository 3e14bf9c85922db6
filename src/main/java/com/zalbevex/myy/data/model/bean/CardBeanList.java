/*
 * Holds one card's id, image and image_format together with its praise count and whether it is
 * praised. image_format defaults to an empty string, praise_count to 0 and the praised flag to
 * false.
 */
package com.zalbevex.myy.data.model.bean;

public class CardBeanList {
    /**
     * user_card_id  : 123456
     * image  : https://*******
     * image_format:""
     */
    private String user_card_id;
    private String image;
    private String image_format = "";
    private int praise_count = 0;
    private boolean isPraise = false;

    /**
     * isPraise() and getPraise() both return the same field, and setPraise is its only writer.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public boolean getPraise() {
        return isPraise;
    }

    public String getUser_card_id() {
        return user_card_id;
    }

    public void setUser_card_id(String user_card_id) {
        this.user_card_id = user_card_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getImage_format() {
        return image_format;
    }

    public void setImage_format(String image_format) {
        this.image_format = image_format;
    }
}
