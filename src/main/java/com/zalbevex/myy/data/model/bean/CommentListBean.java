/*
 * Plain bean for one comment with its author, times and counts. Every field starts non-null, so
 * reads give "", 0 or an empty AllUserInfo until something else is set.
 */
package com.zalbevex.myy.data.model.bean;

/**
 * 评论
 */
public class CommentListBean {
    private String comment_id = "";
    private String comment = "";
    private AllUserInfo user_info = new AllUserInfo();
    private String create_time = "";
    private String create_time_format = "";
    /**
     * praise_count and has_praised are separate fields, so setting one leaves the other as it is.
     */
    private int praise_count = 0;
    /**
     * 1 when the current user praised this comment, else 0; set from the local praise
     * records after loading.
     */
    private int has_praised = 0;
    /**
     * Number of replies to this comment.
     */
    private int reply_info_count = 0;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    /**
     * Stores the given object itself, with no copy, so later changes to it show here; null is
     * accepted.
     */
    public void setUser_info(AllUserInfo user_info) {
        this.user_info = user_info;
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

    /**
     * An int flag rather than a boolean: 1 or 0, as noted on the field.
     */
    public int getHas_praised() {
        return has_praised;
    }

    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }

    public int getReply_info_count() {
        return reply_info_count;
    }

    public void setReply_info_count(int reply_info_count) {
        this.reply_info_count = reply_info_count;
    }
}
