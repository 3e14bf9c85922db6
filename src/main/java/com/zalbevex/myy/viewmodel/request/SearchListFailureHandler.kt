/*
 * Failure callback for the search list that publishes a failed state carrying the exception's
 * errorMsg.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.network.AppException

class SearchListFailureHandler(private val isRefresh: Boolean, private val model: RequestUserViewModel) : (AppException) -> Unit {
    /**
     * isRefresh is passed through as given, the list is always empty, and searchPageNo is left
     * untouched, so the next request asks for the same page again.
     */
    override fun invoke(it: AppException) {
        model.searchList.value =
            ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
    }
}
