package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.repository.local.localDataManger

/**
 * 愿望单查询请求
 */
internal class WishListRequest(private val listDataUiState: ListDataUiState<WishBean>) {
    /**
     * Loads from local storage through localDataManger rather than apiService, handing the held
     * state to parWishList.
     */
    suspend operator fun invoke(): ListDataUiState<WishBean> = localDataManger.parWishList(listDataUiState)
}
