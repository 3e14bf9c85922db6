/*
 * Receives WeChat SDK callbacks. IWXAPI.handleIntent, called from onCreate and onNewIntent, parses
 * the intent and calls onReq or onResp on this activity. An auth response posts its code to
 * eventViewModel.evenEval as an EVENT_LOGIN_GET_WECHAT_CODE event, and every response then closes
 * the activity.
 */
package com.zalbevex.myy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.event.EventBean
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
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (api != null) {
            api?.handleIntent(intent, this)
        }
    }

    /**
     * The new intent is handled before super, and getIntent() still returns the first intent
     * because setIntent is not called.
     */
    protected override fun onNewIntent(intent: Intent) {
        if (api != null) {
            api?.handleIntent(intent, this)
        }
        super.onNewIntent(intent)
    }

    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            var code = resp.code
            eventViewModel.evenEval.setValue(EventBean(eventViewModel.EVENT_LOGIN_GET_WECHAT_CODE, code))
        }
        finish()
    }

    /**
     * Back finishes the activity at once and returns true so that default key handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
