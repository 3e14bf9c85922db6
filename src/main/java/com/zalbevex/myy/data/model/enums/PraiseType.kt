/*
 * Each praise kind has a hint and showTip; TRAVEL and TRAVEL_COMMENT share a hint but differ by
 * showTip.
 */
package com.zalbevex.myy.data.model.enums

enum class PraiseType(var hint:String,var showTip:String = "") {

    DYNAMIC("动态点赞","动态"),
    DYNAMIC_COMMENT("动态评论点赞","动态评论点赞"),
    WISHCARD("心愿卡点赞","心愿"),
    WISHCARD_COMMENT("心愿卡评论点赞","心愿回复"),
    TRAVEL("旅行/猫遇","猫遇"),
    TRAVEL_COMMENT("旅行/猫遇","猫遇评论"),
    USERCARD("卡片点赞","卡片")
}
