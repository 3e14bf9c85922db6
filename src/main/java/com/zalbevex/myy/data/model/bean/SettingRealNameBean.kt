package com.zalbevex.myy.data.model.bean

//编辑 实名认证
class SettingRealNameBean(var idcard_name:String,var idcard_num:String) {

}
