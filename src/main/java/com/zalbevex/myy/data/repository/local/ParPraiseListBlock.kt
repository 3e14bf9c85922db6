/*
 * Passes a praise-type list state to the shared local data manager's parPraiseList from inside a
 * coroutine started in the caller's scope.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.enums.PraiseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

 /**
  * Awaiting at once makes the caller suspend until the call ends and yield whatever parPraiseList
  * returns.
  */
 suspend  fun CoroutineScope.parPraiseListBlock(item: ListDataUiState<CardImageBean>,type: PraiseType) = async {
    localDataManger.parPraiseList(item, type)
}.await()
