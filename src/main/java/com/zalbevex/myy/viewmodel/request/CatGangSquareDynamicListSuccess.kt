/*
 * Success callback for the dynamic list that advances the view model's page counter, then
 * publishes the received state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean

class CatGangSquareDynamicListSuccess(private val viewModel:RequestUserViewModel):(ListDataUiState<DynamicBean>) -> Unit{
    override fun invoke(item: ListDataUiState<DynamicBean>) {
        // The counter goes up once per successful delivery; the failure callbacks shown leave it
        // unchanged.
        viewModel.catGangSquareDynamicPageNo++
        viewModel.catGangSquareDynamicList.value=item
    }

}
