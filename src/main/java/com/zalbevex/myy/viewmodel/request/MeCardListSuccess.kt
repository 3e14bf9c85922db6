/*
 * Publishes a me-card-list result on meCardList, combining the list passed to invoke with the
 * success flag and message of the response held at construction.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CardBeanList

internal class MeCardListSuccess(private val viewModel: RequestCatMeetViewModel, private val response: ApiResponse<ArrayList<CardBeanList>>) :
    Function1<ArrayList<CardBeanList>, Unit> {
    /**
     * data comes from the argument, not from response, so the published list may differ from the
     * response body.
     */
    override fun invoke(item: ArrayList<CardBeanList>) {
        viewModel.meCardList.value = UpdateUiState(
            isSuccess = response.isSucces(),
            data = item,
            errorMsg = response.message.toString()
        )
    }

}
