/*
 * Failure callback for the random card list, which reports the error to the view model's
 * cardRoundList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.cyleto.common.network.AppException

/**
 * @Describe 图片点赞 随机图片列表
 */
class CardListFailure(private val model: RequestCatMeetViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The exception details are dropped, so observers only see false with an empty list.
        model.cardRoundList.value = UpdateUiState(false, arrayListOf<CardImageBean>())
    }
}
