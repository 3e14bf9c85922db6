package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.chat.model.UserInfo
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.CityInfo
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.PersonFollowType
import com.zalbevex.myy.data.model.enums.PraiseType

import io.rong.imkit.utils.CharacterParser
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult

import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Scanner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Public suspend functions here move their work onto Dispatchers.IO, so callers may invoke them
 * from the main thread.
 */
class LocalDataManger {
    /**
     * 获取所有的城市
     * */
    suspend fun getAllCity(): ArrayList<CityInfo> {
        return withContext(Dispatchers.IO) {
            // The result is awaited at once, so this returns only after fetchAllCity finishes, and
            // an exception it throws reaches the caller.
            val resPone = async {
                return@async fetchAllCity()
            }
            resPone.await()
        }
    }

    /**
     * 解析本地城市
     * @param list 城市
     * @return list
     * */
    suspend fun parLocalCity(list: ArrayList<CityDetailInfo>) = withContext(Dispatchers.IO) {
        parLocalCityIo(list)
    }

    /**
     * 解析本地首页动态
     * @return [ListDataUiState]
     * */
    suspend fun parDynamicList(item: ListDataUiState<DynamicBean>) = withContext(Dispatchers.IO) {
        parDynamicListIo(item)
    }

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
     * This overload takes a plain ArrayList; the one below takes a ListDataUiState. The argument
     * type picks which one runs.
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
    suspend fun changSearchKeyWOrdFriendOrGroup(
        keyWords: String,
        conversations: List<Conversation>,
        searchType: Int = 0
    ) =
        withContext(Dispatchers.IO) {
            changSearchKeyWOrdFriendOrGroupIo(conversations, keyWords, searchType)
        }

    suspend fun nameMember2Py(userList: ArrayList<UserInfoSave>) =
        withContext(Dispatchers.IO) {
            nameMember2PyIo(userList)
        }

    /**
     * Gives the index letter for a name: the first pinyin letter uppercased, or "#" when there is
     * no pinyin or it does not start with A–Z.
     */
    fun strToPy(name: String): String {
        val pinyin = CharacterParser.getInstance().getSelling(name)
        var sortString = if (!pinyin.isNullOrEmpty()) {
            // substring(0, 1) is safe only because the emptiness check above guarantees at least
            // one character. Locale.ROOT keeps case mapping independent of the device language.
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
    suspend fun changSearchKeyWOrdConversation(
        keyWords: String,
        conversations: List<SearchConversationResult>,
        searchType: Int = 0
    ) =
        withContext(Dispatchers.IO) {
            val resPone = async {
                return@async searchConversationResponse(conversations, keyWords, searchType)
            }
            resPone.await()
        }

    suspend fun getLocalMessageBookList() = withContext(Dispatchers.IO) {
        val resPone = async {
            return@async fetchLocalMessageBookList()
        }
        resPone.await()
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
        checkLocalDbIo()
    }

    suspend fun checkLocalFollowDb() = withContext(Dispatchers.IO) {
        checkLocalFollowDbIo()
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
     * The "\\A" delimiter makes the whole stream one token, so one next() reads everything. An
     * empty stream returns null.
     */
    private fun convertStreamToString(inputStream: InputStream): String? {
        var str: String? = null
        try {
            val s: Scanner = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
            if (s.hasNext()) {
                str = s.next()
            }
            // The stream is closed only when reading succeeds. If close throws, the text already
            // read is still returned.
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return str
    }
}
