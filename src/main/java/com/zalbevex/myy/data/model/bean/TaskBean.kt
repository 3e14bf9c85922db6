package com.zalbevex.myy.data.model.bean

/**
 * 跑腿任务详情
 * task_count is the number of people wanted; accept_user_info lists who accepted so far.
 * expired_time is "yyyy-MM-dd HH:mm".
 */
data class TaskBean(
    var task_id: String = "",
    var title: String = "",
    var desc: String = "",
    var task_count: Int = 0,
    var expired_time: String = "",
    var task_user_info: AllUserInfo = AllUserInfo(),
    var accept_user_info: ArrayList<AcceptUserInfoInfo> = arrayListOf()
) {
    data class AcceptUserInfoInfo(
        var user_id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var gender: String = "",
        var birth: String = "",
        var address: String = ""
    )
}
