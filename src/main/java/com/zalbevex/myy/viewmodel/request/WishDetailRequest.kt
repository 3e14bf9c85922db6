/*
 * Suspending wrapper that passes the query map to apiService.getWishDetail and returns its
 * ApiResponse for WishBean unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.WishBean

import java.util.HashMap

internal suspend fun getWishDetailRequest(map: HashMap<String, String>): ApiResponse<WishBean> {
    return apiService.getWishDetail(map)
}
