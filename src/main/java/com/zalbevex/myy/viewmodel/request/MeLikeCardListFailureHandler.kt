/*
 * Handles a failed my-liked-cards request by reposting a list state given at construction,
 * ignoring the exception.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.cyleto.common.network.AppException

class MeLikeCardListFailureHandler(private val model: RequestCatMeetViewModel,private val listDataUiState: ListDataUiState<CardBeanList>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The same stored state object is posted on every failure.
        model.meLikeCardList.value = listDataUiState
    }

}
