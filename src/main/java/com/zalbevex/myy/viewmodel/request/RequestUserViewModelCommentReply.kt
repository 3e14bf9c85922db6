/*
 * Sends a reply to a comment by handing the map to apiService unchanged and returning its
 * response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：回复评论
suspend fun commentReplyRequest(map: HashMap<String, String>): ApiResponseNotData{
    return apiService.commentReply(map)
}
