/*
 * Error callback for the dynamic list request that publishes a failed state with the error
 * message, the construction-time refresh flag and an empty list.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

class RequestUserViewModelGetCatGangSquareDynamicList3(private val isRefresh:Boolean,private val viewModel:RequestUserViewModel):(AppException) -> Unit{
    override fun invoke(it: AppException) {
        // The whole state is replaced, so no earlier list data is kept, and the page counter is
        // left unchanged.
        viewModel.catGangSquareDynamicList.value=ListDataUiState<DynamicBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf(),
        )
    }
}
