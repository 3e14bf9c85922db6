/*
 * Wraps the my-liked-cards API call as a suspending callable that a request block can run later.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.cyleto.common.network.BaseResponse

class MeLikeCardListRequest(private val map: HashMap<String, String>) {
    /**
     * The map given at construction is passed unchanged to apiService.meLikeCardList on each call.
     */
    suspend operator fun invoke(): BaseResponse<BaseRequestDataInfo<CardBeanList>> = apiService.meLikeCardList(map)

}
