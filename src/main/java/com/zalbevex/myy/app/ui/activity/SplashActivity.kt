/*
 * Shows a splash layout and, after a 200 ms delay, routes the user. If the privacy statement has
 * not been accepted, a full-screen dialog must be accepted before the app is initialised;
 * otherwise routing by login state starts directly. Logged-in users open MainActivity, while
 * others trigger a login pre-fetch and then open LoginSelectActivity whatever its result. Pending
 * Handler callbacks are dropped in onDestroy so the delayed block cannot run after the activity is
 * gone.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.zalbevex.myy.App
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.HookMacAddressUtils
import com.zalbevex.myy.widget.dialog.FullPrivacyStatementDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : AppCompatActivity(), CancelAdapt {
    private val handle = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        showLaunch()
    }

    override fun onDestroy() {
        // Removing all callbacks stops the delayed routing from starting screens if the splash
        // closes within the 200 ms.
        handle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showLaunch() {
        handle.postDelayed(
            {
                if (!CacheUtil.isPrivacyStatement) {
                    //临时禁用MAC获取
                    HookMacAddressUtils.hookMacAddress(applicationContext)
                    HookMacAddressUtils.hookMacAddress(this)

                    XPopup.Builder(appContext)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(FullPrivacyStatementDialog(this) {
                            basePopupView.dismissWith {
                                // A result of 0 means acceptance: consent is saved, the hook is
                                // closed, and App.initApp runs before routing. Any other value
                                // finishes the splash without saving consent, so the dialog
                                // appears again on the next launch.
                                if (it == 0) {
                                    CacheUtil.setIsPrivacyStatement(true)
                                    HookMacAddressUtils.closeHookMacAddress()
                                    App.instance.initApp()
                                    changeLogin()
                                } else {
                                    finish()
                                }
                            }
                        }).also { basePopupView = it }.show()
                } else {
                    changeLogin()
                }
            }, 200
        )
    }

    lateinit var basePopupView: BasePopupView

    fun changeLogin() {
        if (CacheUtil.isLogin) {
            jumpMain()
        } else {
            // preLogin gets a 2000 ms timeout; the callback navigates regardless of code, which is
            // only logged.
            JVerificationInterface.preLogin(this, 2000) { code, message ->
                logi("[$code]message=$message", "SamTag")
                val bundle = Bundle()
                // These extras tell LoginSelectActivity that it was opened from the splash screen.
                bundle.putBoolean("isLoginChange", true)
                bundle.putString("isJump", "Splash")
                this.startActNotCheck(LoginSelectActivity::class.java, bundle)
                finish()
            }
        }
    }

    //前往主界面
    private fun jumpMain() {
        logi("start jump", "SamJump")
        this.startActNotCheck(MainActivity::class.java)
        finish()
    }
}
