/*
 * Success callback for the random card list, which publishes the received cards to cardRoundList.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean

/**
 * @Describe 图片点赞 随机图片列表
 */
class CardListSuccess(private val model: RequestCatMeetViewModel) :
    (ArrayList<CardImageBean>) -> Unit {
    override fun invoke(it: ArrayList<CardImageBean>) {
        // true marks success, and the list is passed through exactly as it was received.
        model.cardRoundList.value = UpdateUiState(true, it)
    }
}
