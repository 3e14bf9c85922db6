/*
 * Wraps one complaint call: invoking the object sends the stored string map to
 * apiService.complaint and returns its data-less response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

/**
 * 举报请求
 */
internal class ReportRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): ApiResponseNotData = apiService.complaint(map)
}
