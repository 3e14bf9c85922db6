/*
 * Passes the map unchanged to the API service's block check and returns its response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

suspend fun checkBlackByIdRequest(map: HashMap<String, String>): ApiResponse<Map<String, String>> {
    return apiService.checkBlackById(map)
}
