/*
 * Forwards the map to apiService.catOwnerAuth and returns its data-less response without
 * inspecting it.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

internal suspend fun catOwnerAuthRequest(
    map: HashMap<String, String>
): ApiResponseNotData {
    return apiService.catOwnerAuth(map)
}
