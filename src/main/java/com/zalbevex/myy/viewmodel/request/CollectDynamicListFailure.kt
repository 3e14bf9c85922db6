/*
 * Failure callback for the collected-dynamic list request, which publishes a failed state to the
 * view model's collectDynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

//请求失败
class CollectDynamicListFailure(
    private val isRefresh: Boolean,
    private val model: RequestUserViewModel,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        //请求失败发送失败信息和空列表
        val errorState = ListDataUiState<DynamicBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        model.collectDynamicList.value = errorState
    }
}
