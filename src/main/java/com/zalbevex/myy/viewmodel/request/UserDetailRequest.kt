/*
 * Suspending wrapper that passes the query map to apiService.getUserInfo and returns its
 * ApiResponse for UserBean as is.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.UserBean

import java.util.HashMap

internal suspend fun getUserDetailRequest(map: HashMap<String, String>): ApiResponse<UserBean> {
    return apiService.getUserInfo(map)
}
