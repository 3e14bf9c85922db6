/*
 * Converts a request failure into a failed list state and posts it to the view model's
 * squareDynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

import kotlin.jvm.functions.Function1

internal class SquareDynamicListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestUserViewModel
) : Function1<AppException, kotlin.Unit> {
    override fun invoke(it: AppException) {
        // The list is empty and isRefresh is carried over, so observers receive which kind of load
        // failed along with the exception's message.
        val errorUiState = ListDataUiState<DynamicBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.squareDynamicList.value = errorUiState
    }
}
