/*
 * One page of blocked users: data holds DataInfo rows, and total is the count sent with them.
 */
package com.zalbevex.myy.data.model.bean

/**
 * 黑名单列表（分页）
 */
data class BlackUserListBean(
    var data: ArrayList<DataInfo> = arrayListOf(),
    var total: Int = 0
) {
    data class DataInfo(
        var user_id: String = "",
        var nickname: String = "",
        var avatar: String = ""
    )
}
