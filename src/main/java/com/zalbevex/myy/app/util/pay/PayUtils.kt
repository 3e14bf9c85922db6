/*
 * Starts WeChat and Alipay payments and Alipay authorization, and reports Alipay outcomes to the
 * shared eventViewModel.evenEval. startAliPay and startAliAuth run the Alipay SDK on a new thread
 * and hand its result map to mHandler, which parses it with PayResult and posts EVENT_PAY_GET_CODE
 * with 1 or -1. startAliAuthMIni instead gets its result through an OpenAuthTask callback and
 * posts EVENT_LOGIN_GET_ALIPAY_CODE with the auth code. startWechatPay builds and sends a PayReq
 * from a WxPayBean and posts no event. checkAliPayInstalled checks whether an activity resolves
 * the Alipay URI scheme.
 */
package com.zalbevex.myy.app.util.pay

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.util.pay.alipay.PayResult
import com.zalbevex.myy.app.util.pay.wechat.WxPayBean
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.util.code.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import java.util.HashMap

object PayUtils {

    private const val SDK_PAY_FLAG = 1
    /**
     * Same value as SDK_PAY_FLAG, so auth results go through the same branch in mHandler, are
     * parsed as PayResult and are posted as EVENT_PAY_GET_CODE.
     */
    private const val SDK_AUTH_FLAG = 1

    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Built without a Looper, so its callback runs on the thread that first initializes PayUtils;
     * returning false lets the message also reach the handler's own handleMessage.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            SDK_PAY_FLAG -> {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus // 支付结果
                // Only status "9000" posts 1; any other status posts -1.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.i("SamPay", "购买成功！！$resultInfo")
                    eventViewModel.evenEval.value =
                        EventBean(eventViewModel.EVENT_PAY_GET_CODE, 1)
                } else {
                    Log.i("SamPay", "购买失败！！$resultInfo $payResult")
                    eventViewModel.evenEval.value =
                        EventBean(eventViewModel.EVENT_PAY_GET_CODE, -1)
                }
            }
        }
        false
    })

    fun startWechatPay(context: Context?, wxPayBean: WxPayBean) {
        // A new IWXAPI is created and registered on every call.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, WX_APP_ID)
        api.registerApp(WX_APP_ID)
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = wxPayBean.partnerid
        req.prepayId = wxPayBean.prepayid
        req.packageValue = "Sign=WXPay"
        req.nonceStr = wxPayBean.noncestr
        req.timeStamp = wxPayBean.timestamp
        req.sign = wxPayBean.sign

        api.sendReq(req)
    }

    fun startAliPay(activity: Activity?, orderInfo: String?) {
        // Runs off the calling thread because payV2 blocks until the Alipay flow ends; the result
        // map reaches mHandler as msg.obj.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun startAliAuth(activity: Activity?, authInfo: String?) {
        val authRunnable = Runnable {
            val authTask = AuthTask(activity)
            val result = authTask.authV2(authInfo, true)
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val authThread = Thread(authRunnable)
        authThread.start()
    }

    fun checkAliPayInstalled(): Boolean {
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Throws when no activity handles the Alipay scheme
        val componentName: ComponentName = intent.resolveActivity(appContext.packageManager)
        return true
    }

    fun startAliAuthMIni(activity: Activity?) {
        //商家申请的唯一标示appScheme，拉起支付宝时需要
        val appScheme = "__alipaysdkdemo__"
        // The single "url" entry is the authorization page given to OpenAuthTask as its auth
        // parameters.
        val authParam: MutableMap<String?, String?>? = HashMap()
        authParam!!["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        val weakAct = WeakReference(activity)
        val authTask = OpenAuthTask(weakAct.get())
        authTask.execute(
            appScheme,
            OpenAuthTask.BizType.AccountAuth,
            authParam,
            OpenAuthTask.Callback { resultCode: Int, resultMsg: String?, bundle: Bundle ->
                if (resultCode == 9000 && resultMsg == "OK") {
                    val result = bundle.getString("auth_code", "")
                    if (result != "") {
                        eventViewModel.evenEval.value =
                            EventBean(eventViewModel.EVENT_LOGIN_GET_ALIPAY_CODE, result, 1)
                    } else {
                        eventViewModel.evenEval.value =
                            EventBean(eventViewModel.EVENT_LOGIN_GET_ALIPAY_CODE, "", -1)
                    }
                } else {
                    eventViewModel.evenEval.value =
                        EventBean(eventViewModel.EVENT_LOGIN_GET_ALIPAY_CODE, "", -1)
                }
                // Logged after the event is posted, for every outcome.
                LogUtils.iTag(
                    "SamAuth", String.format(
                        "结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMsg,
                        bundleToString(bundle)
                    )
                )
            }, true
        )
    }

    /**
     * A null bundle gives "null"; otherwise each entry becomes one line, so a bundle holding
     * auth_code=abc yields "auth_code=>abc\n".
     */
    private fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            sb.append(key).append("=>").append(bundle[key]).append("\n")
        }
        return sb.toString()
    }

}
