/*
 * Deletes a wish's reply through apiService, so the caller must run it from a coroutine.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：删除心愿的回复
suspend fun deleteWishReplyRequest(map: HashMap<String, String>): ApiResponseNotData {
    return apiService.deleteWishReply(map)
}
