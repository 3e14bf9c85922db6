/*
 * Fetches one block-list response from the API service, passing the query map through unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.cyleto.common.network.BaseResponse

suspend fun getBlackUserListRequest(map: HashMap<String, String>): BaseResponse<BlackUserListBean> {
    return apiService.blackUserList(map)
}
