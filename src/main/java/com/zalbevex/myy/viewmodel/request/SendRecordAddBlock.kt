package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

/**
 * 添加通讯录记录: the request block for ImViewModel.sendRecordAdd; the map is sent as given.
 */
fun sendRecordAddBlock(map: HashMap<String, String>): suspend () -> ApiResponseNotData =
    { apiService.sendRecordAdd(map) }
