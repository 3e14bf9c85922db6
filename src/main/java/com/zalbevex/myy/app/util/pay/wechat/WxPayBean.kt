package com.zalbevex.myy.app.util.pay.wechat

/**
 * 微信支付参数，由充值接口返回的 Map 逐项填入
 */
class WxPayBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
