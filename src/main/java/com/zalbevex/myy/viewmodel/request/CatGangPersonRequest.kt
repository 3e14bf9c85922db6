package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.cyleto.common.network.BaseResponse

internal class CatGangPersonRequest(
    private val map: Map<String, String>
) : suspend () -> BaseResponse<BaseRequestDataInfo<CatGangPersonBean>> {

    /**
     * The map is read at invoke time, not at construction, so whatever it holds then is sent.
     */
    override suspend fun invoke(): BaseResponse<BaseRequestDataInfo<CatGangPersonBean>> =
        apiService.getCatGangPerson(map)
}
