/*
 * Wraps the suspend call localDataManger.parFollowList with the state given at construction, so it
 * can be invoked later like a function.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.repository.local.localDataManger

internal class FansListLoader (private val state: ListDataUiState<AllUserInfo>) {
    suspend operator fun invoke() = localDataManger.parFollowList(state)
}
