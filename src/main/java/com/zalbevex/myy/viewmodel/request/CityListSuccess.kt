/*
 * Success callback that wraps the received city list in a successful UpdateUiState and publishes
 * it to cityList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.CityDetailInfo

class CityListSuccess(private val viewModel:RequestUserViewModel):(ArrayList<CityDetailInfo>) -> Unit{
    override fun invoke(it: ArrayList<CityDetailInfo>) {
        viewModel.cityList.value=UpdateUiState(isSuccess = true,data = it)
    }

}
