/*
 * Shows a login-choice screen that, once laid out, tries JVerification one-key login and otherwise
 * leaves the user to choose code login. Both buttons refuse to act until the privacy box is
 * checked, shaking its layout instead. A one-key token from loginAuth, or a WeChat code arriving
 * on eventViewModel.evenEval, goes to mViewModel.loginJgOrWeChat, and its result on
 * oneKeyOrWeChatOrLogin hides the loading popup and is passed to loginStatus. A close event on
 * changePageStatus finishes the screen.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.loginStatus
import com.zalbevex.myy.app.ext.showAnimation
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.util.JVerificationUtils
import com.zalbevex.myy.databinding.ActivityLoginSelectBinding
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.ToastUtils

class LoginSelectActivity : BaseActivity<RequestLoginViewModel, ActivityLoginSelectBinding>() {

    override fun layoutId() = R.layout.activity_login_select

    override fun getLoadSirRootView(): View = mDatabind.rootView


    override fun onResume() {
        super.onResume()
        // Posted so it runs after pending layout, each time this screen resumes the LoadSir layer
        // is switched back to content.
        mDatabind.rootView.post {
            loadSirSuc()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Auth is started only after the root view is laid out, with the loading state shown
        // first; every non-success path in loginAuth switches back to content.
        mDatabind.rootView.post {
            loadSirLoading()
            loginAuth()
        }

        intent?.extras?.let {
            it.getString("isJump").orEmpty().logi("SamJump")
        }

        mDatabind.tvBtnOneKeyLogin.clickNoRepeat {
            if (!mDatabind.loginPrivacyView.isCheck) {
                toast(getString(R.string.pls_check_privacy))
                mDatabind.loginPrivacyView.privacyLayout?.showAnimation()
                return@clickNoRepeat
            }
            // When the SDK reports one-key verification unavailable, code login is opened instead
            // of calling loginAuth.
            if (!JVerificationInterface.checkVerifyEnable(appContext)) {
                startActNotCheck(CodeLoginActivity::class.java)
                return@clickNoRepeat
            }
            this.loginAuth()
        }
        mDatabind.tvPhoneLogin.clickNoRepeat {
            if (!mDatabind.loginPrivacyView.isCheck) {
                ToastUtils.showShort(getString(R.string.pls_check_privacy))
                mDatabind.loginPrivacyView.privacyLayout?.showAnimation()
                return@clickNoRepeat
            }
            startActNotCheck(CodeLoginActivity::class.java)
        }
    }

    override fun createObserver() {
        super.createObserver()
        eventViewModel.changePageStatus.observe(this, Observer {
            if (it == eventViewModel.EVENT_LOGIN_CLOSE_PAGE) {

                finish()
            }
        })

        eventViewModel.evenEval.observe(this) { it ->
            when (it.evalStr) {
                eventViewModel.EVENT_LOGIN_GET_WECHAT_CODE -> {
                    it.evalContent.toString().plus(" |||||||").logi("SamLogin")
                    // evalContent is cast straight to String; the extra argument 1 separates this
                    // WeChat call from the one-key call in loginAuth, which passes only the token.
                    it.evalContent?.let { content ->
                        val code = content as String
                        mDatabind.tvBtnOneKeyLogin.post {
                            loadingPopup.setTitle("登录中...").show()
                        }
                        mViewModel.loginJgOrWeChat(code, 1)
                    }
                }
                eventViewModel.EVENT_PAY_GET_CODE -> {
                    it.evalContent.toString().plus("====PayWeChat").logi("SamPay")
                }
                eventViewModel.EVENT_JUMP_CODE_ACT -> {
                    startActNotCheck(CodeLoginActivity::class.java)
                }
            }
        }

        // Receives results from both the one-key and WeChat paths; the second argument to
        // loginStatus is always true here.
        mViewModel.oneKeyOrWeChatOrLogin.observe(this) {
            loadingPopup.dismiss()
            loginStatus(it, true)
        }
        eventViewModel.changePageStatus.observe(this) {
            it.toString().logi("SamClose")
            if (it == eventViewModel.EVENT_LOGIN_CLOSE_PAGE) {
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the SDK's authorization page if it is still showing when this activity goes away.
        JVerificationInterface.dismissLoginAuthActivity()
    }

    //授权登录
    private fun loginAuth() {
        // Both checks are read up front; the SDK auth page is opened only when both are true.
        val isInit = JVerificationInterface.isInitSuccess()
        val enable = JVerificationInterface.checkVerifyEnable(appContext)
        mDatabind.tvBtnOneKeyLogin.post {
            loadingPopup.setTitle("").show()
        }
        if (isInit && enable) {
            // The popup is dismissed before the SDK page opens, and the callback shows it again
            // only for code 6000.
            mDatabind.tvBtnOneKeyLogin?.post {
                loadingPopup.dismiss()
            }
            JVerificationUtils.setUIConfig()
            // Popup changes in this callback are posted to the button's view so they run on the UI
            // thread; content carries the token passed on for 6000, and operator is not used.
            JVerificationInterface.loginAuth(appContext, true) { code, content, operator ->
                when (code) {
                    6000 -> {
                        mDatabind.tvBtnOneKeyLogin?.post {
                            loadingPopup.setTitle("登录中...").show()
                        }
                        mViewModel.loginJgOrWeChat(content)
                        //授权成功，loginToken，返回登录验证token
                    }
                    2005 -> {
                        mDatabind.tvBtnOneKeyLogin?.post {
                            loadingPopup.dismiss()
                        }
                        toast("请求超时")
                        loadSirSuc()
                        //超时
                    }
                    else -> {
                        mDatabind.tvBtnOneKeyLogin?.post {
                            loadingPopup.dismiss()
                        }
                        loadSirSuc()
                    }
                }
            }

        } else {
            // With the SDK not ready, the popup and loading layer are cleared so the two buttons
            // stay usable.
            mDatabind.tvBtnOneKeyLogin?.post {
                loadingPopup.dismiss()
            }
            loadSirSuc()
        }
    }

    /**
     * Turns on the LoadSir wrapping of getLoadSirRootView that loadSirLoading and loadSirSuc
     * switch between.
     */
    override fun isLoadSir() = true

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

}
