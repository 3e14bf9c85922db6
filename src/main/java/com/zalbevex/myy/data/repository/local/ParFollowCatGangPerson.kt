/*
 * Flags each cat-gang member in a list state with whether findCollectByUserId returns a non-null
 * result for the member's user_info.user_id under the USER follow type. A child coroutine runs the
 * lookup in a private worker, and the public entry awaits it. Start, end and elapsed milliseconds
 * are logged around the loop.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findCollectByUserId
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.parFollowCatGangPersonIo(
    item: ListDataUiState<CatGangPersonBean>
): ListDataUiState<CatGangPersonBean> {
    return async {
        return@async followCatGangPersonResult(item)
    }.await()
}

private suspend fun CoroutineScope.followCatGangPersonResult(
    item: ListDataUiState<CatGangPersonBean>
): ListDataUiState<CatGangPersonBean> {
    //按本地收藏记录标记每个条目的收藏状态
    val start = System.currentTimeMillis()
    logi("findStart->  $start", "SamTagSaveDb")
    val list = ArrayList<CatGangPersonBean>()
    item.listData.forEach {
        it.collect =
            findCollectByUserId(it.user_info.user_id.toString(), PersonFollowType.USER.name)
                .isNotNull()
        list.add(it)
    }
    val end = System.currentTimeMillis()
    logi("findEnd->  $end  ${end - start}ms ", "SamTagSaveDb")
    // The same state object comes back, with its listData swapped for a copy that holds the
    // mutated entries.
    item.listData = list
    return item
}
