package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.network.AppException

/**
 * Failure callback of the contact and group search (searchKeyWordsConsOrGroup): reported like a
 * search without hits, isSuccess false with [keyWords] as errorMsg, so the screen shows its
 * "nothing found" tip.
 */
fun searchConsOrGroupError(viewModel: ImViewModel, keyWords: String): (AppException) -> Unit = {
    viewModel.searchAllConsOrGroup.value = UpdateUiState(isSuccess = false, errorMsg = keyWords)
}
