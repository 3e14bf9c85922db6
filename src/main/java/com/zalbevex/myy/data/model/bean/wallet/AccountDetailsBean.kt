package com.zalbevex.myy.data.model.bean.wallet

/**
 * 账户明细（猫币流水）
 * trade_kind is "income" or "cost"; trade_type names the kind of trade (ALMS_INCOME, ALMS_COST,
 * RECHARGE...), trade_type_format is its display text.
 */
data class AccountDetailsBean(
    var trade_log_id: String = "",
    var trade_kind: String = "",
    var trade_type: String = "",
    var trade_type_format: String = "",
    var trade_coin: String = "",
    var create_time: String = ""
)
