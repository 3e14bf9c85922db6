/*
 * Offers two suspending wish list calls: getWishListRequest forwards the query map to
 * apiService.wishList, and WishListRequest passes its stored list state to
 * localDataManger.parWishList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.repository.local.localDataManger
import com.cyleto.common.network.BaseResponse

import java.util.HashMap

internal suspend fun getWishListRequest(map: HashMap<String, String>): BaseResponse<BaseRequestDataInfo<WishBean>> {
    return apiService.wishList(map)
}

/**
 * 愿望单查询请求
 */
internal class WishListRequest(private val listDataUiState: ListDataUiState<WishBean>) {
    /**
     * The operator invoke lets an instance be called as request() inside a coroutine.
     */
    suspend operator fun invoke(): ListDataUiState<WishBean> = localDataManger.parWishList(listDataUiState)
}
