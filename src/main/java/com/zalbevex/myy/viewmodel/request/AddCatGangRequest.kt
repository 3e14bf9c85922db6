/*
 * Suspends while the shared apiService submits a CatGangAddInfo, and returns the string-map
 * ApiResponse unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CatGangAddInfo

suspend fun addCatGangRequest(bean: CatGangAddInfo): ApiResponse<HashMap<String, String>> {
    return apiService.addCatGang(bean)
}
