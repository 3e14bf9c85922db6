/*
 * Suspend function value that hands the given search list state to localDataManger.parFollowList
 * and returns the state that call produces.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.repository.local.localDataManger

class SearchListLocalRequest(private val listDataUiState: ListDataUiState<AllUserInfo>) : suspend () -> ListDataUiState<AllUserInfo> {
    override suspend fun invoke() = localDataManger.parFollowList(listDataUiState)
}
