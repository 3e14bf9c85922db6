/*
 * Wraps a local-data step as a suspending callable that takes a card list state and returns one.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.repository.local.localDataManger

class ParPraiseCardListRequest(private val listDataUiState: ListDataUiState<CardBeanList>) {

   /**
    * The state supplied at construction is handed to localDataManger.parPraiseCardList on each
    * invocation.
    */
   suspend operator fun  invoke(): ListDataUiState<CardBeanList> = localDataManger.parPraiseCardList(listDataUiState)

}
