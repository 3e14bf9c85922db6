/*
 * On a successful my-liked-cards load, advances the view model's page counter, then posts the
 * loaded state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CardBeanList

class MeLikeCardListSuccessHandler(private val model: RequestCatMeetViewModel) :
    (ListDataUiState<CardBeanList>) -> Unit {
    override fun invoke(item: ListDataUiState<CardBeanList>) {
        // The counter is raised before posting, so observers triggered by the new value already
        // see the next page number.
        model.meLikeCardPageNo = model.meLikeCardPageNo.plus(1)
        model.meLikeCardList.value = item
    }

}
