/*
 * Failure callback for the comment list request, which publishes a failed state to the view
 * model's commentList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.cyleto.common.network.AppException

//请求失败
class CommentListFailure(
    private val isRefresh: Boolean,
    private val model: RequestUserViewModel,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        //请求失败发送失败信息和空列表
        val errorState = ListDataUiState<CommentListBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        model.commentList.value = errorState
    }
}
