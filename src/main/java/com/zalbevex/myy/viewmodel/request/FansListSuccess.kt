/*
 * Publishes a successful fans-list state to the view model's fansList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo

internal class FansListSuccess(private val model: RequestUserViewModel) : (ListDataUiState<AllUserInfo>) -> Unit {
    override fun invoke(item: ListDataUiState<AllUserInfo>) {
        // Incremented before publishing, so code reacting to the new value already sees the next
        // page number.
        model.fansPageNo ++
        model.fansList.value = item
    }
}
