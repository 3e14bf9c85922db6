/*
 * Publishes a successful dynamic-list state to the view model's dynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean

internal class DynamicListSuccess(private val model: RequestUserViewModel) : (ListDataUiState<DynamicBean>) -> Unit {
    override fun invoke(item: ListDataUiState<DynamicBean>) {
        // Incremented before publishing, so code reacting to the new value already sees the next
        // page number.
        model.dynamicPageNo ++
        model.dynamicList.value = item
    }
}
