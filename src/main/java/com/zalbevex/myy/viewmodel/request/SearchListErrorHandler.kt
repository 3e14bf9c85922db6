/*
 * Error callback for the search list that ignores the exception and republishes the state captured
 * at construction to model.searchList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.network.AppException

class SearchListErrorHandler(
    private val model: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<AllUserInfo>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        model.searchList.value = listDataUiState
    }
}
