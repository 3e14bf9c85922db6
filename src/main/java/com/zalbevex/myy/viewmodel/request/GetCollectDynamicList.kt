/*
 * Fetches collected dynamics through apiService.getCollectDynamicList and forwards the query map
 * unchanged. It returns a BaseResponse, not the ApiResponse the coin calls use.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

//获取收藏动态数据
suspend fun getCollectDynamicListRequest(
    map: HashMap<String, String>
): BaseResponse<BaseRequestDataInfo<DynamicBean>> {
    return apiService.getCollectDynamicList(map)
}
