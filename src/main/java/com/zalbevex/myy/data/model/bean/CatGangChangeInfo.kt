package com.zalbevex.myy.data.model.bean

/**
 * 修改猫帮信息的请求体，由猫帮详情的 JSON 解析而来
 */
data class CatGangChangeInfo(
    var cat_group_id: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var desc: String = ""
)
