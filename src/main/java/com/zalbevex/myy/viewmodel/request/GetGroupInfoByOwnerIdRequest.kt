/*
 * No owner id is passed here, so which group comes back is decided inside the API service call.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.network.apiService
import com.cyleto.common.network.BaseResponse

suspend fun getGroupInfoByOwnerIdRequest(): BaseResponse<GroupInfo> {
    return apiService.getGroupInfoByOwnerId()
}
