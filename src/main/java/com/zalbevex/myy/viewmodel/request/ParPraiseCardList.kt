package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.repository.local.localDataManger

/**
 * @Describe 主页随机列表
 */
suspend fun getCardListSave(item: ApiResponse<ArrayList<CardImageBean>>) =
    localDataManger.parPraiseList(item.data)
