/*
 * Wraps the parameterless banner list fetch as a suspend function value that returns the
 * ApiResponse from apiService unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.BannerInfo

class SquareBannerListRequest : suspend () -> ApiResponse<ArrayList<BannerInfo>> {
    override suspend fun invoke() = apiService.getBannerList()
}
