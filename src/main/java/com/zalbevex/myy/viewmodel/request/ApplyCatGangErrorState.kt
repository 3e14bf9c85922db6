/*
 * Error callback for the apply-list request: it turns an AppException into a failed
 * ListDataUiState and publishes it on the view model's catGangApplyList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangApplyBean
import com.cyleto.common.network.AppException

class ApplyCatGangErrorState(
    private val isRefresh: Boolean,
    private val model: RequestCatGangViewModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ListDataUiState<CatGangApplyBean>(
            isRefresh = isRefresh,
            isSuccess = false,
            errMessage = it.errorMsg,
            listData = arrayListOf()
        ).run {
            model.catGangApplyList.value = this
        }
    }
}
