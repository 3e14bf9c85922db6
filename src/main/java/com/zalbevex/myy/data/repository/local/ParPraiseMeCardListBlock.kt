/*
 * Runs parPraiseMeCardListResPone in a child coroutine of the receiver scope and suspends until
 * the marked card list comes back.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.enums.PraiseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

 suspend  fun CoroutineScope.parPraiseMeCardListIo(item: ArrayList<CardBeanList>,type: PraiseType) = async {
    // Here this is the async block's own scope, not the receiver.
    parPraiseMeCardListResPone(this,item,type)
}.await()
