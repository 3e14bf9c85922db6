/*
 * Failure callback for the collection list request, which publishes a failed state to the view
 * model's collectList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.network.AppException

//请求失败
class CollectListFailure(
    private val isRefresh: Boolean,
    private val model: RequestUserViewModel,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        //请求失败发送失败信息和空列表
        val errorState = ListDataUiState<AllUserInfo>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        model.collectList.value = errorState
    }
}
