/*
 * Holds one reply under a comment as a plain mutable bean, with a getter and setter for each
 * field. Every field except at_user_info starts with a non-null default, so a reply with missing
 * values reads as empty text, zero or an empty AllUserInfo.
 */
package com.zalbevex.myy.data.model.bean;

/**
 * 评论的回复
 */
public class ReplyListBean {
    /**
     * Starting at "" rather than null means getters return empty text when a value was never set.
     */
    private String reply_id = "";
    private String comment = "";
    /**
     * Starts as an empty AllUserInfo, so getUser_info is non-null unless setUser_info is passed
     * null.
     */
    private AllUserInfo user_info = new AllUserInfo();
    /**
     * The user replied to; null when the reply answers the comment itself.
     */
    private AllUserInfo at_user_info;
    private String create_time = "";
    private String create_time_format = "";
    private int praise_count = 0;
    /**
     * 1 when the current user praised this reply, else 0; set from the local praise records
     * after loading.
     */
    private int has_praised = 0;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public AllUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(AllUserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * Unlike getUser_info, this can return null, so callers must check it.
     */
    public AllUserInfo getAt_user_info() {
        return at_user_info;
    }

    public void setAt_user_info(AllUserInfo at_user_info) {
        this.at_user_info = at_user_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getHas_praised() {
        return has_praised;
    }

    /**
     * No range check is made: any int is stored as given.
     */
    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }
}
