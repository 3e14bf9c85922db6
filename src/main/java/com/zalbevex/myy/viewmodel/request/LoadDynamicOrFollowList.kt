/*
 * Passes a list state to localDataManger.parDynamicOrFollowList and returns the state it produces.
 * As a suspend function, it must run inside a coroutine.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.repository.local.localDataManger

//从 localDataManger 解析数据和包装状态
suspend fun loadDynamicOrFollowList(
    listDataUiState: ListDataUiState<DynamicBean>
): ListDataUiState<DynamicBean> {
    return localDataManger.parDynamicOrFollowList(listDataUiState)
}
