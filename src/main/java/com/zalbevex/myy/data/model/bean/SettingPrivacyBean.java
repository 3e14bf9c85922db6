/*
 * Describes one privacy-settings group: a title, a change hint, an int change type and a list of
 * PrivacyItemBean entries. Each entry holds a title, a hint and an int status. Every field is
 * public and also has accessors, so direct field access and the getters reach the same values.
 * Nothing here maps the int codes to meanings.
 */
package com.zalbevex.myy.data.model.bean;

import java.util.ArrayList;

public class SettingPrivacyBean {
    public String itemTitle;
    public String itemChangeHit;
    public int itemChangeType;
    /**
     * Starts null; getPrivateItemList returns the stored list itself, so callers that add entries
     * change this bean.
     */
    public ArrayList<PrivacyItemBean> privateItemList;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemChangeHit() {
        return itemChangeHit;
    }

    public void setItemChangeHit(String itemChangeHit) {
        this.itemChangeHit = itemChangeHit;
    }

    public int getItemChangeType() {
        return itemChangeType;
    }

    public void setItemChangeType(int itemChangeType) {
        this.itemChangeType = itemChangeType;
    }

    public ArrayList<PrivacyItemBean> getPrivateItemList() {
        return privateItemList;
    }

    public void setPrivateItemList(ArrayList<PrivacyItemBean> privateItemList) {
        this.privateItemList = privateItemList;
    }


    /**
     * Entries can only be built with all three values, because the only constructor takes title,
     * hint and status.
     */
    public static class PrivacyItemBean {
        public String title;
        public String hint;
        public int status;

        public PrivacyItemBean(String title, String hint, int status) {
            this.title = title;
            this.hint = hint;
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
