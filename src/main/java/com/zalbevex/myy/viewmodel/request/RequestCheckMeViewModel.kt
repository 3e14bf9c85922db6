/*
 * Loads look-at-me data through requestNoCheck: one user's status, and the list of users. Each
 * call builds a parameter map, runs the API call, and posts an UpdateUiState on both success and
 * error. Results reach callers only through the LiveData fields. The user list goes to two
 * streams, a SingleLiveEvent and a plain MutableLiveData.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.event.SingleLiveEvent
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.requestNoCheck

class RequestCheckMeViewModel : BaseViewModel() {

     var perpage = 20


    var checkShowMeStatus = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var lookMeUserList = SingleLiveEvent<UpdateUiState<ArrayList<AllUserInfo>>?>()
    var lookMeUserListPage = MutableLiveData<UpdateUiState<ArrayList<AllUserInfo>?>>()



    /**
     *
     * 查询指定用户的看我状态
     */
    fun checkShowMe(user_id: String){
        val map = HashMap<String, String>()
        // The user id is the only parameter sent to checkShowMe.
        map["user_id"] = user_id

        requestNoCheck(
            block = { apiService.checkShowMe(map) },
            success = {
                checkShowMeStatus.value =  UpdateUiState<Map<String,String>>(
                        isSuccess = it.isSucces,errorMsg = it.message.toString()

                )

            }, error = {
                checkShowMeStatus.value =  UpdateUiState<Map<String,String>>(
                    isSuccess = false,errorMsg = it.errorMsg

                )
            }
        )
    }

    /**
     *
     * 获取看一看用户列表
     */
    fun getCatMeetList(){
        // No entries are added, so the list request sends an empty map.
        val map = HashMap<String, String>()

        // Success and error both update both streams.
        requestNoCheck(
            block = { apiService.getLookMeList(map) },
            success = {
                lookMeUserList.value =  UpdateUiState(
                        isSuccess = it.isSucces,data = it.data,errorMsg = it.message.toString()

                )
                lookMeUserListPage.value =  UpdateUiState(
                    isSuccess = it.isSucces,data = it.data,errorMsg = it.message.toString()

                )
            }, error = {
               lookMeUserList.value =  UpdateUiState(
                    isSuccess = false,errorMsg = it.errorMsg.toString()

                )
                lookMeUserListPage.value =  UpdateUiState(isSuccess = false,errorMsg = it.errorMsg.toString())
            }
        )
    }

}
