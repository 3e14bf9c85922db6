/*
 * Keeps login state, tokens, user id, name and coin balance, message counts and a few other small
 * values in MMKV's default instance, one key per value; objects (interaction counts, location) are
 * stored as Gson JSON strings. Reads fall back to a default when a key was never written: "" for
 * strings, "0" for the coin balance, false, 0 or 0L, and null for the JSON objects. outLogin
 * clears the login values and also empties the LitePal praise and follow tables.
 */
package com.zalbevex.myy.app.util

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zalbevex.myy.data.model.bean.LocationBean
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import org.litepal.LitePal

/**
 * 本地缓存 (MMKV)
 * Callers use both the property and the getter/setter spelling, so each value has both; the
 * accessors carry other JVM names to keep the two apart.
 */
object CacheUtil {

    /**
     * A getter, so defaultMMKV is fetched on each access; MMKV must be initialised before the
     * first read or write.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    private const val KEY_LOGIN = "isLogin"
    private const val KEY_TOKEN = "token"
    private const val KEY_IM_TOKEN = "imToken"
    private const val KEY_USER_ID = "userId"
    private const val KEY_USER_NAME = "userName"
    private const val KEY_USER_COIN = "userCoin"
    private const val KEY_PRIVACY = "isPrivacyStatement"
    private const val KEY_UPLOAD_TIME = "uploadTime"
    private const val KEY_SYS_MSG = "sysMsgNum"
    private const val KEY_OTHER_MSG = "otherMsgNum"
    private const val KEY_LOCATION = "location"
    private const val KEY_PUSH_TOKEN = "pushToken"
    private const val KEY_VM_USER_ID = "vmUserId"

    // 是否登录
    fun isLogin(): Boolean = kv.decodeBool(KEY_LOGIN, false)
    fun setIsLogin(isLogin: Boolean) { kv.encode(KEY_LOGIN, isLogin) }
    var isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()
        @JvmName("setLoginValue") set(value) = setIsLogin(value)

    // 登录 token: set as token, read as loginToken
    fun getLoginToken(): String = kv.decodeString(KEY_TOKEN, "") ?: ""
    /**
     * Written under "token"; getLoginToken, token and loginToken all read that same key back.
     */
    fun setToken(token: String) { kv.encode(KEY_TOKEN, token) }
    var token: String
        @JvmName("tokenValue") get() = getLoginToken()
        @JvmName("setTokenValue") set(value) = setToken(value)
    val loginToken: String
        @JvmName("loginTokenValue") get() = getLoginToken()

    // 融云 token
    fun getImToken(): String = kv.decodeString(KEY_IM_TOKEN, "") ?: ""
    fun setImToken(token: String) { kv.encode(KEY_IM_TOKEN, token) }
    var imToken: String
        @JvmName("imTokenValue") get() = getImToken()
        @JvmName("setImTokenValue") set(value) = setImToken(value)

    fun getUserId(): String = kv.decodeString(KEY_USER_ID, "") ?: ""
    fun setUserId(userId: String) { kv.encode(KEY_USER_ID, userId) }
    var userId: String
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("setUserIdValue") set(value) = setUserId(value)

    var userName: String
        get() = kv.decodeString(KEY_USER_NAME, "") ?: ""
        set(value) { kv.encode(KEY_USER_NAME, value) }

    // 猫贝余额
    fun getUserCoin(): String = kv.decodeString(KEY_USER_COIN, "0") ?: "0"
    /**
     * The balance is kept as a string, and reads give "0" while it is unset or after outLogin
     * removes it.
     */
    fun setUserCoin(coin: String) { kv.encode(KEY_USER_COIN, coin) }
    val userCoin: String
        @JvmName("userCoinValue") get() = getUserCoin()

    // 隐私协议是否同意
    fun setIsPrivacyStatement(agree: Boolean) { kv.encode(KEY_PRIVACY, agree) }
    /**
     * An unset value reads as false, i.e. not yet agreed.
     */
    val isPrivacyStatement: Boolean
        get() = kv.decodeBool(KEY_PRIVACY, false)

    /**
     * Gives 0L when no upload time was ever saved.
     */
    fun getUploadTime(): Long = kv.decodeLong(KEY_UPLOAD_TIME, 0L)
    fun setUploadTime(time: Long) { kv.encode(KEY_UPLOAD_TIME, time) }

    // 系统消息数
    fun setSysMsgNum(num: Int) { kv.encode(KEY_SYS_MSG, num) }
    val sysMsgNum: Int
        get() = kv.decodeInt(KEY_SYS_MSG, 0)

    // 上次保存的互动消息数
    val otherMsgNum: OtherMsgNumSave?
        get() = kv.decodeString(KEY_OTHER_MSG, null)?.let { Gson().fromJson(it, OtherMsgNumSave::class.java) }
    /**
     * Each call builds a new Gson; the getter above returns null until this has been called once.
     */
    fun setOtherMsgNum(num: OtherMsgNumSave) { kv.encode(KEY_OTHER_MSG, Gson().toJson(num)) }

    /**
     * Only read here; returns null when nothing was stored under the location key.
     */
    fun getLocation(): LocationBean? =
        kv.decodeString(KEY_LOCATION, null)?.let { Gson().fromJson(it, LocationBean::class.java) }

    fun getPushToken(): String = kv.decodeString(KEY_PUSH_TOKEN, "") ?: ""

    fun getVmUserId(): String = kv.decodeString(KEY_VM_USER_ID, "") ?: ""

    /**
     * Uses the same store as the named keys, so a caller key equal to one of them, e.g. "token",
     * reads or overwrites that value.
     */
    fun getKeyForValue(key: String): String = kv.decodeString(key, "") ?: ""
    fun setKeyForValue(key: String, value: String) { kv.encode(key, value) }

    // 清除本地库中当前用户的点赞与关注
    fun deleteDb() {
        LitePal.deleteAll(DbPraiseBean::class.java)
        LitePal.deleteAll(DbFollowBean::class.java)
    }

    // 退出登录: 清除登录信息
    fun outLogin() {
        // Tokens and user id are set to "" so their getters give the same result as if never set;
        // sysMsgNum, otherMsgNum, privacy consent, upload time, location and push token are left
        // as they are.
        setIsLogin(false)
        setToken("")
        setImToken("")
        setUserId("")
        // Name and coin are removed rather than blanked, so their getters fall back to their
        // defaults, "" and "0".
        kv.removeValueForKey(KEY_USER_NAME)
        kv.removeValueForKey(KEY_USER_COIN)
        // LitePal.deleteAll with only a class removes every row of that table.
        deleteDb()
    }
}
