/*
 * Turns an AppException from the dynamic-list call into a failed list state and publishes it on
 * the view model's dynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

internal class DynamicListError(
    private val isRefresh: Boolean,
    private val model: RequestUserViewModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The list is always empty and the message comes from the exception's errorMsg; isRefresh
        // is the constructor's flag, not anything in the exception.
        val listDataUiState = ListDataUiState<DynamicBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf(),
        )
        model.dynamicList.value = listDataUiState
    }
}
