/*
 * Holds one praise notice: who gave it through user_id, nickname and avatar, its kind, the object
 * and owner it concerns, a creation time, and display text. getShowHint turns kind into a label by
 * looking up the PraiseType constant of that name and putting a fixed Chinese prefix before its
 * show tip.
 */
package com.zalbevex.myy.data.model.bean;

import com.zalbevex.myy.data.model.enums.PraiseType;

public class OtherMsgPraiseBean {
    private String user_id;
    private String nickname;
    private String avatar;
    private String kind;
    private String base_object_id;
    private String create_time;
    private String display_content;
    private String display_kind;
    private String owner_id;

    /**
     * PraiseType.valueOf needs kind to equal a constant name exactly, case included; any other
     * string throws IllegalArgumentException and a null kind throws NullPointerException, so call
     * this only once kind holds a known value.
     */
    public String getShowHint(){
        return "赞了我的" + PraiseType.valueOf(getKind()).getShowTip();
    }

    public String getUser_id() {
        return user_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getBase_object_id() {
        return base_object_id;
    }

    public void setBase_object_id(String base_object_id) {
        this.base_object_id = base_object_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDisplay_content() {
        return display_content;
    }

    public void setDisplay_content(String display_content) {
        this.display_content = display_content;
    }

    public String getDisplay_kind() {
        return display_kind;
    }

    public void setDisplay_kind(String display_kind) {
        this.display_kind = display_kind;
    }

}
