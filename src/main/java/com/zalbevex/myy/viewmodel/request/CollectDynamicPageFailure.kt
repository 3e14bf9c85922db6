/*
 * Failure callback that ignores the exception and republishes a state supplied at construction.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

//数据返回失败
class CollectDynamicPageFailure(
    private val model: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<DynamicBean>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The exception's errorMsg is not used, and the page number stays unchanged, unlike in
        // CollectDynamicPageSuccess.
        model.collectDynamicList.value = listDataUiState
    }
}
