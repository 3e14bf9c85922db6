/*
 * Mutable payload carried with app events: an event string and content, plus an optional position,
 * change position, kind, count, status, object id and second content. Each constructor fills a
 * different subset. Fields it does not set keep their defaults: -1 for pos and evalContentNum, 0
 * for changePos and evalContentStatus, "" for changeKind and null for the rest. Receivers have to
 * tell given values from these defaults.
 */
package com.zalbevex.myy.app.event;

public class EventBean {
    public EventBean() {
    }

    public String evalStr; // 事件字符串

    public Object evalContent; // 事件内容

    public String objId;

    public Object evalContentOther; // 事件内容

    /**
     * -1 means no position was supplied.
     */
    public int pos = -1; // 位置标记

    public int changePos; // 位置标记

    public String changeKind = "";

    public int evalContentNum = -1;

    public int evalContentStatus = 0;

    public EventBean(String evalStr, Object evalContent) {
        this.evalStr = evalStr;
        this.evalContent = evalContent;
    }

    public EventBean(String evalStr, Object evalContent, int pos) {
        this.evalStr = evalStr;
        this.pos = pos;
        this.evalContent = evalContent;
    }

    /**
     * changePos comes before pos in the argument order.
     */
    public EventBean(String evalStr, Object evalContent, int changePos, int pos) {
        this.evalStr = evalStr;
        this.pos = pos;
        this.changePos = changePos;
        this.evalContent = evalContent;
    }

    public EventBean(String evalStr, Object evalContent, int changePos, int pos, int evalContentNum) {
        this.evalStr = evalStr;
        this.pos = pos;
        this.changePos = changePos;
        this.evalContent = evalContent;
        this.evalContentNum = evalContentNum;
    }

    public EventBean(String evalStr, Object evalContent, String changeKind, int pos, int evalContentNum, String objId) {
        this.evalStr = evalStr;
        this.pos = pos;
        this.changeKind = changeKind;
        this.evalContent = evalContent;
        this.evalContentNum = evalContentNum;
        this.objId = objId;
    }
    /**
     * Unlike the six-argument form, evalContentStatus sits between changeKind and pos, so the int
     * arguments are easy to swap.
     */
    public EventBean(String evalStr, Object evalContent, String changeKind, int evalContentStatus, int pos, int evalContentNum, String objId) {
        this.evalStr = evalStr;
        this.pos = pos;
        this.changeKind = changeKind;
        this.evalContent = evalContent;
        this.evalContentStatus = evalContentStatus;
        this.evalContentNum = evalContentNum;
        this.objId = objId;
    }

    public EventBean(String evalStr, Object evalContent, Object evalContentOther) {
        this.evalStr = evalStr;
        this.evalContent = evalContent;
        this.evalContentOther = evalContentOther;
    }


}
