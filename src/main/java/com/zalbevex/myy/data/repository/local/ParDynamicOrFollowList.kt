/*
 * Runs parDynamicOrFollowListIo on the given list state and follow type and returns whatever it
 * produces.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.parDynamicOrFollowList(
    item: ListDataUiState<DynamicBean>,
    type: PersonFollowType
): ListDataUiState<DynamicBean> {
    // Because async gets no context argument, it inherits the receiver scope's context, and the
    // immediate await suspends the caller until the child finishes.
    return async {
        return@async parDynamicOrFollowListIo(item, type)
    }.await()
}
