package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangApplyBean
import com.cyleto.common.network.BaseResponse
import kotlin.jvm.internal.Ref

suspend fun getApplyCatGangRequest(
    map: Ref.ObjectRef<HashMap<String, String>>
): BaseResponse<BaseRequestDataInfo<CatGangApplyBean>> {
    // element is read at call time, so whichever map the holder has now is what gets sent.
    return apiService.getApplyCatGangList(map.element)
}
