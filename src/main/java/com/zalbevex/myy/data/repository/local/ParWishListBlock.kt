/*
 * Runs parWishListResPone in a child coroutine of the receiver scope and suspends until the marked
 * wish list state comes back.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.WishBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

 suspend  fun CoroutineScope.parWishListIo(item: ListDataUiState<WishBean>) = async {
    parWishListResPone(this,item)
}.await()
