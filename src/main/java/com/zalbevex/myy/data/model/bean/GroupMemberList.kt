package com.zalbevex.myy.data.model.bean

/**
 * 群成员
 * identity is "owner" for the group owner; remark is the member's remark, "" when unset.
 */
data class GroupMemberList(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var remark: String = "",
    var identity: String = ""
)
