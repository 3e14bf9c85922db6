/*
 * Suspending call that passes the option map to apiService.userDestroy and returns a response
 * carrying a string-to-string map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

suspend fun userDestroy(
    option: HashMap<String, String>
): ApiResponse<Map<String, String>> {
    return apiService.userDestroy(option)
}
