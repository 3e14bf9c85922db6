/*
 * Error callback for the square dynamic list that ignores the exception and republishes the state
 * captured at construction to model.squareDynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

class SquareDynamicErrorHandler(
    private val model: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<DynamicBean>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        model.squareDynamicList.value = listDataUiState
    }
}
