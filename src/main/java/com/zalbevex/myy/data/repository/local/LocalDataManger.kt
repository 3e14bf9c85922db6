/*
 * Moves local work onto Dispatchers.IO through suspend wrappers: grouping cities, marking praise
 * and follow flags, pinyin sorting, search filtering, and local database checks and inserts. Each
 * wrapper hands off to an *Io helper or a task object and returns that result. The praise helpers
 * share one pattern. They walk a list and look up each item's user_card_id under the PraiseType
 * name with findPraiseTypeByKind. They set praise to whether a record came back, then return the
 * items and log timing under "SamTagSaveDb". The class holds no fields, and strToPy and
 * convertStreamToString are plain functions.
 */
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
import com.zalbevex.myy.app.chat.model.UserInfo
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.model.bean.CityInfo
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import io.rong.imkit.utils.CharacterParser
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Des  这里的方法都是挂起函数，调用的时候需要在协程内调用
 * Public suspend functions here move their work onto Dispatchers.IO, so callers may invoke them
 * from the main thread. The *Io helpers below and in the sibling files do the work.
 **/
class LocalDataManger {
    /**
     * 获取所有的城市
     * */
    suspend fun getAllCity(): ArrayList<CityInfo> {
        // withContext already returns its block's value, so the inner async/await runs
        // fetchAllCity once as a child on the same dispatcher and waits; the result is the same
        // list fetchAllCity returns.
        return withContext(Dispatchers.IO) {
            async {
                return@async fetchAllCity()
            }.await()
        }
    }

    /**
     * 解析本地城市
     * @param list 城市
     * @return list
     * */
    suspend fun parLocalCity(list: ArrayList<CityDetailInfo>) = withContext(Dispatchers.IO) {
        // Returns one CityDetailInfo per province, each carrying its cities as children; see
        // parLocalCityIo.
        parLocalCityIo(list)
    }

    /**
     * 解析本地首页动态
     * @return [ListDataUiState]
     * */
    suspend fun parDynamicList(item: ListDataUiState<DynamicBean>) = withContext(Dispatchers.IO) {
        parDynamicListIo(item)
    }

    /**
     * Same shape as parDynamicList, applied to a list of WishBean.
     */
    suspend fun parWishList(item: ListDataUiState<WishBean>) = withContext(Dispatchers.IO) {
        parWishListIo(item)
    }

    /**
     * 解析并设置本地是否关注状态
     * @param item 数据模型
     * @param type [PersonFollowType]
     * */
    suspend fun parDynamicOrFollowList(
        item: ListDataUiState<DynamicBean>,
        type: PersonFollowType = PersonFollowType.USER
    ) = withContext(Dispatchers.IO) {
        // type defaults to PersonFollowType.USER and is passed on unchanged.
        parDynamicOrFollowListIo(item, type)
    }

    /**
     * 解析并设置本地是否关注状态
     * @param item  AllUserInfo 数据模型
     * */
    suspend fun parFollowList(item: ListDataUiState<AllUserInfo>) = withContext(Dispatchers.IO) {
        parFollowListIo(item)
    }

    suspend fun parFollowCatGang(item: ListDataUiState<CatGangListBean>) =
        withContext(Dispatchers.IO) {
            parFollowCatGangIo(item)
        }

    suspend fun parFollowCatGangPerson(item: ListDataUiState<CatGangPersonBean>) =
        withContext(Dispatchers.IO) {
            parFollowCatGangPersonIo(item)
        }

    /**
     * This overload takes a bare list and returns a new ArrayList holding the same, now-flagged
     * objects; the overload below keeps the ListDataUiState wrapper instead.
     */
    suspend fun parPraiseList(
        item: ArrayList<CardImageBean>,
        type: PraiseType = PraiseType.USERCARD
    ) = withContext(Dispatchers.IO) {
        parPraiseListIo(item, type)
    }

    /**
     * 解析并设置本地是否是 自己点赞的状态
     * @param type [PraiseType]
     * */
    suspend fun parPraiseList(
        item: ListDataUiState<CardImageBean>,
        type: PraiseType = PraiseType.USERCARD
    ) =
        withContext(Dispatchers.IO) {
            parPraiseStateListIo(item, type)
        }

    /**
     * 解析并设置本地是否是 自己点赞的状态
     * @param type [PraiseType]
     * */
    suspend fun parPraiseCardList(
        item: ListDataUiState<CardBeanList>,
        type: PraiseType = PraiseType.USERCARD
    ) =
        withContext(Dispatchers.IO) {
            parPraiseCardListIo(item, type)
        }

    /**
     * 设置我的故事
     * */
    suspend fun parPraiseMeCardList(
        item: ArrayList<CardBeanList>,
        type: PraiseType = PraiseType.USERCARD
    ) =
        withContext(Dispatchers.IO) {
            parPraiseMeCardListIo(item, type)
        }

    suspend fun name2Py(userList: ArrayList<UserInfo>) =
        withContext(Dispatchers.IO) {
            name2PyIo(userList)
        }

    /**
     * 获取刷选声明
     * */
    suspend fun searchFriendsOrGroups(
        keyWords: String,
        conversations: List<Conversation>,
        searchType: Int = 0
    ) =
        withContext(Dispatchers.IO) {
            // The task is built from the inputs and then called with the IO coroutine scope
            // through its invoke operator, so its work runs inside this withContext.
            ChangeSearchFriendOrGroupTask(conversations, keyWords, searchType)(this)
        }

    suspend fun nameMember2Py(userList: ArrayList<UserInfoSave>) =
        withContext(Dispatchers.IO) {
            // The helper receives this manager instance along with the list.
            nameMember2PyIo(this@LocalDataManger, userList)
        }

