/*
 * Suspends while apiService.quitCatGang sends the given string map, and returns its ApiResponse
 * unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

suspend fun quitCatGangRequest(
    map: Map<String, String>
): ApiResponse<HashMap<String, String>> = apiService.quitCatGang(
    map
)
