package com.zalbevex.myy.data.model.bean

import java.io.Serializable

/**
 * 创建猫帮的请求体；创建成功后带着返回的 cat_group_id 传给成功页
 * avatar is the uploaded key, avatarFormat the local path of the picked image.
 */
data class CatGangAddInfo(
    var cat_group_id: String = "",
    var avatar: String = "",
    var avatarFormat: String = "",
    var nickname: String = "",
    var desc: String = "",
    var school_code: String = "",
    var school_id: String = ""
) : Serializable
