package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.WishBean
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

/**
 * Fetches the wish list, forwarding the map's query parameters to the API unchanged.
 */
internal suspend fun getWishListRequest(map: HashMap<String, String>): BaseResponse<BaseRequestDataInfo<WishBean>> {
    return apiService.wishList(map)
}
