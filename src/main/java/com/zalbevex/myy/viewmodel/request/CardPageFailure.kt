/*
 * Turns a failed card-page request into a failure state on the view model's cardList_2, keeping
 * the request's refresh flag and the exception's message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.cyleto.common.network.AppException

internal class CardPageFailure(private val isRefresh: Boolean, private val viewModel: RequestCatMeetViewModel) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // The list is empty rather than null, so observers can read listData without a null check.
        viewModel.cardList_2.value =
            ListDataUiState<CardImageBean>(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
    }

}
