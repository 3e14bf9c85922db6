/*
 * Holds one string setting, follow_fans_privace, set by the constructor and changeable through its
 * setter.
 */
package com.zalbevex.myy.data.model.bean;

public class PrivateBean {
    private String follow_fans_privace;

    public String getFollow_fans_privace() {
        return follow_fans_privace;
    }

    public void setFollow_fans_privace(String follow_fans_privace) {
        this.follow_fans_privace = follow_fans_privace;
    }

    /**
     * No no-argument constructor is declared, so code must supply the value when creating one.
     */
    public PrivateBean(String follow_fans_privace) {
        this.follow_fans_privace = follow_fans_privace;
    }
}
