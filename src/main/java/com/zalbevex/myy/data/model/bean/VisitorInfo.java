/*
 * Records one visit to a profile: the visiting user's AllUserInfo, a recent-times string and a
 * visit-time string. The class comment's sample shows a count and a relative time, both kept as
 * text, so nothing is parsed here.
 */
package com.zalbevex.myy.data.model.bean;

public class VisitorInfo {

    /**
     * recent_times : 1
     * visit_time : 121天前
     */

    private AllUserInfo user_info;
    /**
     * recent_times is a String even though the sample value is a number, so callers must parse it
     * before doing arithmetic with it.
     */
    private String recent_times;
    private String visit_time;

    public AllUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(AllUserInfo user_info) {
        this.user_info = user_info;
    }

    public String getRecent_times() {
        return recent_times;
    }

    public void setRecent_times(String recent_times) {
        this.recent_times = recent_times;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

}
