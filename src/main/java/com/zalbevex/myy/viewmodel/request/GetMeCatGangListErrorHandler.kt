/*
 * Acts as an (AppException) -> Unit callback that reports a failed cat gang list load to the given
 * view model.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.AppException

class GetMeCatGangListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestCatGangViewModel
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Replaces meCatGangList with a new state built from false, the error message, the stored
        // refresh flag and an empty list.
        viewModel.meCatGangList.value = ListDataUiState<CatGangListBean>(
            false,
            error.errorMsg,
            isRefresh,
            listData = arrayListOf(),
        )
    }
}
