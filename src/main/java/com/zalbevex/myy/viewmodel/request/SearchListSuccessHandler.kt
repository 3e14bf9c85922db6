/*
 * Success callback for the search list that advances the model's page counter, then publishes the
 * received state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo

class SearchListSuccessHandler(private val model: RequestUserViewModel) : (ListDataUiState<AllUserInfo>) -> Unit {
    override fun invoke(it: ListDataUiState<AllUserInfo>) {
        // searchPageNo moves only here, so error and failure callbacks leave it unchanged.
        model.searchPageNo++
        model.searchList.value = it
    }
}
