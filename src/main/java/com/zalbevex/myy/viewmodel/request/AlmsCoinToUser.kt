/*
 * Runs dataStr through RequestSign.sign first, then calls apiService.almsAdd with that result and
 * the unchanged map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData
import com.cyleto.common.network.RequestSign

suspend fun almsCoinToUserRequest(dataStr: String, map: HashMap<String, String>): ApiResponseNotData =
    apiService.almsAdd(RequestSign.sign(dataStr), map)
