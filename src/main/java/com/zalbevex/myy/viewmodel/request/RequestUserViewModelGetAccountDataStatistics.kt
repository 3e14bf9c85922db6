/*
 * Fetches the user's data statistics from apiService without any parameters, returning the
 * response that holds an AccountDataStatisticsBean directly.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.AccountDataStatisticsBean
import com.zalbevex.myy.data.model.bean.ApiResponse

//说明：查询用户数据统计
suspend fun getAccountDataStatisticsRequest(): ApiResponse<AccountDataStatisticsBean> {
    return apiService.getAccountDataStatistics()
}
