/*
 * Wraps the notice detail fetch as a suspend function value, sending the keyword map to
 * apiService.getNoticeDetail as request parameters.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

class NoticeDetailRequest(private val keyword: HashMap<String, String>) : suspend () -> ApiResponse<Map<String, String>> {
    override suspend fun invoke() = apiService.getNoticeDetail(keyword)
}
