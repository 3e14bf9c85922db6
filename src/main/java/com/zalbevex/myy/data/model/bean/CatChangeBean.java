/*
 * Carries the editable fields of a cat profile, from avatar, name and birth to sterilization, sex,
 * kind, number, foot, profession, signature and is_auth. Every value is a plain string except
 * is_auth, an Integer that stays null until set, so unboxing it to int before then throws
 * NullPointerException. cat_id starts as an empty string while every other field starts null.
 */
package com.zalbevex.myy.data.model.bean;

public class CatChangeBean {

    /**
     * cat_avatar and cat_avatar_format are stored separately and neither setter updates the other;
     * the same holds for cat_birth and cat_birth_format.
     */
    private String cat_avatar;
    private String cat_avatar_format;

    /**
     * A bean with no id set reads an empty cat_id rather than null.
     */
    private String cat_id = "";
    private String cat_name;
    private String cat_birth;
    private String cat_sterilization;
    private String cat_sex;
    private String cat_kind;
    private String cat_number;
    private String cat_foot;
    private String profession;
    private String signature;
    private Integer is_auth;
    private String cat_birth_format;

    public String getCat_avatar_format() {
        return cat_avatar_format;
    }

    public void setCat_avatar_format(String cat_avatar_format) {
        this.cat_avatar_format = cat_avatar_format;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_sterilization() {
        return cat_sterilization;
    }

    public void setCat_sterilization(String cat_sterilization) {
        this.cat_sterilization = cat_sterilization;
    }

    public String getCat_sex() {
        return cat_sex;
    }

    public void setCat_sex(String cat_sex) {
        this.cat_sex = cat_sex;
    }

    public String getCat_kind() {
        return cat_kind;
    }

    public void setCat_kind(String cat_kind) {
        this.cat_kind = cat_kind;
    }

    public String getCat_number() {
        return cat_number;
    }

    public void setCat_number(String cat_number) {
        this.cat_number = cat_number;
    }

    public String getCat_foot() {
        return cat_foot;
    }

    public void setCat_foot(String cat_foot) {
        this.cat_foot = cat_foot;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the boxed value, null included; comparing two such values with == compares
     * references, not numbers.
     */
    public Integer getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    public String getCat_birth() {
        return cat_birth;
    }

    public void setCat_birth(String cat_birth) {
        this.cat_birth = cat_birth;
    }

    public String getCat_birth_format() {
        return cat_birth_format;
    }

    public void setCat_birth_format(String cat_birth_format) {
        this.cat_birth_format = cat_birth_format;
    }

    public String getCat_avatar() {
        return cat_avatar;
    }

    public void setCat_avatar(String cat_avatar) {
        this.cat_avatar = cat_avatar;
    }
}
