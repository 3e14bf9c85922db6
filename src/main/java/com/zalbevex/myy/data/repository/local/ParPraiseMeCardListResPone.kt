/*
 * Sets each card's praise flag from a lookup of a locally stored praise record of the given kind,
 * keyed by the card's user_card_id. Timing is written to two log lines around the pass. Each card
 * is changed in place and also copied into a new list, which keeps the input order and is
 * returned.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.enums.PraiseType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope

 /**
  * The function runs without suspending, and scope is used only as an argument to
  * findPraiseTypeByKind.
  */
 fun parPraiseMeCardListResPone(scope: CoroutineScope, item: ArrayList<CardBeanList>, type: PraiseType):ArrayList<CardBeanList> {
    val nowDate = System.currentTimeMillis()
    logi("findStart-> " + " " + nowDate, "SamTagSaveDb")
    val arr: ArrayList<CardBeanList> = ArrayList()
    item.forEach {
        it.praise = findPraiseTypeByKind(scope, type.name, it.user_card_id.toString()).isNotNull()
        arr.add(it) }
    val endDate = System.currentTimeMillis()
    // Logs the end time and the elapsed time: a start of 1000 and an end of 1250 log 250ms.
    logi("findEnd->  " + endDate + "  " + (endDate - nowDate) + "ms ", "SamTagSaveDb")
    return arr
}
