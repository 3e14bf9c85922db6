/*
 * Turns an AppException into an unsuccessful ListDataUiState with an empty list, the exception's
 * message and the caller's refresh flag, and posts it to collectCatGangList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.AppException

internal class CollectCatGangListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestCatGangViewModel
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        val listDataUiState = ListDataUiState<CatGangListBean>(
            isSuccess = false,
            errMessage = e.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        // Replaces the previous state outright, so earlier items are not kept.
        viewModel.collectCatGangList.value = listDataUiState
    }

}
