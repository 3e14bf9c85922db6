/*
 * Handles the user detail response: on success it may cache the nickname, then publishes a
 * successful UpdateUiState with the data on userDetailBean; otherwise it publishes a failed state
 * carrying the response message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.UserBean

import kotlin.jvm.functions.Function1

internal class UserDetailResultHandler(
    private val userId: String,
    private val viewModel: RequestUserViewModel
) : Function1<ApiResponse<UserBean>, kotlin.Unit> {
    override fun invoke(it: ApiResponse<UserBean>) {
        if (it.isSucces) {
            // Only cache the nickname when the details belong to the logged-in user
            if (userId == CacheUtil.userId) {
                // This runs before the UI state is set, so observers of userDetailBean already
                // find the updated cached name.
                CacheUtil.userName = it.data.user_info.nickname
            }
            viewModel.userDetailBean.value = UpdateUiState(
                isSuccess = true,
                data = it.data
            )
        } else {
            viewModel.userDetailBean.value = UpdateUiState(
                isSuccess = false,
                errorMsg = it.message
            )
        }

    }
}
