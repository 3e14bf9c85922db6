package com.zalbevex.myy.app.util.pay.alipay

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 Map 构造
 * resultStatus "9000" means paid; result is the signed result text and memo the message.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
