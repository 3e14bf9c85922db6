/*
 * Lists the areas a token can be requested for, each with a display label.
 */
package com.zalbevex.myy.data.model.enums

/**
 * The str value is mutable and shared process-wide.
 */
enum class TokenArea(var str: String) {

    /**
     * 猫街
     */
    STREE("猫街"),

    /**
     * 头像
     */
    AVATAR("头像"),

    /**
     * APP图片
     */
    APP_IMAGE("APP图片"),

    /**
     * APP视频
     */
    APP_VIDEO("APP视频"),

    /**
     * APP音频
     */
    APP_AUDIO("APP音频"),

    /**
     * 图片
     */
    PICTURE("图片"),

    /**
     * 通用
     */
    COMMON("通用")

}
