/*
 * Sets each wish's praise flag from a lookup of a locally stored record of the WISHCARD praise
 * kind, keyed by wish_id. The start time, end time and elapsed time are logged. The same state
 * object is returned, with its listData replaced by a new list that holds the same wishes in the
 * same order.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.enums.PraiseType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope

 fun parWishListResPone(scope: CoroutineScope, item: ListDataUiState<WishBean>):ListDataUiState<WishBean> {
    val nowDate = System.currentTimeMillis()
    logi("findStart-> " + " " + nowDate, "SamTagSaveDb")
    val arr: ArrayList<WishBean> = ArrayList()
    item.listData.forEach {
        // The kind is always WISHCARD, while the card variant takes the kind as a parameter.
        it.praise = findPraiseTypeByKind(scope, PraiseType.WISHCARD.name, it.wish_id.toString())
            .isNotNull()
        arr.add(it)
    }
    val endDate = System.currentTimeMillis()
    logi("findEnd->  " + endDate + "  " + (endDate - nowDate) + "ms ", "SamTagSaveDb")
    // This assignment changes the caller's state object, so the returned value and the argument
    // are the same instance.
    item.listData = arr
    return item
}
