/*
 * Suspending wrapper that passes the query map to apiService.visitRegList and returns its
 * BaseResponse of VisitorInfo data unchanged; exceptions reach the caller.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.VisitorInfo
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

internal suspend fun getVisitRegListRequest(map: HashMap<String, String>):  BaseResponse<BaseRequestDataInfo<VisitorInfo>>{
    return apiService.visitRegList(map)
}
