package com.zalbevex.myy.data.model.bean

import java.io.Serializable

/**
 * 用户资料（UserBean、RewardDetailBean 中的 user_info）
 */
data class UserInfo(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: String = "",
    var gender_format: String = "",
    var birth: String = "",
    var birth_format: String = "",
    var signature: String = ""
) : Serializable
