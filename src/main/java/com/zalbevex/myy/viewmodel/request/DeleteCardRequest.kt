package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

/**
 * @Describe 删除卡片 网络请求源数据
 */
suspend fun deleteCardRequest(map: HashMap<String, String>) = apiService.deleteCard(map)
