/*
 * Each constant carries a hint and a showTip label; TRAVEL and USERCARD share the same hint.
 */
package com.zalbevex.myy.data.model.enums

enum class CommentTypeMap(var hint:String, var showTip:String) {

    DYNAMIC_COMMENT("动态点赞","动态"),
    WISHCARD_COMMENT("心愿卡点赞","心愿"),
    TRAVEL_COMMENT("猫遇动态","猫遇动态"),
    TRAVEL("猫遇","猫遇"),
    USERCARD("猫遇","卡片")
}
