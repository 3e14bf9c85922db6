/*
 * Handles a failed me-card-list step by posting an UpdateUiState on meCardList that still reports
 * success and carries the list captured at construction.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.cyleto.common.network.AppException

internal class MeCardListFallback(private val viewModel: RequestCatMeetViewModel, private val itemList: ArrayList<CardBeanList>) :
    Function1<AppException, Unit> {
    /**
     * message is nullable, so toString() yields the text "null" when the exception has no message.
     */
    override fun invoke(it: AppException) {
        // On failure the already loaded list is still shown
        viewModel.meCardList.value = UpdateUiState(
            isSuccess = true,
            data = itemList,
            errorMsg = it.message.toString()
        )
    }

}
