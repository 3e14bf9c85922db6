/*
 * Error callback for the all-list request: it turns an AppException into a failed ListDataUiState
 * and publishes it on the view model's catGangAllList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.AppException

class AllCatGangErrorState(
    private val isRefresh: Boolean,
    private val model: RequestCatGangViewModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ListDataUiState<CatGangListBean>(
            isRefresh = isRefresh,
            isSuccess = false,
            errMessage = it.errorMsg,
            listData = arrayListOf()
        ).run {
            model.catGangAllList.value = this
        }
    }
}
