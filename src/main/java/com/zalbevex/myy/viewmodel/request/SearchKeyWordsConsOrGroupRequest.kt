/*
 * Suspending search that passes the keyword, the conversation list and the request type to the
 * local data manager and returns its UI state unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchSectionEntity
import com.zalbevex.myy.data.repository.local.localDataManger
import io.rong.imlib.model.Conversation

suspend fun searchKeyWordsConsOrGroupRequest(key: String, list: List<Conversation>, requestType: Int): UpdateUiState<ArrayList<SearchSectionEntity>> {
  //根据关键词返回聊天内容
  return localDataManger.searchFriendsOrGroups(key, list, requestType)
}