    /**
     * Returns a single-character section key: the uppercased first letter of the pinyin if it is
     * A–Z, otherwise "#". If getSelling yields "zhangsan", the key is "Z"; null or empty pinyin
     * gives "" and then "#".
     */
    fun strToPy(name: String): String {
        val pinyin = CharacterParser.getInstance().getSelling(name)
        var sortString = if (!pinyin.isNullOrEmpty()) {
            pinyin.substring(0, 1).uppercase(Locale.ROOT)
        } else ""
        // 正则表达式，判断首字母是否是英文字母
        sortString = if (sortString.matches(Regex("[A-Z]"))) {
            sortString.uppercase(Locale.ROOT)
        } else {
            "#"
        }
        return sortString
    }

    /**
     * 会话列表刷选声明
     * */
    suspend fun conversationResultSections(
        keyWords: String,
        conversations: List<SearchConversationResult>,
        searchType: Int = 0
    ) =
        withContext(Dispatchers.IO) {
            async {
                // Same single-child async pattern as getAllCity; the result is whatever
                // searchConversationResponse returns.
                return@async searchConversationResponse(conversations, keyWords, searchType)
            }.await()
        }

    suspend fun getLocalMessageBookList() = withContext(Dispatchers.IO) {
        async {
            return@async fetchLocalMessageBookList()
        }.await()
    }

    /**
     * 查询本地事件状态
     * */
    suspend fun findPraiseByKindId(
        kind: PraiseType
    ) = withContext(Dispatchers.IO) {
        findPraiseByKindIdIo(kind)
    }

    /**
     * 扔进数据库
     * */
    suspend fun insertPraiseByKindId(
        praiseList: ArrayList<DbPraiseBean>
    ) = withContext(Dispatchers.IO) {
        insertPraiseByKindIdIo(praiseList)
    }

    suspend fun checkLocalDb() = withContext(Dispatchers.IO) {
        // A fresh CheckLocalDbTask is created per call and invoked with the IO scope.
        CheckLocalDbTask()(this)
    }

    suspend fun checkLocalFollowDb() = withContext(Dispatchers.IO) {
        CheckLocalFollowDbTask()(this)
    }

    /**
     * 扔进数据库
     * */
    suspend fun insertFollowByUserId(
        collectList: ArrayList<DbFollowBean>
    ) = withContext(Dispatchers.IO) {
        insertFollowByUserIdIo(collectList)
    }


    /**
     * The "\\A" delimiter matches only the start of input, so one next() returns the whole stream
     * as a single UTF-8 string. An empty stream makes hasNext false and the result null. On an
     * IOException the trace is printed and whatever str holds is returned.
     */
    internal fun convertStreamToString(inputStream: InputStream): String? {
        var str: String? = null
        try {
            val s: Scanner = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
            if (s.hasNext()) {
                str = s.next()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return str
    }


    /**
     * async 会开启异步协程，返回 Deferred，通过 await 获取结果
     */
    private suspend fun parLocalCityIo(list: ArrayList<CityDetailInfo>): ArrayList<CityDetailInfo> = coroutineScope {
        // coroutineScope waits for the single async child, so this behaves like running the
        // grouping inline, and cancellation or failure propagates to the caller.
        async {
            val cityList = ArrayList<CityDetailInfo>()
            //按省份分组，sendGroups 分组后的集合
            val sendGroups = list.groupBy { it.province }
            sendGroups.forEach {
                // The parent copies the first city of its province, so that city appears both as
                // the parent and as the first child. Example: input [P1/c1, P2/c2, P1/c3] gives
                // parents P1 (from c1, children c1 and c3) and P2 (from c2, child c2).
                cityList.add(
                    CityDetailInfo(
                        it.value[0].country,
                        it.value[0].province,
                        it.value[0].city,
                        it.value[0].code,
                        it.value[0].longitude,
                        it.value[0].latitude
                    ).apply {
                        // Children are new ChildCityDetailInfo copies, so later edits to them do
                        // not touch the input objects.
                        var childList = ArrayList<ChildCityDetailInfo>()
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
        }.await()
    }

    private suspend fun parPraiseCardListIo(
        item: ListDataUiState<CardBeanList>,
        type: PraiseType
    ): ListDataUiState<CardBeanList> = coroutineScope {
        async {
            // Start and end times bracket the whole lookup loop; the logged difference is the
            // total milliseconds for all items.
            val startTime = System.currentTimeMillis()
            logi("findStart->  $startTime", "SamTagSaveDb")
            val list = ArrayList<CardBeanList>()
            // Lookups run one after another, each in this async coroutine's scope. An item is
            // marked praised only when a record exists for this kind and its user_card_id as a
            // string.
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
            // The new list holds the same objects that were mutated above, so any caller still
            // holding the old items also sees the praise flags; the same ListDataUiState instance
            // is returned.
            item.listData = list
            item
        }.await()
    }

    private suspend fun parPraiseListIo(
        item: ArrayList<CardImageBean>,
        type: PraiseType
    ): ArrayList<CardImageBean> = coroutineScope {
        async {
            val startTime = System.currentTimeMillis()
            logi("findStart->  $startTime", "SamTagSaveDb")
            val tempList = ArrayList<CardImageBean>()
            // Returns a new ArrayList, but the input items are mutated in place, so the input list
            // ends up flagged too.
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
        }.await()
    }

    /**
     * Same lookup loop as parPraiseCardListIo, applied to CardImageBean items inside a
     * ListDataUiState.
     */
    private suspend fun parPraiseStateListIo(
        item: ListDataUiState<CardImageBean>,
        type: PraiseType
    ): ListDataUiState<CardImageBean> = coroutineScope {
        async {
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
            // Swaps in the rebuilt list and returns the caller's own ListDataUiState, not a copy.
            item.listData = list
            item
        }.await()
    }
}
