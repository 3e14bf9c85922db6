/*
 * Sends the account and settings screens' server calls and publishes each result through LiveData
 * fields that the UI observes. Each method builds a string map of parameters and passes an api
 * call to requestNoCheck or request. It then writes an UpdateUiState or ListDataUiState from the
 * success or the error lambda. Several methods share one LiveData, so an observer sees whichever
 * of those calls finished last. Account detail paging keeps its page counter here between calls,
 * and praise and follow lists are copied into local storage after they are fetched.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.AppVersion
import com.zalbevex.myy.data.model.bean.CityInfo
import com.zalbevex.myy.data.model.bean.PrivateBean
import com.zalbevex.myy.data.model.bean.RewardDetailBean
import com.zalbevex.myy.data.model.bean.SafeDetailBean
import com.zalbevex.myy.data.model.bean.SampleVideoInfo
import com.zalbevex.myy.data.model.bean.SettingRealNameBean
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.bean.wallet.AccountDetailsBean
import com.zalbevex.myy.data.repository.local.localDataManger
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.ext.util.loge
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.util.code.GsonUtils

/**
 * Desc 账户模块
 *
 */
class RequestSettingViewModel : BaseViewModel() {

    /**
     * Set only by getAppVersion; on any failure data is null and errorMsg carries the reason.
     */
    var appVersion = MutableLiveData<UpdateUiState<AppVersion>>()
    var sampleVideoInfo = MutableLiveData<UpdateUiState<ArrayList<SampleVideoInfo>>>()
    var accountDetailsList = MutableLiveData<ListDataUiState<AccountDetailsBean>>()
    /**
     * Next page to request for account details: getAccountDetailList resets it to 1 on refresh and
     * increments it only after a successful load.
     */
    var accountDetailPageNo = 1
    var settingSafeDetails = MutableLiveData<UpdateUiState<SafeDetailBean>>()

    /**
     * Shared result for cancelUserDestroy, idCardBind, editUserInfo, catOwnerAuth, setUserFeedback
     * and setUserPrivacyInfo; every writer sets data to null, so only isSuccess and errorMsg carry
     * meaning.
     */
    var changeUpdateStatus = MutableLiveData<UpdateUiState<String>>()
    /**
     * Written only by userDestroy, which passes on the returned map when the server reports
     * success.
     */
    var changeUpdateStatusMap = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     * Shared by weChatBind and weChatBindRemove, so an observer cannot tell from the value alone
     * which of the two produced it.
     */
    var changeUpdateRootStatus = MutableLiveData<UpdateUiState<String>>()


    /**
     * Holds the single PrivateBean from getUserPrivacyInfo; setUserPrivacyInfo reports to
     * changeUpdateStatus instead.
     */
    var privacyList = MutableLiveData<UpdateUiState<PrivateBean>>()


    //实名认证信息
    var realNameInfo = MutableLiveData<UpdateUiState<SettingRealNameBean>>()

    //猫咪品种数据
    var catTypeList = MutableLiveData<ArrayList<CityInfo>>()

    /**
     * Page size sent as perpage and also used in the hasMore calculation, so both must stay equal
     * while paging through one list.
     */
    var perpage: Int = 20

