/*
 * Sends an SMS verification code for a phone number, then runs one follow-up request for the typed
 * code, chosen by typeMenu: bind a phone, change a phone, cancel the account, or verify the code
 * before a later step. initView reads the type and number from the intent extras and either sends
 * a code or only starts the countdown. complete() hands the code to RequestLoginViewModel or
 * RequestSettingViewModel. createObserver turns their results into toasts, cached credentials,
 * navigation and finish(). The 60-second sendCodeTimer and isEnable together decide when resending
 * is allowed.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.activity.viewModels
import com.zalbevex.myy.App
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.databinding.ActivityChangeSendcodeBinding
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.login.LoginVerifyEditText
import com.cyleto.common.ext.view.clickNoRepeat
import com.zalbevex.myy.app.util.KeyboardUtils

/**
 * 解除等操作时验证手机号
 */
class PhoneCheckSendCodeActivity : BaseActivity<RequestLoginViewModel,ActivityChangeSendcodeBinding>(), LoginVerifyEditText.InputCompleteListener {

    /**
     * Used only for the account-cancel request and for observing its result.
     */
    private val mUserSettingViewModel:RequestSettingViewModel by viewModels()
    //是否允许点击发送功能
    var isEnable = false
    //获取验证码类型
    var typeMenu = ChangeSendCode.BindWeChatPhone
    //手机号
    var phoneNum = ""

