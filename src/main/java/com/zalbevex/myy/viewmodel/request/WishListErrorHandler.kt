/*
 * Works as the failure callback for a wish-list load, turning an AppException into a failed list
 * state on the view model.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean
import com.cyleto.common.network.AppException

/**
 * 错误处理
 */
internal class WishListErrorHandler(
    private val isRefresh: Boolean,
    private val model: RequestUserViewModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Publishes an empty list with the exception's message and the refresh flag given at
        // construction, so the failed state still records which kind of load failed.
        model.wishList.value = ListDataUiState<WishBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
    }
}
