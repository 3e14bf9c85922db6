/*
 * Suspending pass-through that forwards the query map to apiService.getCatMeetDetail and returns
 * one CatMeetBean response as received.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CatMeetBean

suspend fun getCatMeetDetailRequest(map: HashMap<String, String>): ApiResponse<CatMeetBean> {
    return apiService.getCatMeetDetail(map)
}
