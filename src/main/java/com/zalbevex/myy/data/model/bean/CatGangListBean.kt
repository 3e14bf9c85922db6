package com.zalbevex.myy.data.model.bean

/**
 * 猫帮（列表项）
 * isCollect is not sent by the server: it is set from the local follow records (collect is the
 * same flag under the other name the callers use).
 */
data class CatGangListBean(
    var cat_group_id: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var desc: String = "",
    var member_count: Int = 0,
    var fans_count: Int = 0,
    var isCollect: Boolean = false
) {
    var collect: Boolean
        get() = isCollect
        @JvmName("setCollectFlag") set(value) {
            isCollect = value
        }
}
