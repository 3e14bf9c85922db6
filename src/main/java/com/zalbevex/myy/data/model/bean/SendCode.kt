package com.zalbevex.myy.data.model.bean

/**
 * 设置类接口的返回
 * Callers only check the envelope (ApiResponse<SendCode.DataBean>); the data object is never read.
 */
class SendCode {
    class DataBean
}
