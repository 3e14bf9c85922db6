/*
 * Holds one reward record as three values: a traded product string, a note and the owning user's
 * UserInfo. Serializing an instance with a non-null user_info also requires UserInfo to be
 * serializable.
 */
package com.zalbevex.myy.data.model.bean;

import java.io.Serializable;

public class RewardDetailBean implements Serializable {

    private String trade_product;
    private String note;
    private UserInfo user_info;

    /**
     * There is no no-argument constructor, so every instance is built with all three values at
     * once, and nulls are stored as given.
     */
    public RewardDetailBean(String trade_product, String note, UserInfo user_info) {
        this.trade_product = trade_product;
        this.note = note;
        this.user_info = user_info;
    }

    public String getTrade_product() {
        return trade_product;
    }

    public void setTrade_product(String trade_product) {
        this.trade_product = trade_product;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
