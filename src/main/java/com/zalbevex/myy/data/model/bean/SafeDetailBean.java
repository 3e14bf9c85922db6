/*
 * Groups an account's security details: a count, a phone string, and nested records for ID-card
 * verification, WeChat binding and account destruction. Most of these records pair an int status
 * with a display string and add a few extra fields. The outer class and every nested class are
 * Serializable, so the whole tree serializes as one object. Field names match the snake_case keys
 * in the sample JSON in the class comment. Nothing here validates values, so any nested record is
 * null until it is set.
 */
package com.zalbevex.myy.data.model.bean;

import java.io.Serializable;

public class SafeDetailBean implements Serializable {

    /**
     * cat_owner_info : null
     * idcard_info : {"status":1,"status_format":"已验证"}
     * destroy_info : {"status":0,"status_format":"申请注销"}
     */

    private int cat_count;//我的猫证数量
    /**
     * The phone number is kept as the String it arrives as; nothing here validates or formats it.
     */
    private String phone;
    /**
     * Holds the ID-card check state; the sample JSON pairs status 1 with its display text, and the
     * code does not tie the int to the text.
     */
    private IdcardInfoInfo idcard_info;
    private WechatInfoInfo wechat_info;
    /**
     * An unset destroy status also reads 0, because int fields default to 0, so a record with
     * status 0 looks the same as the sample's 0.
     */
    private DestroyInfoInfo destroy_info;

    public int getCat_count() {
        return cat_count;
    }

    public void setCat_count(int cat_count) {
        this.cat_count = cat_count;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public IdcardInfoInfo getIdcard_info() {
        return idcard_info;
    }

    public void setIdcard_info(IdcardInfoInfo idcard_info) {
        this.idcard_info = idcard_info;
    }

    public WechatInfoInfo getWechat_info() {
        return wechat_info;
    }

    public void setWechat_info(WechatInfoInfo wechat_info) {
        this.wechat_info = wechat_info;
    }

    public DestroyInfoInfo getDestroy_info() {
        return destroy_info;
    }

    public void setDestroy_info(DestroyInfoInfo destroy_info) {
        this.destroy_info = destroy_info;
    }

    /**
     * The ID-card record holds a status and its display text, plus the card number and name
     * strings, which stay null until they are set.
     */
    public static class IdcardInfoInfo implements Serializable {
        /**
         * status : 1
         * status_format : 已验证
         */

        private int status;
        private String status_format;
        /**
         * The card number is stored as a String, so leading zeros or a trailing letter survive
         * unchanged.
         */
        private String idcard_num;
        private String idcard_name;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_format() {
            return status_format;
        }

        public void setStatus_format(String status_format) {
            this.status_format = status_format;
        }

        public String getIdcard_num() {
            return idcard_num;
        }

        public void setIdcard_num(String idcard_num) {
            this.idcard_num = idcard_num;
        }

        public String getIdcard_name() {
            return idcard_name;
        }

        public void setIdcard_name(String idcard_name) {
            this.idcard_name = idcard_name;
        }
    }

    /**
     * Unlike the other nested records it has no status field; its avatar, id and nickname strings
     * all stay null until set.
     */
    public static class WechatInfoInfo implements Serializable {

        private String wechat_avatar;
        private String wechat_id;
        private String wechat_nickname;

        public String getWechat_avatar() {
            return wechat_avatar;
        }

        public void setWechat_avatar(String wechat_avatar) {
            this.wechat_avatar = wechat_avatar;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }

        public void setWechat_nickname(String wechat_nickname) {
            this.wechat_nickname = wechat_nickname;
        }
    }

    /**
     * The destroy record holds a status pair plus a create_time string, which is kept as text and
     * never parsed here.
     */
    public static class DestroyInfoInfo implements Serializable {
        /**
         * status : 0
         * status_format : 申请注销
         */

        private int status;
        private String status_format;
        private String create_time;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_format() {
            return status_format;
        }

        public void setStatus_format(String status_format) {
            this.status_format = status_format;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * This status record carries an expiry string; the outer class declares no field of this type,
     * and the sample JSON lists cat_owner_info as null.
     */
    public static class CatOwnerInfoInfo implements Serializable {
        private int status;
        private String status_format;
        /**
         * Starts as an empty string rather than null, so getExpired_time can be read without a
         * null check unless null is set explicitly.
         */
        private String expired_time = "";

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_format() {
            return status_format;
        }

        public void setStatus_format(String status_format) {
            this.status_format = status_format;
        }

        public String getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(String expired_time) {
            this.expired_time = expired_time;
        }
    }
}
