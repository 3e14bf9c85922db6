package com.zalbevex.myy.data.model.bean

/**
 * 加入猫帮申请
 * status 0 待审核 1 已同意 2 已拒绝
 */
data class CatGangApplyBean(
    var apply_id: String = "",
    var user_id: String = "",
    var status: Int = 0,
    var create_time: String = "",
    var user_info: AllUserInfo = AllUserInfo()
)
