/*
 * Adds a follow via apiService with the caller's map, returning a response whose data is a String.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

//说明：添加关注
suspend fun followRequest(map: HashMap<String, String>): ApiResponse<String> {
    return apiService.followAdd(map)
}
