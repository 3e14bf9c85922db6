/*
 * Wraps the followed-list network call as a suspend function object that keeps the query map and
 * forwards it to apiService.getFollowCatGangList when invoked.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CollectCatGangBean
import com.cyleto.common.network.BaseResponse

internal class CollectCatGangListRequest(private val map: Map<String, String>) :
    suspend () -> BaseResponse<BaseRequestDataInfo<CollectCatGangBean>> {

    override suspend fun invoke(): BaseResponse<BaseRequestDataInfo<CollectCatGangBean>> =
        apiService.getFollowCatGangList(map)
}
