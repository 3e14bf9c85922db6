/*
 * Error callback that ignores the AppException and publishes the ListDataUiState given at
 * construction to the view model's catGangSquareDynamicList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.network.AppException

class CatGangSquareDynamicListFallback(private val viewModel:RequestUserViewModel,private val listDataUiState: ListDataUiState<DynamicBean>):(AppException) -> Unit{
    override fun invoke(it: AppException) {
        // The page counter is not advanced here, unlike the success callback.
        viewModel.catGangSquareDynamicList.value=listDataUiState
    }
}
