package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.AddCatMeetBean

/**
 * @Describe 添加 CatMeet 网络请求源数据
 */
suspend fun addCatMeetRequest(bean: AddCatMeetBean) = apiService.addCatMeet(bean)
