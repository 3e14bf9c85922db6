/*
 * Asks the API service for the member list of one chat room and returns the response unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.GroupMemberList
import com.cyleto.common.network.BaseResponse

suspend fun getChatRoomMemberListRequest(id:String): BaseResponse<ArrayList<GroupMemberList>> {
    return apiService.getChatRoomMemberList(id)
}
