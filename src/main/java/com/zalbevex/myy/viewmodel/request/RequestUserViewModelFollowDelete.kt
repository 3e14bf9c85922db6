/*
 * Removes a follow via apiService with the caller's map, returning the String-typed response
 * unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

//说明：取消关注
suspend fun followDeleteRequest(map: HashMap<String, String>): ApiResponse<String> {
    return apiService.followDelete(map)
}
