package com.zalbevex.myy.data.model.bean

/**
 * 系统提醒；content may hold simple HTML
 */
data class SystemMessageBean(
    var title: String = "",
    var content: String = "",
    var create_time: String = ""
)
