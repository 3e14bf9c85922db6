package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

/**
 * @Describe 添加卡片 网络请求源数据
 */
suspend fun addCardRequest(map: HashMap<String, String>) = apiService.addCard(map)
