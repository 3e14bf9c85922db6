/*
 * On failure, posts the list state given at construction to squareFollowDynamicList and ignores
 * the exception, so observers see that state rather than the error message.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException


class SquareFollowDynamicListErrorFallback(
    private val viewModel: RequestUserViewModel,
    private val listDataUiState: ListDataUiState<DynamicBean>
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        viewModel.squareFollowDynamicList.value = listDataUiState
    }
}
