/*
 * Passes the given map straight to apiService to praise a comment and returns its data-less
 * response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

//说明：评论点赞
suspend fun commentPraiseRequest(map: HashMap<String, String>): ApiResponseNotData{
    return apiService.commentPraise(map)
}
