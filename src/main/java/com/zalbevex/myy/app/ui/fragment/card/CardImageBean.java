/*
 * Plain data holder for one card image: the image string and its format, a user card id, a user
 * info object, a praise count and whether the user has praised it.
 */
package com.zalbevex.myy.app.ui.fragment.card;

import com.zalbevex.myy.data.model.bean.AllUserInfo;

public class CardImageBean {

    private String user_card_id;
    private String image;
    private String image_format;

    private int praise_count = 0;
    private boolean isPraise = false;     //用户是否点过赞

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    /**
     * Returns the same flag as isPraise().
     */
    public boolean getPraise() {
        return isPraise;
    }


    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }


    public AllUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(AllUserInfo user_info) {
        this.user_info = user_info;
    }

    private AllUserInfo user_info;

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

    public String getImage_format() {
        return image_format;
    }

    public void setImage_format(String image_format) {
        this.image_format = image_format;
    }

    /**
     * The count is stored as a primitive int that starts at 0, so this boxed getter never returns
     * null.
     */
    public Integer getPraise_count() {
        return praise_count;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; an int argument picks the
     * int overload instead.
     */
    public void setPraise_count(Integer praise_count) {
        this.praise_count = praise_count;
    }

}
