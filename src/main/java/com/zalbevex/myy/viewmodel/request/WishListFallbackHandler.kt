/*
 * Works as a failure callback that ignores the exception and republishes the list state captured
 * at construction to the view model's wishList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean
import com.cyleto.common.network.AppException

/**
 * 回退处理程序
 */
internal class WishListFallbackHandler(
    private val model: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<WishBean>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        model.wishList.value = listDataUiState
    }
}
