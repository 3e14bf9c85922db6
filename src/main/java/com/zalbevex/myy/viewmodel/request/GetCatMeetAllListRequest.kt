/*
 * Suspending pass-through that sends the query map to apiService.getCatMeetAllList and returns its
 * paged CatMeetBean response unchanged; it must run inside a coroutine.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.cyleto.common.network.BaseResponse

suspend fun getCatMeetAllListRequest(map: HashMap<String, String>): BaseResponse<BaseRequestDataInfo<CatMeetBean>> {
    return apiService.getCatMeetAllList(map)
}
