/*
 * Turns a failed account-detail request into a failure state on the view model's
 * accountDetailsList, keeping the caller's refresh flag and the exception's message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.wallet.AccountDetailsBean
import com.cyleto.common.network.AppException

internal class AccountDetailListErrorHandler(
    private val isRefresh: Boolean,
    private val model: RequestSettingViewModel
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // Failure state carries an empty list, so observers get no items.
        val state = ListDataUiState(isSuccess = false,
            isRefresh = isRefresh,
            errMessage = it.errorMsg,
            listData = arrayListOf<AccountDetailsBean>())
        model.accountDetailsList.value = state
    }
}
