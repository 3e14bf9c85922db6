/*
 * Suspends while apiService.changeCatGang receives a CatGangChangeInfo. The resulting ApiResponse
 * holding a string map passes through unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CatGangChangeInfo

suspend fun changeCatGangRequest(bean: CatGangChangeInfo): ApiResponse<HashMap<String, String>> {
    return apiService.changeCatGang(bean)
}
