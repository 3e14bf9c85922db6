/*
 * Wraps one notice-management call: invoking the object sends the stored string map to
 * apiService.noticeManage and returns its data-less response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

/**
 * 公告管理请求
 */
internal class NoticeManageRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): ApiResponseNotData = apiService.noticeManage(map)
}
