/*
 * Suspending wrapper that passes the query map to apiService.getSquareFollowDynamicList and
 * returns its BaseResponse unchanged; any exception from the call propagates to the caller.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

internal suspend fun getSquareFollowDynamicListRequest(map: HashMap<String, String>):  BaseResponse<BaseRequestDataInfo<DynamicBean>>{
    return apiService.getSquareFollowDynamicList(map)
}
