package com.zalbevex.myy

import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.cyleto.common.network.RequestSign
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.util.CacheUtil
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Logs users in without the login screens, for tests of the areas behind them. A user is made
 * (or found) through the stand-in server's own accounts endpoints: the one-click login
 * (accounts/jiguang/login, token "jv-token-PHONE") and, for a new user, the profile edit that
 * completes it. Works over HTTP, so it needs no handle on the server's Store (which may live in
 * another Robolectric sandbox's class loader).
 */
object TestLogin {

    /** A logged-in user as the server knows it; [call] sends requests as that user. */
    class Session(val phone: String, val token: String, val imToken: String, val userId: String) {

        /** GET with query parameters, or POST with a signed JSON body; answers the envelope's "data". */
        fun call(method: String, path: String, params: Map<String, Any?> = emptyMap()): JsonElement? {
            val answer = send(method, path, params, token)
            check(answer["code"].asInt == 10000) { "$method $path: $answer" }
            return answer["data"]
        }

        /** Uploads a file as the Qiniu stand-in does (PUT .../files/KEY); answers the key. */
        fun upload(key: String, bytes: ByteArray = PNG): String {
            val conn = URL(AppDriver.server() + "files/" + key).openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.doOutput = true
            val upToken = "test-up-$key"
            synchronized(AppDriver.myyServer!!.store) { AppDriver.myyServer!!.store.uploadTokens[upToken] = userId }
            conn.setRequestProperty("Authorization", "UpToken $upToken")
            conn.outputStream.use { it.write(bytes) }
            check(conn.responseCode == 200) { "upload $key: ${conn.responseCode}" }
            return key
        }
    }

    /** A 1x1 PNG, for uploads of images. */
    val PNG: ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")

    /** Makes (or finds) the user of this phone, with a complete profile; the app is not touched. */
    fun user(phone: String, nickname: String = "user$phone", gender: String = "female"): Session {
        val data = send("POST", "accounts/jiguang/login/", mapOf("token" to "jv-token-$phone"), null)["data"].asJsonObject
        val session = Session(phone, data["token"].asString, data["im_token"].asString, data["user_id"].asString)
        session.call("POST", "accounts/info/edit/", mapOf("nickname" to nickname, "gender" to gender, "birth" to "2000-1-1"))
        return session
    }

    private fun send(method: String, path: String, params: Map<String, Any?>, token: String?): JsonObject {
        val json = Gson().toJson(params)
        val query = if (method == "GET" && params.isNotEmpty())
            "?" + params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" } else ""
        val conn = URL(AppDriver.server() + path + query).openConnection() as HttpURLConnection
        conn.requestMethod = method
        if (token != null) conn.setRequestProperty("Authorization", "mjx $token")
        if (method != "GET") {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            conn.setRequestProperty("Sign", RequestSign.sign(json))
            conn.outputStream.use { it.write(json.toByteArray()) }
        }
        return Gson().fromJson(conn.inputStream.reader().readText(), JsonObject::class.java)
    }

    /**
     * Logs the app in as the user of this phone (privacy statement accepted), as a finished login
     * leaves it; App's start then runs what it runs on a device start in that state (initApp: the
     * SDKs, the IM among them).
     */
    fun loginAs(phone: String, nickname: String = "user$phone"): Session {
        val session = user(phone, nickname)
        val accepted = CacheUtil.isPrivacyStatement
        CacheUtil.setIsPrivacyStatement(true)
        CacheUtil.setToken(session.token)
        CacheUtil.setUserId(session.userId)
        CacheUtil.setImToken(session.imToken)
        CacheUtil.setIsLogin(true)
        if (!accepted) App.instance.initApp()
        return session
    }
}

/** The code that the server stand-in "sent" (printed) to the phone for the action. */
fun AppDriver.sentCode(phone: String, action: String): String {
    val store = AppDriver.myyServer!!.store
    check(waitFor { synchronized(store) { store.codes["$phone $action"] } != null }) { "no code for $phone $action" }
    return synchronized(store) { store.codes["$phone $action"]!!.code }
}

/** The login page, or the one-click auth page that it opens over itself. */
fun AppDriver.atLogin() = current is LoginSelectActivity ||
    current is LoginAuthActivity && LoginSelectActivity::class.java in started
