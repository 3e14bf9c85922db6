/*
 * Wraps the getMeCatGangList call as a suspend function object, and each invoke forwards the
 * stored map and returns the BaseResponse unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.BaseResponse

internal class MeCatGangListRequest(private val map: Map<String, String>) :
    suspend () -> BaseResponse<BaseRequestDataInfo<CatGangListBean>> {

    override suspend fun invoke(): BaseResponse<BaseRequestDataInfo<CatGangListBean>> =
        apiService.getMeCatGangList(map)
}
