package com.zalbevex.myy.data.model.bean

/**
 * 消息通知：关注了我的人
 */
data class OtherMsgAttentionBean(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var create_time: String = ""
) {
    /**
     * Fixed text shown before the time.
     */
    val showHint: String
        get() = "关注了你"
}
