/*
 * Marks each dynamic in a loaded page as praised or collected by looking up the local records,
 * then returns the same state object. The work runs in an async block that is awaited at once, so
 * the caller suspends until every item is done.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.findCollectByUserId
import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//赋值动态点赞 收藏
internal suspend fun CoroutineScope.parDynamicOrFollowListIo(
    item: ListDataUiState<DynamicBean>,
    type: PersonFollowType
): ListDataUiState<DynamicBean> =
    async {
        // Start and end times are logged under SamTagSaveDb to time both lookups per item.
        val findStart: Long = System.currentTimeMillis()
        "findStart->  $findStart".logi("SamTagSaveDb")
        // Items are changed in place and copied here in their original order; an empty page gives
        // an empty list.
        val listData = ArrayList<DynamicBean>()
        // The collect lookup is keyed by the author's user_id and type, so every dynamic by the
        // same author gets the same collect value.
        item.listData.forEach {
            //    是否点赞
            it.praise =
                findPraiseTypeByKind(
                    kind = PraiseType.DYNAMIC.name, //目标类型
                    objectId = it.dynamic_id.toString()
                ).isNotNull()
            //    是否收藏
            it.collect =
                findCollectByUserId(
                    user_id = it.user_id.toString(),
                    type = type.name
                ).isNotNull()
            listData.add(it)
        }
        val findEnd: Long = System.currentTimeMillis()
        "findEnd->  $findEnd  ${findEnd - findStart}ms ".logi("SamTagSaveDb")
        // The passed-in item itself is changed and returned.
        item.listData = listData
        return@async item
    }.await()
