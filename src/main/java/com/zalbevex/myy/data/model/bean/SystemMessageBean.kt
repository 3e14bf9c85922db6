package com.zalbevex.myy.data.model.bean

/**
 * 系统提醒；content may hold simple HTML. extra_info names what the message is about: a wish
 * (wish_id with its owner user_id) or a cat gang (cat_group_id); empty when neither.
 */
data class SystemMessageBean(
    var title: String = "",
    var content: String = "",
    var create_time: String = "",
    var extra_info: ExtraInfo = ExtraInfo()
) {
    data class ExtraInfo(
        var wish_id: String = "",
        var user_id: String = "",
        var cat_group_id: String = ""
    )
}
