/*
 * Collects a new phone number and requests a verification code for it, then hands the number on to
 * PhoneCheckSendCodeActivity. The change type read from the intent extras picks the ChangeSendCode
 * action sent with the request, and it is forwarded together with the number. PhoneTextWatcher
 * reports each edit back: the next button is enabled only when the watcher judges the number
 * valid, and the trimmed text is kept in inputPhoneNum. A successful resSend result opens the next
 * screen. The page closes on back or when eventViewModel broadcasts EVENT_LOGIN_CLOSE_PAGE.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.databinding.ActivityChangePhoneBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.zalbevex.myy.widget.phone.PhoneTextWatcher
import com.zalbevex.myy.widget.phone.TextChangeCallback
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible

/**
 * 绑定手机Activity
 */
class ChangePhoneNumActivity : BaseActivity<RequestLoginViewModel, ActivityChangePhoneBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_change_phone
    }
    //手机号
    var inputPhoneNum: String = ""
    /**
     * Holds the name of a ChangeSendCode constant. getSendCode passes it to valueOf, so it must
     * match an enum name exactly or valueOf throws IllegalArgumentException.
     */
    var typeStr:String = ChangeSendCode.BindWeChatPhone.name
    private val phoneTextWatcherSpace = PhoneTextWatcher()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        intent?.extras?.let {
            // If extras exist but lack the key, BindWeChatPhone is used; with no extras at all,
            // the field's initial value stays.
            typeStr = it.getString(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.BindWeChatPhone.name)
            if (typeStr==ChangeSendCode.BindWeChatPhone.name||typeStr==ChangeSendCode.BindWeChatPhone.name){
                mDatabind.layoutTop.findViewById<TextView>(R.id.tvShowTitle).setText("请输入新手机")
            }else if (typeStr==ChangeSendCode.ChangePhone.name){
                mDatabind.layoutTop.findViewById<TextView>(R.id.tvShowTitle).setText("请输入新手机")
            }
        }
        mDatabind.ivBtnBack.visible()
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
        //获取验证码
        mDatabind.tvBtnNext.clickNoRepeat {
            // This only catches empty input, because the watcher normally keeps the button
            // disabled until the number is valid.
            if(inputPhoneNum==""){
                toast("请输入手机号")
                return@clickNoRepeat
            }
            getSendCode()
        }
        //监听手机号
        mDatabind.editInputPhone.addTextChangedListener(phoneTextWatcherSpace)
        phoneTextWatcherSpace.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                mDatabind.tvBtnNext.isEnabled = isPhoneNumberValid
                s?.let {
                    // The trimmed text is both the value sent with the code request and the value
                    // passed to the next screen.
                    inputPhoneNum = it.trim()
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        // 发送验证码结果
        mViewModel.resSend.observe(this) { data ->
            if (data.isSuccess) {
                // Only success moves on; a failure is just logged, so no message is shown to the
                // user here.
                jumpCode()
            } else {
                "${data.errorMsg}".logi("SamLogin")
            }
        }
        //用于接收登录成功关闭所有页面
        eventViewModel.changePageStatus.observe(this, {
            "$it".logi("SamClose")
            when (it) {
                // Any other event value is ignored.
                eventViewModel.EVENT_LOGIN_CLOSE_PAGE -> { finish() }
            }
        })
    }


    private fun jumpCode(){
        val bundle = Bundle()
        bundle.putString(eventViewModel.INTENT_PHONE_NUM,inputPhoneNum)
        bundle.putString(eventViewModel.INTENT_CHANGE_TYPE,typeStr)
        startActNotCheck(
            PhoneCheckSendCodeActivity::class.java,
            bundle)
    }

    /**
     * 发送验证码
     */
    private fun getSendCode() {
        // For example, typeStr "ChangePhone" resolves to ChangeSendCode.ChangePhone, and its
        // action is sent with the number.
        val action = ChangeSendCode.valueOf(typeStr).action
        mViewModel.phoneCode(
           inputPhoneNum,
           action
        )
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }


}
