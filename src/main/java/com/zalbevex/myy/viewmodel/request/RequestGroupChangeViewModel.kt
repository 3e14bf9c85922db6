/*
 * Exposes the outcome of an add or edit request to observers as LiveData wrapping an UpdateUiState
 * of String.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.base.viewmodel.BaseViewModel

class RequestGroupChangeViewModel : BaseViewModel() {
    /**
     * Created without a value, so observers get nothing until one is posted; reassigning this var
     * would leave existing observers on the old instance.
     */
    var addOrEditStatus: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    /**
     *  群编号
     */
    fun getGroupNewNotice(id: String) {
    }
}
