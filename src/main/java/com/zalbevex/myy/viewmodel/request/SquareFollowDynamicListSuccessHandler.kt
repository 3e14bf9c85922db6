/*
 * On success, advances squareFollowDynamicPageNo by one before publishing the list state on
 * squareFollowDynamicList, so observers notified by that assignment already see the next page
 * number.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean


internal class SquareFollowDynamicListSuccessHandler(
    private val viewModel: RequestUserViewModel
) : Function1<ListDataUiState<DynamicBean>, kotlin.Unit> {
    override fun invoke(listDataUiState: ListDataUiState<DynamicBean>) {
        viewModel.squareFollowDynamicPageNo += 1
        viewModel.squareFollowDynamicList.value = listDataUiState
    }
}
