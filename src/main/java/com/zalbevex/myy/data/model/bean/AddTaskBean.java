/*
 * Gathers a task's title, description, where it applies and who may take it, plus how many times
 * it can be taken, all as strings. Each filter field starts at "ALL" and task_count at "1", so a
 * caller sets only what it narrows and the rest keeps those defaults. The class implements
 * Serializable without a serialVersionUID, so Java computes one from the class shape, and adding
 * or renaming fields changes it.
 */
package com.zalbevex.myy.data.model.bean;

import java.io.Serializable;

/**
 * 创建任务的Bean
 */
public class AddTaskBean implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 任务描述
     */
    private String desc;
    /**
     * 任务地点
     */
    private String task_address = "ALL";
    /**
     * 用户性别
     */
    private String user_sex = "ALL";
    /**
     * 接取地点
     */
    private String user_address = "ALL";
    /**
     * 猫脚
     */
    private String cat_foot = "ALL";
    /**
     * 猫种
     */
    private String cat_kind = "ALL";
    /**
     * 猫达人
     */
    private String cat_auth = "ALL";
    /**
     * 猫段性别
     */
    private String cat_sex = "ALL";
    /**
     * 小猫绝育
     */
    private String cat_sterilization = "ALL";
    /**
     * 猫段年龄
     */
    private String cat_age = "ALL";
    /**
     * 任务数量(可接取次数)
     */
    private String task_count = "1";

    public String getTitle() {
        return title;
    }

    /**
     * title and desc have no default and stay null until set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTask_address() {
        return task_address;
    }

    /**
     * Each filter setter stores its value directly; passing null does not restore "ALL".
     */
    public void setTask_address(String task_address) {
        this.task_address = task_address;
    }

    public String getTask_count() {
        return task_count;
    }

    /**
     * Takes the count as a string with no numeric or range check, so anything passed, null
     * included, replaces the preset "1".
     */
    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getCat_foot() {
        return cat_foot;
    }

    public void setCat_foot(String cat_foot) {
        this.cat_foot = cat_foot;
    }

    public String getCat_kind() {
        return cat_kind;
    }

    public void setCat_kind(String cat_kind) {
        this.cat_kind = cat_kind;
    }

    public String getCat_auth() {
        return cat_auth;
    }

    public void setCat_auth(String cat_auth) {
        this.cat_auth = cat_auth;
    }

    public String getCat_sex() {
        return cat_sex;
    }

    public void setCat_sex(String cat_sex) {
        this.cat_sex = cat_sex;
    }

    public String getCat_sterilization() {
        return cat_sterilization;
    }

    public void setCat_sterilization(String cat_sterilization) {
        this.cat_sterilization = cat_sterilization;
    }

    public String getCat_age() {
        return cat_age;
    }

    public void setCat_age(String cat_age) {
        this.cat_age = cat_age;
    }
}
