/*
 * Forwards the caller's parameter map to apiService to delete a comment or reply, returning its
 * response as is.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：删除评论，或者删除回复
suspend fun commentOrReplyDeleteRequest(map: HashMap<String, String>): ApiResponseNotData {
    return apiService.commentOrReplyDelete(map)
}
