package com.zalbevex.myy.app.util

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.cyleto.common.base.appContext
import com.zalbevex.myy.R

/**
 * Look of the JVerification one-key login page, set before each loginAuth: the app's own views on
 * it, the "验证码登录" text and the WeChat icon tagged "weChatLogin" (App gives them their clicks).
 */
object JVerificationUtils {

    @JvmStatic
    fun setUIConfig() {
        val size = (44 * appContext.resources.displayMetrics.density).toInt()
        val codeLogin = TextView(appContext).apply {
            text = "验证码登录"
            gravity = Gravity.CENTER
            setPadding(0, size / 4, 0, size / 4)
        }
        val weChat = ImageView(appContext).apply {
            tag = "weChatLogin"
            setImageResource(R.drawable.ic_login_wechat)
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
        JVerificationInterface.setCustomUIWithConfig(
            JVerifyUIConfig.Builder().addCustomView(codeLogin, false, null).addCustomView(weChat, false, null).build()
        )
    }
}
