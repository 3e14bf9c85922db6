/*
 * Holds a wish id and a content block of text plus a list of attached files, and can travel
 * through Java serialization. The outer class and both nested classes implement Serializable,
 * which the whole graph needs, since serializing the bean also serializes content and every
 * FILESInfo in its list. content and its file list start non-null so files can be added at once,
 * and Gson's SerializedName maps the nested fields to the keys TEXT and FILES.
 */
package com.zalbevex.myy.data.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布心愿的Bean
 */
public class AddWishBean implements Serializable {
    /**
     * 心愿ID
     */
    private String wish_id;
    /**
     * 内容，包含文本内容和附件列表
     */
    private ContentInfo content = new ContentInfo();

    public String getWish_id() {
        return wish_id;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    public ContentInfo getContent() {
        return content;
    }

    /**
     * Replacing content with null leaves getContent() returning null.
     */
    public void setContent(ContentInfo content) {
        this.content = content;
    }

    public static class ContentInfo implements Serializable {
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

        public void setFILES(List<FILESInfo> fILES) {
            // Stores the list given; a list type that is not Serializable would make serializing
            // the bean fail with NotSerializableException.
            this.fILES = fILES;
        }

        public static class FILESInfo implements Serializable {
            //文件类型
            private String type;
            //文件URL
            private String value;
            //宽
            private String weight;
            //高
            private String height;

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

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * Leaves weight and height null; use the four-argument form when both are known.
             */
            public FILESInfo(String type, String value) {
                this.type = type;
                this.value = value;
            }

            public FILESInfo(String type, String value, String weight, String height) {
                this.type = type;
                this.value = value;
                this.weight = weight;
                this.height = height;
            }
        }
    }
}
