package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.network.AppException

/**
 * Failure callback of the chat-record search (searchKeyWordsConversation): reported like a search
 * without hits, isSuccess false with [keyWords] as errorMsg, so the screen shows its "nothing
 * found" tip.
 */
fun searchConversationError(viewModel: ImViewModel, keyWords: String): (AppException) -> Unit = {
    viewModel.searchAllConversation.value = UpdateUiState(isSuccess = false, errorMsg = keyWords)
}
