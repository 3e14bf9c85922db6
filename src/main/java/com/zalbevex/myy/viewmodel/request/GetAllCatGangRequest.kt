package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.BaseResponse
import kotlin.jvm.internal.Ref

suspend fun getAllCatGangRequest(
    map: Ref.ObjectRef<HashMap<String, String>>
): BaseResponse<BaseRequestDataInfo<CatGangListBean>> {
    // element is read at call time, so whichever map the holder has now is what gets sent.
    return apiService.getAllCatGangList(map.element)
}
