/*
 * Suspending helper that passes a dynamic list state to localDataManger.parDynamicOrFollowList and
 * returns the state it produces.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.repository.local.localDataManger

suspend fun catGangSquareDynamicListFromLocal(listDataUiState:ListDataUiState<DynamicBean>): ListDataUiState<DynamicBean> =localDataManger.parDynamicOrFollowList(listDataUiState)
