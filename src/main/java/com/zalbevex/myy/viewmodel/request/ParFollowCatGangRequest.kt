/*
 * Hands a CatGangListBean list state to localDataManger.parFollowCatGang and returns the state
 * that call produces.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.repository.local.localDataManger

suspend fun parFollowCatGangRequest(state: ListDataUiState<CatGangListBean>): ListDataUiState<CatGangListBean> {
    return localDataManger.parFollowCatGang(state)
}
