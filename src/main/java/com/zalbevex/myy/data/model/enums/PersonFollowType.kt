/*
 * Two follow kinds with hints; neither sets showTip, so both keep its default.
 */
package com.zalbevex.myy.data.model.enums

enum class PersonFollowType(var hint:String,var showTip:String = "") {

    USER("用户"),
    CAT_GROUP("猫帮")

}
