/*
 * Failure callback that ignores the AppException and republishes, on catGangAllList, a
 * ListDataUiState fixed when the callback was built.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.network.AppException

class AllCatGangFailure(
    private val model: RequestCatGangViewModel,
    private val listDataUiState: ListDataUiState<CatGangListBean>
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The exception's message is dropped, so observers see only the state the caller prepared.
        model.catGangAllList.value = listDataUiState
    }
}
