package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

/**
 * @Describe 删除 CatMeet 网络请求源数据
 */
suspend fun deleteCatMeetRequest(map: HashMap<String, String>) = apiService.deleteCatMeet(map)
