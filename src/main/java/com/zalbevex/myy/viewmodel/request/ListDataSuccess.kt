/*
 * Success callback for paged card loading: it advances the page counter and then publishes the
 * loaded page to cardList_2.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean

/**
 * @Describe 图片点赞 分页成功
 */
class ListDataSuccess(private val model: RequestCatMeetViewModel) :
    (ListDataUiState<CardImageBean>) -> Unit {
    override fun invoke(it: ListDataUiState<CardImageBean>) {
        // This runs once per successful page and before the state is published, while failures
        // leave the counter unchanged.
        model.cardPageNo++
        model.cardList_2.value = it
    }
}
