package com.zalbevex.myy.chat;

/**
 * 对App的构建配置
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zalbevex.myy.chat";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    /**
     * 高德地图的APPKEY
     */
    public static final String MYY_AMAP_KEY = "YOUR_AMAP_KEY";
    /**
     * 应用的APPKEY
     */
    public static final String MYY_APP_KEY = "YOUR_APP_KEY";
    /**
     * 微信APPID
     */
    public static final String MYY_WECHAT_APPID = "YOUR_WECHAT_APPID";
    /**
     * 微信WECHAT_APP_SECRET
     */
    public static final String MYY_WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Umeng的APPKEY
     */
    public static final String MYY_UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    /**
     * Umeng的CHANNEL
     */
    public static final String MYY_UMENG_CHANNEL = "RongCloudApp";
    /**
     * OPPO推送的APP_KEY
     */
    public static final String MYY_OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    /**
     * OPPO推送的MASTER_SECRET
     */
    public static final String MYY_OPPO_PUSH_SECRET = "YOUR_OPPO_PUSH_SECRET";
    /**
     * MI推送的APP_KEY
     */
    public static final String MYY_MI_PUSH_APPKEY = "YOUR_MI_PUSH_APPKEY";
    /**
     * MI推送的APP_ID
     */
    public static final String MYY_MI_PUSH_APPID = "YOUR_MI_PUSH_APPID";
    /**
     * 极光推送的APP_KEY
     */
    public static final String MYY_JPUSH_APPKEY = "YOUR_JPUSH_APPKEY";
    /**
     * 极光推送的APP_SECRET_KEY
     */
    public static final String MYY_JPUSH_SECRET = "YOUR_JPUSH_SECRET";
    /**
     * 魅族推送的APP_ID
     */
    public static final String MYY_MIZU_PUSH_APPID = "YOUR_MIZU_PUSH_APPID";
    /**
     * 魅族推送的APP_KEY
     */
    public static final String MYY_MIZU_PUSH_APPKEY = "YOUR_MIZU_PUSH_APPKEY";
}
