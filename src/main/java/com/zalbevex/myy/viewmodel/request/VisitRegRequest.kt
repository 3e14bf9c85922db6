/*
 * Wraps one visit-registration call: invoking the object sends the stored string map to
 * apiService.visitReg and returns its data-less response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

/**
 * 来访登记请求
 */
internal class VisitRegRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): ApiResponseNotData = apiService.visitReg(map)
}
