package com.zalbevex.myy.data.model.bean

/**
 * 用户基本信息（列表、评论、动态等返回的 user_info）
 * isCollect is not sent by the server: it is set from the local follow records. collect is the
 * same flag under the other name the callers use.
 */
data class AllUserInfo(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: String = "",
    var birth: String = "",
    var address: String = "",
    var tag: String = "",
    var isCollect: Boolean = false
) {
    var collect: Boolean
        get() = isCollect
        @JvmName("setCollectFlag") set(value) {
            isCollect = value
        }
}
