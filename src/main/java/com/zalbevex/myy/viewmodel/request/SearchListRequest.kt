/*
 * Wraps the search fetch as a suspend function value, sending the keyword map as parameters and
 * returning a BaseResponse of paged user data.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.cyleto.common.network.BaseResponse

class SearchListRequest(private val keyword: HashMap<String, String>) : suspend () -> BaseResponse<BaseRequestDataInfo<AllUserInfo>> {
    override suspend fun invoke() = apiService.getSearchList(keyword)
}
