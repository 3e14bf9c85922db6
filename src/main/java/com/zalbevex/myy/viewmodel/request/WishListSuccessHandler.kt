/*
 * Works as the success callback for wish-list loading: it advances the shared page counter, then
 * publishes the received list state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean

/**
 * 请求成功处理程序
 */
internal class WishListSuccessHandler(
    private val model: RequestUserViewModel
) : (ListDataUiState<WishBean>) -> Unit {
    /**
     * The counter grows on every success, even when the delivered list is empty.
     */
    override fun invoke(item: ListDataUiState<WishBean>) {
        // 增加页数
        model.wishPageNo++
        model.wishList.value = item
    }
}
