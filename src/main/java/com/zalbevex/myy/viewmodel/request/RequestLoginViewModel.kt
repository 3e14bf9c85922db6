/*
 * Sends login, phone-binding, phone-change, code-sending and code-check requests through
 * requestNoCheck, and turns each response or failure into an UpdateUiState posted on one of four
 * LiveData fields that the UI observes. Most methods serialize their parameter map to JSON, sign
 * that string inside the request block with RequestSign.sign, and send the signature together with
 * the map, while changePhone and phoneCheck send the map unsigned. Login results pass through
 * pass, which, like bindPhone, marks responses with code 603 or 604 as successful and keeps the
 * code. oneKeyOrWeChatOrLogin and updateBindStatusEvent are each fed by two methods, so an
 * observer can't tell which call produced a value.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.ApiResponseNotData
import com.zalbevex.myy.data.model.bean.LoginUserInfo
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.network.RequestSign
import com.cyleto.common.util.code.GsonUtils

class RequestLoginViewModel : BaseViewModel() {
    /**
     * Result of phoneCode: success carries an empty message, and failure carries the server
     * message or the error text.
     */
    var resSend = MutableLiveData<UpdateUiState<Map<String, String>>>()
    /**
     *  登录状态
     */
    var oneKeyOrWeChatOrLogin = MutableLiveData<UpdateUiState<LoginUserInfo>>()

    /**
     * 需要绑定手机号
     */
    var NeedBindPhoneNumInLogin = 604
    /** 需要去完善用户信息 */
    var NeedPerfectUserInfoInLogin = 603
    /**
     * Written by both bindPhone and changePhone, but only bindPhone puts response data or a code
     * into the state.
     */
    var updateBindStatusEvent = MutableLiveData<UpdateUiState<Map<String,String>>>() // 处理绑定状态的结果

    /**
     * 手机号码验证
     */
    var phoneCodeVer = MutableLiveData<UpdateUiState<Map<String,String>>>()


    /**
     * @param phoneNum String 手机号
     * @param code String 验证码
     */
    fun loginReq(phoneNum: String, code:String) {
        val map = HashMap<String, String>()
        // Spaces are removed before signing, so "123 456 7890" is sent and signed as "1234567890".
        map["phone"] = phoneNum.replace(" ","")
        map["code"] = code
        // 签名
        val dataStr: String = GsonUtils.toJson(map)
        requestNoCheck({
            val sign = RequestSign.sign(dataStr)
            apiService.login(sign,map)
        }, {
            pass(it)
        }, {

            // A transport or parse failure posts a failed state with the error's message and no
            // data.
            oneKeyOrWeChatOrLogin.setValue(UpdateUiState(false,null,it.message.toString()))
        })
    }

    /**
     * @param phoneNum String 手机号
     * @param code String 验证码
     */
    fun bindPhone(phoneNum: String, code:String) {
        val map = HashMap<String, String>()
        // Unlike loginReq, the phone number is sent exactly as given, spaces included.
        map["phone"] = phoneNum
        map["code"] = code
        // 签名
        val dataStr: String = GsonUtils.toJson(map)
        requestNoCheck({
            val sign = RequestSign.sign(dataStr)
            apiService.bindPlatformPhone(sign,map)
        }, {
            if(it.isSucces){
                updateBindStatusEvent.setValue(UpdateUiState(true,it.data,it.message))
            }else{
                // Codes 603 and 604 are posted as true with the response data, an empty message
                // and the code, so the observer can branch on the code instead of showing an
                // error.
                if(it.code == NeedPerfectUserInfoInLogin ||  it.code == NeedBindPhoneNumInLogin){
                    updateBindStatusEvent.setValue(UpdateUiState(true,it.data,"",it.code))
                }else{
                    updateBindStatusEvent.setValue(UpdateUiState(false,null,it.message))
                }
            }
        }, {
            updateBindStatusEvent.setValue(UpdateUiState(false,null,it.errorMsg))
        })
    }

    fun changePhone(phoneNum: String, code: String) {
        val map = HashMap<String, String>()
        map["phone"] = phoneNum
        map["code"] = code

        // No signature is computed, and success posts no data, only the server message.
        requestNoCheck({
            apiService.changePhone(map)
        }, {
            if(it.isSucces){
                updateBindStatusEvent.setValue(UpdateUiState(true,null,it.message))
            }else{
                updateBindStatusEvent.setValue(UpdateUiState(false,null,it.message))
            }
        }, {
            updateBindStatusEvent.setValue(UpdateUiState(false,null,it.errorMsg))
        })
    }

    fun phoneCode(phoneNum: String, action:String) {
        val map = HashMap<String, String>()
        // With an empty phone the key is left out entirely, so only action is sent and signed.
        if(phoneNum != ""){
            map["phone"] = phoneNum.replace(" ","")
        }

        map["action"] = action

        // 签名
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val dataStr: String = gson.toJson(map)

        requestNoCheck({
            val sign = RequestSign.sign(dataStr)
            apiService.sendCode(sign,map)
        }, {

            if(it.isSucces){
                resSend.setValue(UpdateUiState(it.isSucces,null,""))
            }else{
                resSend.setValue(UpdateUiState(it.isSucces,null,it.message.toString()))
            }


        }, {
            resSend.setValue(UpdateUiState(false,null,it.errorMsg.toString()))
        })
    }

    fun loginJgOrWeChat(token:String, type:Int = 0) {
        val map = HashMap<String, String>()
        map["token"] = token

        // 签名
        val dataStr: String = GsonUtils.toJson(map)
        requestNoCheck({
            val sign = RequestSign.sign(dataStr)
            // A type of 0 (the default) calls loginJG, and any other value calls loginWeChat, with
            // the same signed token map in both cases.
            if(type == 0){
                apiService.loginJG(sign,map)
            }else{
                apiService.loginWeChat(sign,map)
            }
        }, {
          pass(it)
        }, {
            oneKeyOrWeChatOrLogin.setValue(UpdateUiState(false,null,it.message.toString()))
        })
    }

    fun phoneCheck(code: String, action:String) {
        val map = HashMap<String, String>()
        map["code"] = code
        map["action"] = action

        requestNoCheck({
            apiService.phoneCheck(map)
        }, {
            if(it.isSucces){
                // On success the response data map is passed through, with the state's default
                // message.
                phoneCodeVer.setValue(UpdateUiState(true,it.data))
            }else{
                phoneCodeVer.setValue(UpdateUiState(false,null,it.message.toString()))
            }
        }, {

            phoneCodeVer.setValue(UpdateUiState(false,null,it.errorMsg.toString()))
        })
    }

    /**
     * Success posts the user info, codes 603 and 604 post true with the data and code, and any
     * other failure posts false with the server message.
     */
    private fun pass(it: ApiResponse<LoginUserInfo>) {
        if(it.isSucces){
            oneKeyOrWeChatOrLogin.setValue(UpdateUiState(true,it.data))
        }else{
            if(it.code == NeedPerfectUserInfoInLogin ||  it.code == NeedBindPhoneNumInLogin){

                oneKeyOrWeChatOrLogin.setValue(UpdateUiState(true,it.data,"",it.code))
            }else{
                oneKeyOrWeChatOrLogin.setValue(UpdateUiState(false,null,it.message))
            }
        }
    }

}
