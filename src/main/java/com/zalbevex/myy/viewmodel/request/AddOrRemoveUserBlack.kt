/*
 * Picks an apiService call by type: 0 goes to addUserBlack, any other value to removeUserBlack,
 * each with the same map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

suspend fun addOrRemoveUserBlackRequest(type: Int, map: HashMap<String, String>): ApiResponseNotData =
    if (type == 0) apiService.addUserBlack(map) else apiService.removeUserBlack(map)
