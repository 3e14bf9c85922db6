/*
 * Receives WeChat payment callbacks and passes the result on through eventViewModel. The launch
 * intent, and each later intent, goes to the IWXAPI, which then calls onReq or onResp. Only
 * responses whose type is 5 are handled, and only those close the activity.
 */
package com.zalbevex.myy.dev.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.eventViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent rather than the launch one.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onResp(resp: BaseResp) {
        if (resp.type == 5) {
            // Only errCode 1, -1 and -2 post an event, and each event carries that same code. Any
            // other code posts nothing, but the activity still finishes.
            when (resp.errCode) {
                1 -> eventViewModel.evenEval.value =
                    EventBean(eventViewModel.EVENT_PAY_GET_CODE, 1)
                -1 -> eventViewModel.evenEval.value =
                    EventBean(eventViewModel.EVENT_PAY_GET_CODE, -1)
                -2 -> eventViewModel.evenEval.value =
                    EventBean(eventViewModel.EVENT_PAY_GET_CODE, -2)
            }
            finish()
        }
    }
}
