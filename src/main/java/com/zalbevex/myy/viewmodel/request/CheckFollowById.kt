/*
 * Sends the map to apiService.checkFollowById and hands back its response, typed with a
 * string-keyed map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

suspend fun checkFollowByIdRequest(map: HashMap<String, String>): ApiResponse<Map<String, String>> =
    apiService.checkFollowById(map)
