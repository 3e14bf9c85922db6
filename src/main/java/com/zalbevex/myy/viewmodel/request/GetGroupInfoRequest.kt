/*
 * Calls the API service's suspending group lookup for one id and returns the whole response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.network.apiService
import com.cyleto.common.network.BaseResponse

// 获取群组信息
suspend fun getGroupInfoRequest(groupId:String): BaseResponse<GroupInfo> {
    return apiService.getGroupInfoSus(groupId)
}
