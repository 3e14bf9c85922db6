package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.getApiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.cyleto.common.network.BaseResponse
import kotlin.jvm.internal.Ref

internal class CatGangPersonRequest(
    private val map: Ref.ObjectRef<HashMap<String, String>>
) : suspend () -> BaseResponse<BaseRequestDataInfo<CatGangPersonBean>> {

    /**
     * The ref is read at invoke time, not at construction, so whatever map it holds then is sent.
     */
    override suspend fun invoke(): BaseResponse<BaseRequestDataInfo<CatGangPersonBean>> =
        getApiService().getCatGangPerson(map.element)
}