    /**
     * 打赏打赏
     */
    fun getCoinAlmsDetail(trade_log_id: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["trade_log_id"] = trade_log_id.toString()
        // Success is taken from the response's isSucces flag, not from reaching the success
        // lambda, so a server-side failure still arrives here with isSuccess false and the server
        // message.
        requestNoCheck(
            { apiService.getCoinAlmsDetail(ref) }, { coinAlmsDetail.value = UpdateUiState(isSuccess = it.isSucces, data = it.data, errorMsg = it.message.toString()) },
            { coinAlmsDetail.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * Declared after getCoinAlmsDetail, but Kotlin initializes it when the object is constructed,
     * before any method can run.
     */
    var coinAlmsDetail = MutableLiveData<UpdateUiState<RewardDetailBean>>()

    /**
     * 获取app版本信息
     */
    fun getAppVersion(versionCode: Int = 8) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["platform"] = "android"
        // The version code goes out as a string; callers that pass nothing send 8.
        ref["version_code"] = versionCode.toString()
        requestNoCheck({ apiService.getAppVersion(ref) }, { appVersion.value = UpdateUiState(isSuccess = it.isSucces, data = it.data, errorMsg = it.message.toString()) },
            { appVersion.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 查询养宠报备
     */
    fun getAuthVideo() {
        // Takes no parameters; the success and error paths mirror getAppVersion.
        requestNoCheck(
            { apiService.getAuthVideo() }, { sampleVideoInfo.value = UpdateUiState(isSuccess = it.isSucces, data = it.data, errorMsg = it.message.toString()) },
            { sampleVideoInfo.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 账户明细
     */
    fun getAccountDetailList(isRefresh: Boolean, type: Int) {
        // Resetting before the map is built makes a refresh always request page 1.
        if (isRefresh) accountDetailPageNo = 1
        val ref: HashMap<String, String> = hashMapOf()
        ref["page"] = accountDetailPageNo.toString()   //当前页
        ref["perpage"] = perpage.toString() //每页数量
        ref["type"] = type.toString()
        // Unlike the other methods this uses request, and the success lambda reads data and total
        // directly from its argument.
        request({ accountDetailListRequest(ref) },
            {
                // Incremented before hasMore is computed, so accountDetailPageNo - 1 is the page
                // just loaded. For example, with total 45 and perpage 20, page 2 gives 45 > 40,
                // which is true; page 3 gives 45 > 60, which is false.
                accountDetailPageNo++
                accountDetailsList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.data.isEmpty(),
                    hasMore = (it.total > (accountDetailPageNo - 1) * perpage),
                    isFirstEmpty = (isRefresh && it.data.isEmpty()),
                    listData = it.data
                )
            },
            {
                // Sends an empty list and echoes isRefresh so the UI can end the matching refresh
                // or load-more state; the page counter is unchanged, so a retry requests the same
                // page.
                accountDetailsList.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            })
    }

    /**
     * 获取账户安全详情
     */
    fun getSettingSafeDetail() {
        requestNoCheck({ apiService.getSafeDetail() },
            {
                // On success errorMsg is left unset; on failure data is dropped and the raw
                // message is passed through.
                if (it.isSucces) {
                    settingSafeDetails.value = UpdateUiState(isSuccess = true, data = it.data)
                }
                else {
                    settingSafeDetails.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.message)
                }
            },
            { settingSafeDetails.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })

    }

    /**
     * 微信绑定
     */
    fun weChatBind(token: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["token"] = token
        // The Sign header signs the JSON of the map sent as the body.
        val postBody = GsonUtils.toJson(ref)
        // Calls the two-argument weChatBind with both the JSON body and the map it was built from;
        // only success and the message reach changeUpdateRootStatus.
        requestNoCheck({ weChatBind(postBody, ref) }, { changeUpdateRootStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString()) },
            { changeUpdateRootStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })

    }

    //微信解绑
    fun weChatBindRemove(wechat_id: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["wechat_id"] = wechat_id
        // The message is passed without toString, unlike weChatBind, so a null message stays null
        // here.
        requestNoCheck({ apiService.weChatBindRemove(ref) }, { changeUpdateRootStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message) },
            { changeUpdateRootStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })

    }

    //用户主动销毁
    fun userDestroy(code: String, reason: String, description: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["code"] = code
        // The reason parameter is sent under key kind and description under key reason.
        ref["kind"] = reason
        ref["reason"] = description
        requestNoCheck({ apiService.userDestroy(ref) },
            {
                if (it.isSucces) {
                    // Only here does changeUpdateStatusMap receive data; failures pass the message
                    // as a string.
                    changeUpdateStatusMap.value =
                        UpdateUiState(isSuccess = it.isSucces, data = it.data)
                }
                else {
                    changeUpdateStatusMap.value =
                        UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString() )

                }
            },
            { changeUpdateStatusMap.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    //用户取消销毁
    fun cancelUserDestroy() {
        // Takes no parameters and reports only success and message.
        requestNoCheck({ apiService.cancelUserDestroy() },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString()) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })

    }

    //实名认证,已实名or未实名
    fun idCardBind(idcard_name: String, idcard_num: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["idcard_num"] = idcard_num.toString()
        ref["idcard_name"] = idcard_name.toString()
        // Both values are sent as given; the server's answer appears only as isSuccess and
        // errorMsg on changeUpdateStatus.
        requestNoCheck({ apiService.idCardBind(ref) }, { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })

    }

    //编辑用户信息 头像、昵称、性别

    fun editUserInfo(avatar: String = "", nickname: String = "", gender: String = "", signature: String = "", birth: String = "") {
        val ref: HashMap<String, String> = hashMapOf()
        // Empty arguments are left out of the map, so only the fields the caller supplied are
        // sent; a call with no arguments sends an empty map.
        if (avatar != "") ref["avatar"] = avatar.toString()
        if (nickname != "") ref["nickname"] = nickname.toString()
        if (signature != "") ref["signature"] = signature.toString()
        if (gender != "") ref["gender"] = gender.toString()
        if (birth != "") ref["birth"] = birth.toString()
        requestNoCheck({ apiService.editUserInfo(ref) }, { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    //获取实名认证信息
    fun getIdCardBindInfo() {
        requestNoCheck(
            { apiService.getIdCardBindInfo() }, {
                // A successful response publishes the SettingRealNameBean; a failed one publishes
                // null data with the server message.
                if (it.isSucces) {
                    realNameInfo.value = UpdateUiState(isSuccess = it.isSucces, data = it.data)
                }
                else {
                    realNameInfo.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message)
                }
            },
            { realNameInfo.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 猫主认证
     */
    fun catOwnerAuth(cat_id: String, video: String, kind: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["cat_id"] = cat_id.toString()
        ref["video"] = video.toString()
        ref["kind"] = kind.toString()
        // cat_id, video and kind are all sent even when empty, unlike editUserInfo.
        requestNoCheck(
            { apiService.catOwnerAuth(ref) }, { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 获取用户隐私设置详情
     */
    fun getUserPrivacyInfo() {
        requestNoCheck(
            { apiService.getUserPrivacyInfo() },
            {
                // Same success and failure split as getIdCardBindInfo, but the failure message is
                // converted with toString.
                if (it.isSucces) {
                    privacyList.value = UpdateUiState(isSuccess = true, data = it.data)
                }
                else {
                    privacyList.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString())
                }
            },
            { privacyList.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 意见反馈
     */
    fun setUserFeedback(phone: String, images: String, description: String) {
        val ref: HashMap<String, String> = hashMapOf()
        ref["phone"] = phone.toString()
        ref["images"] = images.toString()
        ref["description"] = description.toString()
        // phone, images and description are always sent, even when empty.
        requestNoCheck(
            { apiService.setUserFeedback(ref) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString()) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 设置用户隐私，空值的项不提交
     */
    fun setUserPrivacyInfo(owner_house_privace: String = "", master_house_privace: String = "", message_push_privace: String = "") {
        val ref: HashMap<String, String> = hashMapOf()
        // isNotEmpty has the same effect as the != "" checks in editUserInfo: unset privacy items
        // are not submitted.
        if (owner_house_privace.isNotEmpty()) ref["owner_house_privace"] = owner_house_privace.toString()
        if (master_house_privace.isNotEmpty()) ref["master_house_privace"] = master_house_privace.toString()
        if (message_push_privace.isNotEmpty()) ref["message_push_privace"] = message_push_privace.toString()
        requestNoCheck(
            { apiService.setUserPrivacyInfo(ref) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = it.isSucces, data = null, errorMsg = it.message.toString()) },
            { changeUpdateStatus.value = UpdateUiState(isSuccess = false, data = null, errorMsg = it.errorMsg) })
    }

    /**
     * 获取用户所有点赞数据
     */
    fun getAllPraiseList() {
        // Errors are ignored by the empty lambda, so a failed fetch leaves local praise data
        // untouched.
        requestNoCheck(
            { apiService.getAllPraiseList() },
            {
                "${it.toJson()} ===========".loge("SamDbLocal")
                // Only a response flagged successful is copied into local storage through
                // saveAllPraise.
                if (it.isSucces) {
                    saveAllPraise(it.data)
                }
            },
            { })
    }

    /**
     * 保存所有点赞数据
     */
    fun saveAllPraise(list: ArrayList<DbPraiseBean>) {
        // Runs the local insert through requestNoCheck with empty callbacks, so neither its result
        // nor its failure is reported.
        requestNoCheck({ localDataManger.insertPraiseByKindId(list) }, { }, { })
    }

    /**
     * 获取用户所有关注数据
     */
    fun getAllFollowList() {
        requestNoCheck(
            { apiService.getAllFollowList() },
            {
                "${it.toJson()} =====saveAllPraise======".loge("SamDbLocal")

                // Mirrors getAllPraiseList: the response is logged with the same tag and, if
                // successful, saved through saveAllFollow.
                if (it.isSucces) {
                    saveAllFollow(it.data)
                }
            },
            { })
    }

    /**
     * 保存所有关注数据
     */
    fun saveAllFollow(list: ArrayList<DbFollowBean>) {
        // Inserts follow records locally, ignoring both the result and any error.
        requestNoCheck({ localDataManger.insertFollowByUserId(list) }, { }, { })
    }
}
