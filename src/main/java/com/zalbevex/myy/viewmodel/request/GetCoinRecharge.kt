/*
 * Suspends on apiService.getCoinRecharge with the caller's parameter map and returns the response,
 * whose data is a string map.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

import java.util.HashMap

//金币充值请求
suspend fun getCoinRechargeRequest(
    map: HashMap<String, String>
): ApiResponse<Map<String, String>> {
    return apiService.getCoinRecharge(map)
}
