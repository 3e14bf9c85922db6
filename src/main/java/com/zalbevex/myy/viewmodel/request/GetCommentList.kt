/*
 * Fetches comments through apiService.getCommentList and forwards the query map unchanged. It
 * returns a BaseResponse of paged CommentListBean data, without catching errors.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

//获取评论列表数据
suspend fun getCommentListRequest(
    map: HashMap<String, String>
): BaseResponse<BaseRequestDataInfo<CommentListBean>> {
    return apiService.getCommentList(map)
}
