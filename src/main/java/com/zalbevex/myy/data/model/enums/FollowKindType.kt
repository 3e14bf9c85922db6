/*
 * Each follow kind pairs a Chinese hint with an array holding one bundle key.
 */
package com.zalbevex.myy.data.model.enums

enum class FollowKindType(var hint:String, var bundleArgs:Array<String>) {

    USER("用户", arrayOf("userId")),
    CAT_GROUP("猫帮", arrayOf("cat_group")),
    USERCARD("卡片", arrayOf("usercard"))
}
