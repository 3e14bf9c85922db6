/*
 * Suspending pass-through that sends the query map to apiService.likeCardList and returns its
 * paged AllUserInfo response unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.cyleto.common.network.BaseResponse

suspend fun likeCardListRequest(map: HashMap<String, String>): BaseResponse<BaseRequestDataInfo<AllUserInfo>> {
    return apiService.likeCardList(map)
}
