/*
 * Holds a cat group's id, avatar, nickname, description and creation time as strings, plus four
 * int fields: fans_count, is_manage, member_count and member_info. The int fields start at 0, so a
 * bean left empty reads 0 rather than null for them, while the string fields read null.
 */
package com.zalbevex.myy.data.model.bean;

public class CatGangDetailInfo {
    private String cat_group_id;
    private String avatar;
    private String nickname;
    private String desc;
    private int fans_count = 0;
    /**
     * is_manage is an int, not a boolean, so the code that reads it decides which values count as
     * set.
     */
    private int is_manage = 0;
    private int member_count = 0;
    private int member_info = 0;
    /**
     * create_time is kept as the string given, with no parsing or format check.
     */
    private String create_time;

    public String getCat_group_id() {
        return cat_group_id;
    }

    public void setCat_group_id(String cat_group_id) {
        this.cat_group_id = cat_group_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getMember_info() {
        return member_info;
    }

    public void setMember_info(int member_info) {
        this.member_info = member_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
