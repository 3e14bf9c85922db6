package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchSectionEntity

/**
 * Success callback of the chat-record search (searchKeyWordsConversation): posts the sections built
 * for [keyWords] as they are; a search with no hits already carries isSuccess false and the keyword
 * as errorMsg.
 */
fun searchConversationSuccess(
    viewModel: ImViewModel,
    keyWords: String
): (UpdateUiState<ArrayList<SearchSectionEntity>>) -> Unit = {
    viewModel.searchAllConversation.value = it
}
