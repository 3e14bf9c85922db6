package com.zalbevex.myy.data.model.bean

/**
 * 猫帮成员
 * identity is "owner" for the owner, anything else is a member. isCollect (also readable and
 * writable as collect) is set from the local follow records.
 */
data class CatGangPersonBean(
    var user_id: String = "",
    var identity: String = "",
    var user_info: AllUserInfo = AllUserInfo(),
    var isCollect: Boolean = false
) {
    var collect: Boolean
        get() = isCollect
        @JvmName("setCollectFlag") set(value) {
            isCollect = value
        }
}
