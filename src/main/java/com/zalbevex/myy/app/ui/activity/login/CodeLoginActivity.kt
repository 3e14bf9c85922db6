/*
 * Runs a login screen that signs in with a phone number and an SMS verification code. The input
 * view reports the typed phone through phoneStr and send taps through click, which stores the
 * phone and asks the view model for a code. A successful send restarts a 60-second countdown. The
 * login tap checks the privacy box and the code length before calling loginReq. createObserver
 * routes login results and the close-page event.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.loginStatus
import com.zalbevex.myy.app.ext.showAnimation
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.databinding.ActivityCodeLoginBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.zalbevex.myy.widget.login.LoginInputView
import com.zalbevex.myy.widget.login.LoginVerifyEditText
import com.lxj.xpopup.util.KeyboardUtils
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat

class CodeLoginActivity : BaseActivity<RequestLoginViewModel, ActivityCodeLoginBinding>(),
    LoginInputView.SendClickOrFocusListener, LoginVerifyEditText.InputCompleteListener {
    /**
     * Set by phoneStr and click, and an empty value keeps the login button disabled through
     * showStatus.
     */
    var phone: String = ""
    var code: String = ""

    override fun layoutId(): Int = R.layout.activity_code_login

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.loginInputView.setSendClickOrFocusListener(this)
        mDatabind.loginInputView.editInputPhone?.requestFocus(1000)
        mDatabind.tvPhoneLogin.clickNoRepeat {
            if (!mDatabind.loginPrivacyView.isCheck) {
                toast(getString(R.string.pls_check_privacy))
                return@clickNoRepeat
            }
             // The code is read again on each tap rather than taken from complete, so edits made
             // after the code is complete are still sent.
             code = mDatabind.verifyEditTextCode.getContent()
            // A code shorter than four characters, such as "123", shakes the code field and stops
            // before any request.
            if (code.length < 4) {
                toast("请输入验证码")
                mDatabind.verifyEditTextCode.showAnimation()
                return@clickNoRepeat
            }
            mViewModel.loginReq(phone, code)
        }
        mDatabind.layoutTopShow.findViewById<TextView>(R.id.tvShowTitle).text = "手机验证码"
        mDatabind.verifyEditTextCode.addInputCompleteListener(this)
        mDatabind.ivBtnBack.clickNoRepeat { finish() }
    }

    override fun focus(isFocus: Boolean) {
        if (isFocus) {
            // Only gaining focus matters: the code field loses focus when the phone field takes
            // it, and losing focus does nothing.
            mDatabind.verifyEditTextCode.clearFocus()
        }
    }

    override fun phoneStr(phone: String) {
        // Trimming happens before the emptiness check, so input made only of whitespace leaves the
        // button disabled.
        this.phone = phone.trim()
        showStatus()
    }

    override fun click(phone: String) {
        this.phone = phone
        mViewModel.phoneCode(this.phone, ChangeSendCode.PhoneLogin.action)
        showStatus()
    }

    /**
     * Null content is ignored. Otherwise the keyboard is hidden and focus is dropped so the login
     * button can be reached.
     */
    override fun complete(content: String?) {
        content?.let {
            showStatus()
            mDatabind.verifyEditTextCode.clearFocus()
            KeyboardUtils.hideSoftInput(mDatabind.tvPhoneLogin)
        }
    }

    private fun showStatus() {
        // Only emptiness is checked here, and the code length is left to the login tap.
        val bool = phone != ""
        mDatabind.tvPhoneLogin.isEnabled = bool
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.resSend.observe(this) { result: UpdateUiState<Map<String, String>> ->
            if (result.isSuccess) {
                logi("获取验证码成功", "SamLogin")
                mDatabind.verifyEditTextCode.showKeyBoard()
                // Cancelling first means a second successful send restarts the count from 60
                // seconds.
                sendCodeTimer.cancel()
                sendCodeTimer.start()
            } else {
                logi(result.errorMsg, "SamLogin")
                toast(result.errorMsg.toString())
            }
        }
        mViewModel.oneKeyOrWeChatOrLogin.observe(this) { loginRes ->
            loginStatus(loginRes)
        }
        eventViewModel.changePageStatus.observe(this) { value ->
            logi(value.toString(), "SamClose")
            // Any other page-status value is only logged.
            if (value == eventViewModel.EVENT_LOGIN_CLOSE_PAGE) finish()
        }
    }

    private val sendCodeTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are shown, so 59999 ms left gives "59s".
            mDatabind.loginInputView.setSendOrTip("${millisUntilFinished / 1000}s")
        }

        override fun onFinish() {
            mDatabind.loginInputView.setSendOrTip("重新发送", true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from touching the binding after the activity is destroyed.
        sendCodeTimer.cancel()
    }
}
