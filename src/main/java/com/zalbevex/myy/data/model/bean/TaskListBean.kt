package com.zalbevex.myy.data.model.bean

/**
 * 跑腿任务列表项
 * accept_count of task_count people have accepted; expired_time is "yyyy-MM-dd HH:mm".
 */
data class TaskListBean(
    var task_id: String = "",
    var title: String = "",
    var desc: String = "",
    var task_count: Int = 0,
    var accept_count: Int = 0,
    var expired_time: String = "",
    var user_info: AllUserInfo = AllUserInfo()
)
