/*
 * Pairs a collected AllUserInfo, stored in object_info, with the create_time string of that
 * record.
 */
package com.zalbevex.myy.data.model.bean;

/**
 * 收藏用户的Bean
 */
public class CollectUserBean {

    /**
     * Stays null until set.
     */
    private AllUserInfo object_info;
    private String create_time;

    public AllUserInfo getObject_info() {
        return object_info;
    }

    public void setObject_info(AllUserInfo object_info) {
        this.object_info = object_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
