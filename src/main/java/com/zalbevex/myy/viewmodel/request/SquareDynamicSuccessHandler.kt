/*
 * Success callback for the square dynamic list that advances squareDynamicPageNo, then publishes
 * the received state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean

class SquareDynamicSuccessHandler(private val model: RequestUserViewModel) : (ListDataUiState<DynamicBean>) -> Unit {
    override fun invoke(it: ListDataUiState<DynamicBean>) {
        // The page counter moves only here, so the error callback leaves it unchanged.
        model.squareDynamicPageNo++
        model.squareDynamicList.value = it
    }
}
