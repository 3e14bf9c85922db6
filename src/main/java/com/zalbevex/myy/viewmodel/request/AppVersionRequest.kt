/*
 * Sends the given query map to apiService.getAppVersion and returns its AppVersion response
 * without changing it.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.AppVersion

internal suspend fun appVersionRequest(map: HashMap<String, String>): ApiResponse<AppVersion> {
    return apiService.getAppVersion(map)
}
