/*
 * Receives WeChat SDK payment results. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onResp on this activity. A pay-type response with errCode -2,
 * -1 or 1 is posted unchanged to eventViewModel.evenEval as an EVENT_PAY_GET_CODE event.
 */
package com.zalbevex.myy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.event.EventBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (api != null) {
            api?.handleIntent(intent, this)
        }
    }

    // Handle the result delivered to the already running instance.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return this newer intent as well.
        setIntent(intent)
        if(api != null) {
            api?.handleIntent(intent, this)
        }
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three post nothing, yet the activity still finishes.
            // Responses of any other type skip both the post and the finish.
            when (resp.errCode) {
                -2 -> eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_PAY_GET_CODE, -2)
                -1 -> eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_PAY_GET_CODE, -1)
                1 -> eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_PAY_GET_CODE, 1)
            }
            finish()
        }
    }
}
