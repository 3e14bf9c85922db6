package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.data.model.enums.PraiseType
import com.cyleto.common.ext.util.logi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Des  这里的方法都是挂起函数，调用的时候需要在协程内调用
 **/
object LocalDataManger {

    /**
     * async 会开启异步协程，返回 Deferred，通过 await 获取结果
     */
    suspend fun parLocalCity(list: ArrayList<CityDetailInfo>): ArrayList<CityDetailInfo> = coroutineScope {
        val resPone = async {
            val cityList = ArrayList<CityDetailInfo>()
            //按省份分组，sendGroups 分组后的集合
            val sendGroups = list.groupBy { it.province }
            sendGroups.forEach {
                // Each parent takes its fields from the first city of its province. For example,
                // [A:city1, A:city2, B:city3] gives two parents, built from city1 and city3.
                cityList.add(
                    CityDetailInfo(
                        it.value[0].country,
                        it.value[0].province,
                        it.value[0].city,
                        it.value[0].code,
                        it.value[0].longitude,
                        it.value[0].latitude
                    ).apply {
                        var childList = ArrayList<ChildCityDetailInfo>()
                        // Every city of the province becomes a child, including the one the parent
                        // was copied from.
                        it.value.forEach { item ->
                            childList.add(
                                ChildCityDetailInfo(
                                    item.country,
                                    item.province,
                                    item.city,
                                    item.code,
                                    item.longitude,
                                    item.latitude
                                )
                            )
                        }
                        this.list = childList
                    })
            }
            cityList
        }
        // await rethrows any failure from the block, and coroutineScope cancels the block if the
        // caller is cancelled.
        resPone.await()
    }

    suspend fun parPraiseCardList(
        item: ListDataUiState<CardBeanList>,
        type: PraiseType
    ): ListDataUiState<CardBeanList> = coroutineScope {
        val resPone = async {
            val startTime = System.currentTimeMillis()
            logi("findStart->  $startTime", "SamTagSaveDb")
            val list = ArrayList<CardBeanList>()
            // Items are looked up one at a time in list order, one lookup per item.
            item.listData.forEach {
                // The lookup is keyed by the enum constant's name plus the card id as a string.
                // praise follows whether that lookup returned a value.
                it.praise =
                    findPraiseTypeByKind(
                        scope = this,
                        kind = type.name,
                        dataId = it.user_card_id.toString()
                    ).isNotNull()
                list.add(it)
            }
            val endTime = System.currentTimeMillis()
            logi("findEnd->  $endTime  ${endTime - startTime}ms ", "SamTagSaveDb")
            // The caller's object is changed in place and also returned. listData becomes a new
            // list holding the same, now-flagged items.
            item.listData = list
            item
        }
        resPone.await()
    }

    suspend fun parPraiseList(
        item: ArrayList<CardImageBean>,
        type: PraiseType
    ): ArrayList<CardImageBean> = coroutineScope {
        val resPone = async {
            val startTime = System.currentTimeMillis()
            logi("findStart->  $startTime", "SamTagSaveDb")
            val tempList = ArrayList<CardImageBean>()
            // The caller's elements are flagged directly. The returned list is new but holds those
            // same elements.
            item.forEach {
                it.praise =
                    findPraiseTypeByKind(
                        scope = this,
                        kind = type.name,
                        dataId = it.user_card_id.toString()
                    ).isNotNull()
                tempList.add(it)
            }
            val endTime = System.currentTimeMillis()
            logi("findEnd->  $endTime  ${endTime - startTime}ms ", "SamTagSaveDb")
            tempList
        }
        resPone.await()
    }

    suspend fun parPraiseList(
        item: ListDataUiState<CardImageBean>,
        type: PraiseType
    ): ListDataUiState<CardImageBean> = coroutineScope {
        val resPone = async {
            val startTime = System.currentTimeMillis()
            logi("findStart->  $startTime", "SamTagSaveDb")
            val list = ArrayList<CardImageBean>()
            item.listData.forEach {
                it.praise =
                    findPraiseTypeByKind(
                        scope = this,
                        kind = type.name,
                        dataId = it.user_card_id.toString()
                    ).isNotNull()
                list.add(it)
            }
            val endTime = System.currentTimeMillis()
            logi("findEnd->  $endTime  ${endTime - startTime}ms ", "SamTagSaveDb")
            item.listData = list
            item
        }
        resPone.await()
    }
}
