/*
 * Success callback that advances the collected-dynamic page counter, then publishes the received
 * state.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean

//数据返回成功
class CollectDynamicPageSuccess(
    private val model: RequestUserViewModel,
) : (ListDataUiState<DynamicBean>) -> Unit {
    override fun invoke(it: ListDataUiState<DynamicBean>) {
        // Only this callback moves the counter; neither failure callback here changes it.
        model.collectDynamicPageNo++
        model.collectDynamicList.value = it
    }
}
