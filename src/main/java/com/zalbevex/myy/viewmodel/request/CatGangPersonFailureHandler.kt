/*
 * Posts a prebuilt ListDataUiState to catGangPersonList on any AppException.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.cyleto.common.network.AppException

internal class CatGangPersonFailureHandler(
    private val viewModel: RequestCatGangViewModel,
    private val listDataUiState: ListDataUiState<CatGangPersonBean>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The same state object is posted on every call, and the exception's message never reaches
        // it.
        viewModel.catGangPersonList.value = listDataUiState
    }

}
