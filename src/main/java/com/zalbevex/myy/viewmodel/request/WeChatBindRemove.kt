/*
 * Suspending call that hands the option map to apiService.weChatBindRemove without computing a
 * signature, and returns a response with no data.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

suspend fun weChatBindRemove(
    option: HashMap<String, String>
): ApiResponseNotData {
    return apiService.weChatBindRemove(option)
}
