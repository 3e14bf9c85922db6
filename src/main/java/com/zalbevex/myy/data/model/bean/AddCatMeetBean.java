/*
 * Holds the fields sent when a cat meet is created: route city codes, travel time, tools and tags,
 * a thumbnail, and a content block of text plus files. content and its file list start non-null,
 * so callers can go straight to getContent().getFILES().add(...) without creating them first. The
 * nested ContentInfo maps its fields to the upper-case keys TEXT and FILES through Gson's
 * SerializedName, while the outer fields keep their own names.
 */
package com.zalbevex.myy.data.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建猫会的Bean
 */
public class AddCatMeetBean {
    //端侧上传写死"0"
    private String sb = "0";
    //缩略图
    private String thumbnail;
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
    //内容
    private ContentInfo content = new ContentInfo();

    public String getSb() {
        return sb;
    }

    /**
     * Overwrites the preset "0"; nothing here stops a caller from changing it.
     */
    public void setSb(String sb) {
        this.sb = sb;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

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

    public ContentInfo getContent() {
        return content;
    }

    /**
     * Replaces the preset ContentInfo; passing null makes getContent() return null, so a
     * getContent().getFILES() chain would then throw NullPointerException.
     */
    public void setContent(ContentInfo content) {
        this.content = content;
    }

    /**
     * tEXT stays null until set, while fILES starts as an empty ArrayList.
     */
    public static class ContentInfo {
        @SerializedName("TEXT")
        private String tEXT;
        @SerializedName("FILES")
        private List<FILESInfo> fILES = new ArrayList<>();

        public String getTEXT() {
            return tEXT;
        }

        public void setTEXT(String tEXT) {
            this.tEXT = tEXT;
        }

        public List<FILESInfo> getFILES() {
            return fILES;
        }

        /**
         * Stores the given list as is, so passing null undoes the empty-list default.
         */
        public void setFILES(List<FILESInfo> fILES) {
            this.fILES = fILES;
        }

        /**
         * Describes one attached file; width and height are strings, so they pass through
         * unchanged with no numeric check.
         */
        public static class FILESInfo {
            //文件类型
            private String type;
            //文件URL
            private String value;
            //宽
            private String width;
            //高
            private String height;

            /**
             * The only constructor takes all four values, so each FILESInfo is built complete,
             * though setters can still change any of them later.
             */
            public FILESInfo(String type, String value, String width, String height) {
                this.type = type;
                this.value = value;
                this.width = width;
                this.height = height;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
