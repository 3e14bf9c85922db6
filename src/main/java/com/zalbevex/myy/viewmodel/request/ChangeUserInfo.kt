/*
 * Passes an already built OkHttp RequestBody to apiService.changeUserInfo and returns a response
 * typed with a string map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import okhttp3.RequestBody

suspend fun changeUserInfoRequest(body: RequestBody): ApiResponse<Map<String, String>> = apiService.changeUserInfo(body)
