/*
 * Turns an AppException into an unsuccessful ListDataUiState with an empty list and the
 * exception's message, and posts it to catGangPersonList with the refresh flag the caller passed
 * in.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.cyleto.common.network.AppException

internal class CatGangPersonErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestCatGangViewModel
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // The list is empty rather than null, so observers get a list object even on error.
        val listDataUiState = ListDataUiState<CatGangPersonBean>(
            isSuccess = false,
            errMessage = e.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.catGangPersonList.value = listDataUiState
    }

}
