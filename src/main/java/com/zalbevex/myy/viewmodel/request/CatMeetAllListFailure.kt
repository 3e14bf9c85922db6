/*
 * Turns a failed request for the full CatMeet list into a failure state on catMeetAllList, keeping
 * the refresh flag and the exception's error message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.cyleto.common.network.AppException

internal class CatMeetAllListFailure(private val isRefresh: Boolean, private val viewModel: RequestCatMeetViewModel) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // The list is left empty rather than null, so observers can read listData without a null
        // check.
        viewModel.catMeetAllList.value =
            ListDataUiState<CatMeetBean>(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
    }

}
