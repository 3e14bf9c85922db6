/*
 * Suspending call that computes a signature from input alone with RequestSign.sign, then sends
 * that signature with the option map to apiService.weChatBind.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData
import com.cyleto.common.network.RequestSign

suspend fun weChatBind(
    input: String,
    option: HashMap<String, String>
): ApiResponseNotData {
    val sign = RequestSign.sign(input)
    return apiService.weChatBind(sign, option)
}
