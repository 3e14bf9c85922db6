package com.zalbevex.myy.data.model.bean

/**
 * 联谊（各种群）邀请
 * status is a FellowShipApplyStatusType code (0 待处理 1 已同意 2 已拒绝 -1 已失效); group_id is
 * the group chat created once the invite is agreed.
 */
data class FellowShipListBean(
    var invite_id: String = "",
    var group_id: String = "",
    var invite_name: String = "",
    var note: String = "",
    var status: Int? = null,
    var create_time: String = "",
    var user_infos: ArrayList<UserInfosInfo> = arrayListOf()
) {
    data class UserInfosInfo(
        var user_id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var gender: String = "",
        var address: String = ""
    )
}