    override fun layoutId() = R.layout.activity_change_sendcode

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            val typeStr = it.getString(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.BindWeChatPhone.name)
            phoneNum = it.getString(eventViewModel.INTENT_PHONE_NUM, "")
            typeMenu = ChangeSendCode.valueOf(typeStr)
        }
        getStatusBarRelativeLayout(mDatabind.toolbar)
        // With no number passed in, getSendCode runs phoneCode with the empty phoneNum. Otherwise
        // only the countdown starts, so the resend button stays locked for the full 60 seconds.
        if(phoneNum =="") {
            //未从上级传来手机号,则直接发送验证码
            getSendCode()
        } else {
            // The previous page has just sent the code, so only its countdown starts here.
            sendCodeTimer.start()
        }
        initListener()
        // CheckForChange, CheckForAlipayBind and any other type fall to the else title.
        val title = when (typeMenu) {
            ChangeSendCode.BindWeChatPhone -> {
                "绑定手机号"
            }
            ChangeSendCode.ChangePhone -> {
                "更换手机中"
            }
            ChangeSendCode.AccountCancel -> {
                "账户注销"
            }
            else -> "登录"
        }
        // The title view is found inside the included layoutTop rather than bound directly.
        mDatabind.layoutTop.findViewById<TextView>(R.id.tvShowTitle).text = title
    }


    private fun initListener() {
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.tvBtnSendCode.clickNoRepeat {
            // Taps during the countdown are ignored. isEnable is cleared and the button disabled
            // before sending, and only the timer's onFinish turns it back on.
            if (isEnable) {
                isEnable = false
                showBtnEnable()
                getSendCode()
            }
        }
        mDatabind.verifyEditTextCode.addInputCompleteListener(this@PhoneCheckSendCodeActivity)
    }

    //获取验证码
    private fun getSendCode() {
        // The countdown starts before the request, so it runs even when sending fails.
        sendCodeTimer.start()
        mDatabind.verifyEditTextCode.showKeyBoard()
        mViewModel.phoneCode(phoneNum, typeMenu.action)
    }

    //定时器
    private val sendCodeTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        // millisUntilFinished / 1000 is integer division; for example, 42300 ms left shows 42.
        override fun onTick(millisUntilFinished: Long) {
            mDatabind.tvBtnSendCode.text = "重新发送 (${millisUntilFinished / 1000})"
        }

        // Re-enables the button and restores its label once the 60 s have passed.
        override fun onFinish() {
            isEnable = true
            showBtnEnable()
        }
    }

    //更改按钮显示状态
    fun showBtnEnable() {
        mDatabind.tvBtnSendCode.isEnabled = isEnable
        mDatabind.tvBtnSendCode.text = "发送验证码"
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            //获取验证码
            resSend.observe(this@PhoneCheckSendCodeActivity) { resp ->
                if (resp.isSuccess) {
                    // The hint says a code was sent only when this page sent it itself, because
                    // the phone number was empty.
                    if (phoneNum == ""){
                        //上级没有穿手机号,证明不是更改手机号页面上级传来的,自己发送的验证码
                        mDatabind.tvEditHint.text = "验证码已发送,请注意查收!"
                    }else{
                        mDatabind.tvEditHint.text = ""
                    }
                } else {
                    toast("${resp.errorMsg}")
                }
            }

            // Result of phoneCheck for the two check types. On success, CheckForChange opens
            // ChangePhoneNumActivity with type ChangePhone, CheckForAlipayBind posts a
            // certification event carrying its action, and both close this page. On failure the
            // page stays open for another try.
            phoneCodeVer.observe(this@PhoneCheckSendCodeActivity) {
                if(it.isSuccess){
                    if (typeMenu == ChangeSendCode.CheckForChange){
                        val bundle = Bundle()
                        bundle.putString(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.ChangePhone.name)
                        startAct(ChangePhoneNumActivity::class.java, bundle)
                    }else if (typeMenu == ChangeSendCode.CheckForAlipayBind){
                        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CODE_CERTIFICATION,typeMenu.action)
                    }
                    finish()
                }else{
                    toast("验证出错!")
                }
            }

            //注销账户
            mUserSettingViewModel.changeUpdateStatusMap.observe(this@PhoneCheckSendCodeActivity){
                // The loading dialog opened in complete() is dismissed whatever the outcome.
                loadingPopup.dismiss()
                if (it.isSuccess){
                    toast("注销完成")
                    App.instance.jumpLogin()
                }else{
                    toast(it.errorMsg)
                }
            }
        }

        // Another page can close this one by posting the cancellation-close event.
        eventViewModel.evenEval.observe(this@PhoneCheckSendCodeActivity){
            if (it.evalStr == eventViewModel.EVENT_CANCELLATION_CLOSE_PAGE){
                finish()
            }
        }

        // Handles the result of bindPhone and changePhone. On failure only the loading dialog is
        // dismissed and no message is shown.
        mViewModel.updateBindStatusEvent.observe(this@PhoneCheckSendCodeActivity){//绑定手机号回调
            loadingPopup.dismiss()
            if (it.isSuccess){
                when(typeMenu){
                    ChangeSendCode.BindWeChatPhone ->{
                        toast("绑定成功!")
                        @Suppress("UNCHECKED_CAST")
                        (it.data as Map<String, Any>?)?.apply {
                            // Values go through string templates, so a missing key is stored as
                            // the text "null".
                            CacheUtil.setToken("${this["token"]}")
                            CacheUtil.setUserId("${this["user_id"]}")
                            CacheUtil.setImToken("${this["im_token"]}")
                        }
                        // Login state is saved only inside the delayed block in jumpSuccess, not
                        // here.
                        jumpSuccess()
                    }
                    ChangeSendCode.ChangePhone ->{
                        toast("更换成功!")
                        eventViewModel.changePageStatus.value = eventViewModel.EVENT_LOGIN_CLOSE_PAGE
                        finish()
                    }
                    else ->{

                    }
                }
            }
        }
    }

    //绑定成功跳转首页
    private fun jumpSuccess(){
        // Runs 1000 ms later through the hint view's post queue, then marks the user logged in,
        // opens MainActivity and closes the login pages.
        mDatabind.tvEditHint.postDelayed({
            CacheUtil.setIsLogin(true)
            startAct(MainActivity::class.java)
            eventViewModel.changePageStatus.value = eventViewModel.EVENT_LOGIN_CLOSE_PAGE
            finish()
        }, 1000)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the views after the page is
        // destroyed.
        sendCodeTimer.cancel()
    }

    //验证码输入完成回调
    override fun complete(content: String?) {
        // A null code is ignored. Otherwise focus and the keyboard are dropped before the request
        // starts.
        if (content != null) {
            mDatabind.verifyEditTextCode.clearFocus()
            KeyboardUtils.hideSoftInput(mDatabind.tvEditHint)
            val bundle = intent.extras
            //输入完成后,根据页面类型执行不同的操作
            when(typeMenu){
                ChangeSendCode.BindWeChatPhone ->{
                    loadingPopup.setTitle("绑定中...").show()
                    mViewModel.bindPhone(phoneNum, content)
                }
                ChangeSendCode.ChangePhone ->{
                    loadingPopup.setTitle("更换手机中..").show()
                    mViewModel.changePhone(phoneNum, content)
                }
                ChangeSendCode.AccountCancel ->{
                    // Account cancel needs the extras; without them it returns without sending
                    // anything. A missing reason or description is sent as "0".
                    bundle?:return
                    loadingPopup.setTitle("注销中...").show()
                    mUserSettingViewModel.userDestroy(content,bundle.getString("reason","0"),bundle.getString("description","0"))
                }
                ChangeSendCode.CheckForChange, ChangeSendCode.CheckForAlipayBind ->{
                    // Both check types send the code with their own action, and the answer arrives
                    // in phoneCodeVer.
                    mViewModel.phoneCheck(content,typeMenu.action)
                }
                else ->{

                }
            }
        }
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

}
