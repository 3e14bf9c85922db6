/*
 * Suspend function value that passes the given dynamic list state to
 * localDataManger.parDynamicOrFollowList and returns the state that call produces.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.repository.local.localDataManger

class SquareDynamicLocalRequest(private val listDataUiState: ListDataUiState<DynamicBean>) :
    suspend () -> ListDataUiState<DynamicBean> {
    override suspend fun invoke() = localDataManger.parDynamicOrFollowList(listDataUiState)
}
