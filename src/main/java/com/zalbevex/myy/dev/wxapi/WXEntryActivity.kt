/*
 * Receives WeChat SDK callbacks for sign-in. When the activity is created, and again on each new
 * intent, the intent goes to the IWXAPI, which calls back onReq or onResp. An authorization
 * response posts its code to eventViewModel as a login event, and every response closes the
 * activity.
 */
package com.zalbevex.myy.dev.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.eventViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API must be created before handleIntent. onNewIntent depends on this field, and its
        // ?. call does nothing while the field is null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        api?.handleIntent(intent, this)
        super.onNewIntent(intent)
    }


    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            val code = resp.code
            // Assigning value directly publishes the event straight away to whoever observes
            // evenEval.
            eventViewModel.evenEval.value =
                EventBean(eventViewModel.EVENT_LOGIN_GET_WECHAT_CODE, code)
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the activity at once instead of using the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onReq(baseReq: BaseReq) {}
}
