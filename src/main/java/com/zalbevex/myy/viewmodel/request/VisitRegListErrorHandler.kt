/*
 * Turns a failed visitor list request into a failed VisitorInfo list state carrying the
 * exception's message and publishes it on visitRegList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.VisitorInfo
import com.cyleto.common.network.AppException

import kotlin.jvm.functions.Function1

internal class VisitRegListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestUserViewModel
) : Function1<AppException, kotlin.Unit> {
    override fun invoke(it: AppException) {
        // The list is empty and isRefresh is kept, so observers know which kind of load failed.
        val errorUiState = ListDataUiState<VisitorInfo>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.visitRegList.value = errorUiState
    }
}
