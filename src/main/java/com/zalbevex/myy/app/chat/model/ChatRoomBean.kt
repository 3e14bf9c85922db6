package com.zalbevex.myy.app.chat.model

/**
 * 会话列表中的聊天室（群）
 * name and avatar may be null from the server. group_id is the chat room's group, used to open it.
 */
data class ChatRoomBean(
    var group_id: String = "",
    var name: String? = null,
    var avatar: String? = null
)
