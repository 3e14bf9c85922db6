/*
 * When the fans-list call fails, publishes a state the caller built in advance to fansList; the
 * AppException itself is ignored.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.network.AppException

internal class FansListFailure(
    private val model: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<AllUserInfo>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The same instance is set on every invocation.
        model.fansList.value = listDataUiState
    }
}
