/*
 * Fetches CatGangApplyBean data through apiService, with the map as request parameters. It returns
 * a BaseResponse wrapper, not the ApiResponse that the submit calls use.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatGangApplyBean
import com.cyleto.common.network.BaseResponse

suspend fun getApplyCatGangRequest(
    map: Map<String, String>
): BaseResponse<BaseRequestDataInfo<CatGangApplyBean>> {
    return apiService.getApplyCatGangList(map)
}
