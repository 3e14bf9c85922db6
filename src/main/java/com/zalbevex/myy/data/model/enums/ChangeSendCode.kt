/*
 * Each constant pairs a Chinese display label with a lowercase action string, such as "login" for
 * PhoneLogin.
 */
package com.zalbevex.myy.data.model.enums

enum class ChangeSendCode(var str:String,var action:String) {

    PhoneLogin("手机号验证码登录","login"),
    BindWeChatPhone("微信绑定手机","bind"),
    ChangePhone("更换手机","change"),
    CheckForChange("更换新手机校验","check_for_change"),
    CheckForAlipayBind("绑定支付宝校验","check_for_alipay_bind"),
    AccountCancel("注销账号","destroy")
}
