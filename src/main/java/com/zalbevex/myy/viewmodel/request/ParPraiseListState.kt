package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.repository.local.localDataManger

/**
 * @Describe 主页列表 分页数据
 */
suspend fun getCardListPageSave(listDataUiState: ListDataUiState<CardImageBean>) =
    localDataManger.parPraiseList(listDataUiState)
