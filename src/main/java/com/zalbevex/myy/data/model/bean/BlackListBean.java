/*
 * Holds one blocked user's header, name and userId as public, mutable fields set by the
 * constructor.
 */
package com.zalbevex.myy.data.model.bean;

/**
 * 黑名单的列表项Bean
 */
public class BlackListBean {
    /**
     * 头像
     */
    public String header;
    /**
     * 名字
     */
    public String name;
    /**
     * 账号
     */
    public String userId;

    /**
     * Takes its values in header, name, userId order.
     */
    public BlackListBean(String header, String name, String userId) {
        this.header = header;
        this.name = name;
        this.userId = userId;
    }
}
