/*
 * Success callback for the all-list request: it publishes the loaded state on catGangAllList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean

class AllCatGangSuccess(private val model: RequestCatGangViewModel) :
    (ListDataUiState<CatGangListBean>) -> Unit {
    override fun invoke(it: ListDataUiState<CatGangListBean>) {
        // Only this callback advances the page counter, so after a failure the same page number is
        // requested again.
        model.catGangAllPageNo += 1
        model.catGangAllList.value = it
    }
}
