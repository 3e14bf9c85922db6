/*
 * Holds optional filter values for cat meets: start and end city codes, travel time, tools and
 * tags, all as strings. These are the same five route fields AddCatMeetBean carries, without its
 * thumbnail, content or sb. No field has a default, so each stays null until its setter runs, and
 * accessors store and return values unchanged.
 */
package com.zalbevex.myy.data.model.bean;

/**
 * 猫会筛选的Bean
 */
public class FilterCatMeetBean {
    //出发城市code
    private String start_city_code;
    //目的城市code
    private String end_city_code;
    //出行时间
    private String travel_time;
    //出行工具
    private String travel_tools;
    //出行方式
    private String travel_tags;

    public String getStart_city_code() {
        return start_city_code;
    }

    public void setStart_city_code(String start_city_code) {
        this.start_city_code = start_city_code;
    }

    public String getEnd_city_code() {
        return end_city_code;
    }

    public void setEnd_city_code(String end_city_code) {
        this.end_city_code = end_city_code;
    }

    public String getTravel_time() {
        return travel_time;
    }

    public void setTravel_time(String travel_time) {
        this.travel_time = travel_time;
    }

    public String getTravel_tools() {
        return travel_tools;
    }

    public void setTravel_tools(String travel_tools) {
        this.travel_tools = travel_tools;
    }

    public String getTravel_tags() {
        return travel_tags;
    }

    public void setTravel_tags(String travel_tags) {
        this.travel_tags = travel_tags;
    }
}
