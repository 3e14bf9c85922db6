/*
 * Deletes a dynamic through apiService, passing the map as given and returning the data-less
 * response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：删除动态
suspend fun deleteDynamicRequest(map: HashMap<String, String>): ApiResponseNotData {
    return apiService.deleteDynamic(map)
}
