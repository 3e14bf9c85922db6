/*
 * Advances the view model's page counter, then publishes the loaded person-list state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangPersonBean

internal class CatGangPersonSuccessHandler(
    private val viewModel: RequestCatGangViewModel
) : (ListDataUiState<CatGangPersonBean>) -> Unit {
    override fun invoke(item: ListDataUiState<CatGangPersonBean>) {
        // Neither the error handler nor the failure handler advances this counter.
        viewModel.catGangPersonPageNo += 1
        viewModel.catGangPersonList.value = item
    }

}
