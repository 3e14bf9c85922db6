/*
 * Sets each user's collect flag from a findCollectByUserId lookup on user_id. It then returns the
 * same list state, with listData replaced by a copy of the mutated entries. The public entry
 * awaits the private worker in a child coroutine.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findCollectByUserId
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.parFollowListIo(
    item: ListDataUiState<AllUserInfo>
): ListDataUiState<AllUserInfo> {
    return async {
        return@async followListResult(item)
    }.await()
}

private suspend fun CoroutineScope.followListResult(
    item: ListDataUiState<AllUserInfo>
): ListDataUiState<AllUserInfo> {
    //按本地收藏记录标记每个条目的收藏状态
    val start = System.currentTimeMillis()
    logi("findStart->  $start", "SamTagSaveDb")
    val list = ArrayList<AllUserInfo>()
    item.listData.forEach {
        // Only the id is passed here, without the follow-type name that the cat-gang lookups add.
        it.collect = findCollectByUserId(it.user_id.toString()).isNotNull()
        list.add(it)
    }
    val end = System.currentTimeMillis()
    logi("findEnd->  $end  ${end - start}ms ", "SamTagSaveDb")
    item.listData = list
    return item
}
