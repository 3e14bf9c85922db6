/*
 * Turns a failed my-liked-cards request into a list state for the view model. It posts isSuccess
 * false, the error message and the caller's refresh flag.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.cyleto.common.network.AppException

class MeLikeCardListErrorHandler(private val isRefresh : Boolean,private val model: RequestCatMeetViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The error state carries a new empty list rather than null, whatever was loaded before.
        val list = ArrayList<CardBeanList>()
        val data = ListDataUiState(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = list
        )
        model.meLikeCardList.value = data
    }

}
