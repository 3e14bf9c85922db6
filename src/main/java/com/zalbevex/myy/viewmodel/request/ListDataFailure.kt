/*
 * Failure callback for paged card loading: it ignores the exception and republishes the
 * ListDataUiState supplied at construction to cardList_2.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.cyleto.common.network.AppException

/**
 * @Describe 图片点赞 分页失败
 */
class ListDataFailure(
    private val model: RequestCatMeetViewModel,
    private val listDataUiState: ListDataUiState<CardImageBean>
) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Unlike ListDataSuccess, this does not advance cardPageNo.
        model.cardList_2.value = listDataUiState
    }
}
