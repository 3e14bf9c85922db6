/*
 * Packages the detail lookup as a suspend function object that holds the query map and forwards it
 * to apiService on each invoke.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CatGangDetailInfo

internal class CatGangDetailRequest(private val map: Map<String, String>) :
    suspend () -> ApiResponse<CatGangDetailInfo> {


    override suspend fun invoke(): ApiResponse<CatGangDetailInfo> =
        apiService.getCatGangDetail(map)
}
