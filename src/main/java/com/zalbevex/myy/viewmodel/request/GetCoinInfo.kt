/*
 * Suspends on apiService.getCoinInfo and returns its ApiResponse of WalletBean unchanged, without
 * catching errors.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.WalletBean

//获取金币信息
suspend fun getCoinInfoRequest(): ApiResponse<WalletBean> {
    return apiService.getCoinInfo()
}
