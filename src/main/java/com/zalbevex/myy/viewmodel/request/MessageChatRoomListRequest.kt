/*
 * Suspending wrapper that fetches the chat room list from the API service and returns the response
 * unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.ChatRoomBean
import com.zalbevex.myy.app.network.apiService
import com.cyleto.common.network.BaseResponse

/**
 * 会话列表
 */
suspend fun messageChatRoomListRequest(): BaseResponse<ArrayList<ChatRoomBean>> {
  return apiService.getMessageChatRoomList()
}
