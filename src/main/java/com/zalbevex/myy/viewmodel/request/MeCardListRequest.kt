/*
 * Suspending pass-through that forwards the query map to apiService.meCardList and returns the
 * card-list response as received.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CardBeanList

suspend fun meCardListRequest(map: HashMap<String, String>): ApiResponse<ArrayList<CardBeanList>> {
    return apiService.meCardList(map)
}
