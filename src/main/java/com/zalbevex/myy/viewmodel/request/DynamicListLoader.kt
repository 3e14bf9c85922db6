/*
 * Wraps the suspend call localDataManger.parDynamicOrFollowList with the state given at
 * construction, so it can be invoked later like a function.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.repository.local.localDataManger

internal class DynamicListLoader (private val state: ListDataUiState<DynamicBean>) {
    suspend operator fun invoke() = localDataManger.parDynamicOrFollowList(state)
}
