/*
 * Turns a failed follow dynamic list request into a failed list state with the exception's message
 * and publishes it on squareFollowDynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

import kotlin.jvm.functions.Function1

internal class SquareFollowDynamicListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestUserViewModel
) : Function1<AppException, kotlin.Unit> {
    override fun invoke(it: AppException) {
        // The list is empty and isRefresh is kept; unlike the success handler, this leaves
        // squareFollowDynamicPageNo unchanged.
        val errorUiState = ListDataUiState<DynamicBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.squareFollowDynamicList.value = errorUiState
    }
}
