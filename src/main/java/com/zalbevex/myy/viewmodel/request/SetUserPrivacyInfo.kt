/*
 * Suspending call that forwards the given key-value map to apiService.setUserPrivacyInfo and
 * returns its response, typed with SendCode.DataBean.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.SendCode

suspend fun setUserPrivacyInfo(
    map: HashMap<String, String>
): ApiResponse<SendCode.DataBean> {
    return apiService.setUserPrivacyInfo(map)
}
