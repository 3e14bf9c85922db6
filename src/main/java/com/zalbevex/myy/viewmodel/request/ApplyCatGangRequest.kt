/*
 * Suspends while apiService.applyCatGang receives the map, and returns its string-map ApiResponse
 * unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

suspend fun applyCatGangRequest(map: Map<String, String>): ApiResponse<HashMap<String, String>> {
    return apiService.applyCatGang(map)
}
