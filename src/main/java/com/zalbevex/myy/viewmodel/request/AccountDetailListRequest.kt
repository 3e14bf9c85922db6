/*
 * Passes the query map straight to apiService.getCoinList and returns its response, whose data
 * wraps AccountDetailsBean items.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.wallet.AccountDetailsBean
import com.cyleto.common.network.BaseResponse

internal suspend fun accountDetailListRequest(
    map: HashMap<String, String>
): BaseResponse<BaseRequestDataInfo<AccountDetailsBean>> {
    return apiService.getCoinList(map)
}
