/*
 * Sends the map unchanged to the API service's group rename call and returns its response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.cyleto.common.network.BaseResponse

suspend fun editGroupNameRequest(map: HashMap<String, String>): BaseResponse<Map<String, String>> {
    return apiService.editGroupName(map)
}
