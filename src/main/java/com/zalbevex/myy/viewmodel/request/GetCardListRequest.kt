package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

/**
 * @Describe 随机卡片列表 网络请求源数据
 */
suspend fun getCardListRequest() = apiService.getRandomCardList()
