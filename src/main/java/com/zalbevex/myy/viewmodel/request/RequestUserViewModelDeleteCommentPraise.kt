/*
 * Removes a praise from a comment by forwarding the map to apiService; errors are not caught here.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：删除评论的点赞
suspend fun deleteCommentPraiseRequest(map: HashMap<String, String>): ApiResponseNotData{
    return apiService.deleteCommentPraise(map)
}
