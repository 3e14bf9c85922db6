/*
 * Deletes a wish by handing the caller's map to apiService and returning its response untouched.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：删除心愿
suspend fun deleteWishRequest(map: HashMap<String, String>): ApiResponseNotData {
    return apiService.deleteWish(map)
}
