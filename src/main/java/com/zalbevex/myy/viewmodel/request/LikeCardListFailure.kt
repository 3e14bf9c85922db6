/*
 * Turns a failed liked-card list request into a failure state on likeCardList, keeping the refresh
 * flag and the exception's error message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.network.AppException

internal class LikeCardListFailure(private val isRefresh: Boolean, private val viewModel: RequestCatMeetViewModel) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // The list is left empty rather than null, so observers can read listData without a null
        // check.
        viewModel.likeCardList.value =
            ListDataUiState<AllUserInfo>(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
    }

}
