/*
 * Marks every cat group in a list state with whether findCollectByUserId returns a non-null result
 * for its cat_group_id under the CAT_GROUP type, and logs the start time, end time and duration of
 * the pass. The public entry awaits the private worker in a child coroutine.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findCollectByUserId
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.parFollowCatGangIo(
    item: ListDataUiState<CatGangListBean>
): ListDataUiState<CatGangListBean> {
    return async {
        return@async followCatGangResult(item)
    }.await()
}

private suspend fun CoroutineScope.followCatGangResult(
    item: ListDataUiState<CatGangListBean>
): ListDataUiState<CatGangListBean> {
    //按本地收藏记录标记每个条目的收藏状态
    val start = System.currentTimeMillis()
    logi("findStart->  $start", "SamTagSaveDb")
    val list = ArrayList<CatGangListBean>()
    // An empty listData skips the loop and leaves an empty list.
    item.listData.forEach {
        it.collect =
            findCollectByUserId(it.cat_group_id.toString(), PersonFollowType.CAT_GROUP.name)
                .isNotNull()
        list.add(it)
    }
    val end = System.currentTimeMillis()
    logi("findEnd->  $end  ${end - start}ms ", "SamTagSaveDb")
    // The rebuilt list holds the same entry objects in their original order, and the input state
    // object itself is returned.
    item.listData = list

    return item
}
