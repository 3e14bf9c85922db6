/*
 * Sends partner, fellowship and invite requests through apiService and publishes each outcome into
 * its own LiveData for screens to observe. Each method builds a string map of request parameters
 * and calls requestNoCheck, or request for the paged fellowship list. The success and failure
 * callbacks are turned into an UpdateUiState or a ListDataUiState. The requestNoCheck callbacks
 * read isSucces from the response themselves. The request callback reads total, perpage and data
 * directly. Only getFellowShipList uses the fields perpage and fellowShipPageNo.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.FellowShipListBean
import com.zalbevex.myy.data.model.bean.WishPartnerBean
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck

class RequestWishViewModel : BaseViewModel() {
    /**
     * Page size sent as the "perpage" parameter. hasMore is computed from the perpage value the
     * server returns, not from this field.
     */
    var perpage: Int = 20
    var partnerBean: MutableLiveData<UpdateUiState<WishPartnerBean>> = MutableLiveData<UpdateUiState<WishPartnerBean>>()
    var partnerChangeStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var sendFellowShipStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var inviteOperateStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var inviteStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var inviteNumContent: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var partnerOperateStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var partnerInviteStatus: MutableLiveData<UpdateUiState<Map<String,String>>> = MutableLiveData<UpdateUiState<Map<String,String>>>()
    var fellowShipList: MutableLiveData<ListDataUiState<FellowShipListBean>> = MutableLiveData<ListDataUiState<FellowShipListBean>>()
    /**
     * Page number sent as "page". It is reset to 1 whenever getFellowShipList is called with
     * isRefresh true; otherwise it is sent with whatever value it holds.
     */
    var fellowShipPageNo:Int = 1


    /**
     * user_id defaults to the cached id of the current user. isShowMe is never sent to the server;
     * it is copied into customExc so the observer can tell which kind of call produced the result.
     */
    fun getPartnerDetail(user_id:String = CacheUtil.getUserId(),isShowMe:Int = 0) {
        val map = java.util.HashMap<String,String>()
        map.put("user_id",user_id)
        requestNoCheck (
            { apiService.getPartnerDetail(map) },
            {
                    // requestNoCheck hands over the whole response, so the success flag is checked
                    // here. A false flag yields a failed state that carries the server message and
                    // no data.
                    if(it.isSucces){
                        partnerBean.value = UpdateUiState(isSuccess = true, data = it.data, customExc = isShowMe)
                    }else{
                        partnerBean.value = UpdateUiState(isSuccess = false, errorMsg = it.message)
                    }
            },
            {
                // This branch runs when the call itself fails, not when the server returns a false
                // flag; the error object's errorMsg becomes the message.
                partnerBean.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())

            }
        )

    }

    fun removePartner(partner_id:String) {
        val map = HashMap<String, String>()
        map["partner_id"] = partner_id
        requestNoCheck (
            { apiService.removePartner(map) },
            {
                // One assignment covers both server outcomes: isSuccess mirrors the server flag
                // and the message is always passed on, so the observer can show it either way.
                partnerChangeStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString())
            },
            {
                partnerChangeStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())

            }
        )

    }

    fun sendFellowShip(user_id:String,partner_id:String,note:String) {
        val map = java.util.HashMap<String, String>()
        map.put("user_id",user_id)
        map.put("partner_id",partner_id)
        map.put("note",note)
        requestNoCheck(
            { apiService.sendFellowShip(map) },
            {
                sendFellowShipStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString(),data = it.data)
            },
            {
                sendFellowShipStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )
    }

    /**
     * action defaults to "agree". On a server response it is echoed in customExcStr, so an
     * observer of inviteOperateStatus knows which action the result belongs to. The failure branch
     * does not carry it.
     */
    fun inviteOperate(invite_id:String, action:String = "agree") {
        val map = java.util.HashMap<String, String>()
        map.put("invite_id",invite_id)
        map.put("action",action)
        requestNoCheck(
            { apiService.inviteOperate(map) },
            {
                inviteOperateStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString(),customExcStr = action)
            },
            {
                inviteOperateStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )
    }

    fun inviteCheck(group_id:String) {
        val map = java.util.HashMap<String, String>()
        map.put("group_id",group_id)
        requestNoCheck (
            { apiService.inviteCheck(map) },
            {
                inviteStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString(),data = it.data)

            },
            {
                inviteStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())

            }
        )
    }

    /**
     * Takes no parameters, so an empty call is made and the response data is published as is.
     */
    fun inviteNum() {
        requestNoCheck (
            { apiService.inviteNum() },
            {
                inviteNumContent.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString(),data = it.data)

            },
            {
                inviteNumContent.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )
    }

    fun partnerOperate(invite_id:String, action:String) {
        val map = java.util.HashMap<String, String>()
        map.put("invite_id",invite_id)
        map.put("action",action)
        requestNoCheck (
            { apiService.partnerOperate(map) },
            {
                partnerOperateStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString())
            },
            {
                partnerOperateStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )

    }

    fun partnerInvite(user_id:String) {
        val map = java.util.HashMap<String, String>()
        map.put("user_id",user_id)
        requestNoCheck (
            { apiService.partnerInvite(map) },
            {
                partnerInviteStatus.value = UpdateUiState(isSuccess = it.isSucces, errorMsg = it.message.toString())

            },
            {
                partnerInviteStatus.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
            }
        )

    }

    /**
     * type 0 requests "send"; any other value requests "receive", so type 1 and type 2 both map to
     * "receive".
     */
    fun getFellowShipList(isRefresh: Boolean = true, type: Int = 0) {
        if (isRefresh) {
            fellowShipPageNo = 1
        }
        val map = HashMap<String, String>()
        map["page"] = fellowShipPageNo.toString()
        map["kind"] = if (type == 0) { "send" } else { "receive" }
        map["perpage"] = perpage.toString()
        request(
            { apiService.getFellowShipList(map) },
            {
                // Combines the server's total and perpage with the page number that was just
                // requested.
                val hasMore: Boolean = hasMore(it.total, it.perpage, fellowShipPageNo)
                // isFirstEmpty is true only when a refresh returns no items. For example, a
                // refresh with 0 items gives isEmpty and isFirstEmpty both true, while a later
                // page with 0 items gives isEmpty true and isFirstEmpty false.
                val listData = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.data.isEmpty(),
                    isFirstEmpty = isRefresh && it.data.isEmpty(),
                    hasMore = hasMore,
                    listData = it.data,
                    total = it.total
                )

                fellowShipList.value = listData

            },
            {
                // The failure state keeps isRefresh, so the UI knows whether a refresh or a
                // further page failed. It carries an empty list rather than leaving listData
                // unset.
                val listData = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = it.errorMsg,
                    listData = arrayListOf<FellowShipListBean>()
                )
                fellowShipList.value = listData

            }
        )

    }


}
