/*
 * Settings menu entries in declaration order, each with its Chinese label in str.
 */
package com.zalbevex.myy.data.model.enums

enum class SettingMenu(var str:String) {

    MeCollect("我的点赞"),
    MeWallet("我的钱包"),
    UserDetail("个人资料"),
    Safety("账户安全"),
    PrivateUser("隐私"),
    FeedBack("反馈建议"),
    AboutMe("关于猫久夕"),
    ClearCache("清理缓存"),
    OutLogin("退出登录")
}
