/*
 * Fetches the collection list through apiService.getFollowUserList and forwards the query map
 * unchanged. It returns a BaseResponse of paged CollectUserBean data, without catching errors.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CollectUserBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

//获取收藏列表数据
suspend fun getCollectListRequest(
    map: HashMap<String, String>
): BaseResponse<BaseRequestDataInfo<CollectUserBean>> {
    return apiService.getFollowUserList(map)
}
