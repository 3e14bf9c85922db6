package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.SearchSectionEntity

/**
 * Success callback of the contact and group search (searchKeyWordsConsOrGroup): posts the sections
 * built for [keyWords] as they are; a search with no hits already carries isSuccess false and the
 * keyword as errorMsg.
 */
fun searchConsOrGroupSuccess(
    viewModel: ImViewModel,
    keyWords: String
): (UpdateUiState<ArrayList<SearchSectionEntity>>) -> Unit = {
    viewModel.searchAllConsOrGroup.value = it
}
