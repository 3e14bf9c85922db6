/*
 * Forwards the map unchanged to apiService.addWish and returns its data-less response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

suspend fun addWishRequest(map: HashMap<String, String>): ApiResponseNotData = apiService.addWish(map)
