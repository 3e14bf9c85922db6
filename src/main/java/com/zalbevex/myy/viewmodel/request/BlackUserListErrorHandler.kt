/*
 * Turns a failed block-list request into a failure state on the view model's blackUserList,
 * carrying the error message and the refresh flag.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.cyleto.common.network.AppException

class BlackUserListErrorHandler(
    private val isRefresh:Boolean,
    private val viewModel: ImViewModel
):(AppException)->Unit{
    override fun invoke(error: AppException) {
        // Each failure posts a new state whose list is empty, and isRefresh is passed through as
        // given at construction.
        viewModel.blackUserList.value =  ListDataUiState(
            isSuccess = false,
            errMessage = error.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf<BlackUserListBean.DataInfo>()
        )
    }
}
