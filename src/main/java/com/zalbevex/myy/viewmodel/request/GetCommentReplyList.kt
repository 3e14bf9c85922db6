/*
 * Fetches comment replies through apiService.getCommentReplyList and forwards the query map
 * unchanged. It returns a BaseResponse of paged ReplyListBean data, without catching errors.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.ReplyListBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

//获取评论回复数据
suspend fun getCommentReplyListRequest(
    map: HashMap<String, String>
): BaseResponse<BaseRequestDataInfo<ReplyListBean>> {
    return apiService.getCommentReplyList(map)
}
