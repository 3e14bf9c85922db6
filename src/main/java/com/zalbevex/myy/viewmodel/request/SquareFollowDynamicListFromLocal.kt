/*
 * Delegates to localDataManger.parDynamicOrFollowList and returns the list state it builds from
 * the given one; being suspending, it must run in a coroutine.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.repository.local.localDataManger

internal suspend fun squareFollowDynamicListFromLocal(listDataUiState: ListDataUiState<DynamicBean>): ListDataUiState<DynamicBean> {
    return localDataManger.parDynamicOrFollowList(listDataUiState)
}
