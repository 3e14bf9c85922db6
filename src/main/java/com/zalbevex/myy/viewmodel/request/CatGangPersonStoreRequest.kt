/*
 * Defers a local-storage pass over a person-list state into a suspend function object that returns
 * whatever localDataManger.parFollowCatGangPerson produces for that state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.repository.local.localDataManger

internal class CatGangPersonStoreRequest(
    private val state: ListDataUiState<CatGangPersonBean>
) : suspend () -> ListDataUiState<CatGangPersonBean> {


    override suspend fun invoke(): ListDataUiState<CatGangPersonBean> =
        localDataManger.parFollowCatGangPerson(state)

}
