package com.zalbevex.myy.data.model.bean

import com.zalbevex.myy.app.chat.model.UserInfo

/**
 * 批量获取的用户信息（聊天用，可存入本地库）
 */
data class ImUserInfoListInfo(
    var data: List<UserInfo> = arrayListOf()
)
