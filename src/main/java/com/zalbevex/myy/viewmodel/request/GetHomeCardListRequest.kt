package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

/**
 * @Describe 主页列表 网络请求源数据
 */
suspend fun getCardListPageRequest(map: HashMap<String, String>) = apiService.getHomeCardList(map)
