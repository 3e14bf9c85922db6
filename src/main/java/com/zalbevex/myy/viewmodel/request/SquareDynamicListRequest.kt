/*
 * Wraps the square dynamic fetch as a suspend function value, sending the keyword map as
 * parameters and returning a BaseResponse of paged dynamic data.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.BaseResponse

class SquareDynamicListRequest(private val keyword: HashMap<String, String>) :
    suspend () -> BaseResponse<BaseRequestDataInfo<DynamicBean>> {
    override suspend fun invoke() = apiService.getSquareDynamicList(keyword)
}
