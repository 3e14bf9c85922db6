package com.zalbevex.myy.message

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalbevex.myy.App
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.comm.ResultCallback
import io.rong.imlib.MessageStore
import io.rong.imlib.model.MessageContent
import myyserver.Store
import java.net.HttpURLConnection
import java.net.URL

/**
 * Users for the message tests: made in the server stand-in's store, and logged in without the
 * login screens (token, user id and IM token stored as a login stores them, the IM connected as
 * MainActivity connects it). Other users' devices are HTTP calls to the IM server stand-in.
 */
object ChatUsers {

    val store: Store
        get() {
            AppDriver.server()
            return AppDriver.myyServer!!.store
        }

    fun create(nickname: String): Store.User = synchronized(store) {
        store.newUser("139%08d".format(store.users.size + 1)).also { it.nickname = nickname }
    }

    fun logIn(user: Store.User) {
        val token = synchronized(store) { store.newToken(user.id) }
        CacheUtil.setToken(token)
        CacheUtil.setUserId(user.id)
        CacheUtil.setImToken("im:${user.id}")
        CacheUtil.setIsLogin(true)
        if (MessageStore.get()?.context !== App.instance) {
            // As the splash does once the privacy statement is accepted: the SDKs, the IM among them.
            CacheUtil.setIsPrivacyStatement(true)
            App.instance.initApp()
        }
        IMManager.connectIM(CacheUtil.getImToken(), callback = object : ResultCallback<String?> {
            override fun onSuccess(result: String?) {}
            override fun onFail(errorCode: Int) {}
        })
    }

    /** Opens the chat with [with] from that user's page, as a user does. */
    fun openChat(driver: AppDriver, with: Store.User) {
        driver.start(Intent(driver.app, UserCenterActivity::class.java).putExtra("INTENT_USER_ID", with.id).putExtra("INTENT_CHANGE_TYPE", 1))
        driver.clickId("ivBtnSendChat")
    }

    /** The user's calls to the backend stand-in, as the user's own device makes them. */
    fun session(user: Store.User) = TestLogin.Session(user.phone, synchronized(store) { store.newToken(user.id) }, "im:${user.id}", user.id)

    /** [from]'s own device sends [content] to the user [toId] through the IM server stand-in. */
    fun sendAs(from: Store.User, toId: String, content: MessageContent) {
        im(from, "POST", Gson().toJson(mapOf("type" to "PRIVATE", "target_id" to toId,
            "object_name" to MessageContent.objectNameOf(content.javaClass), "content" to String(content.encode()))))
    }

    /** The messages waiting on the IM server stand-in for [user]'s own device, fetched as it fetches them. */
    fun fetch(user: Store.User): List<JsonObject> = Gson().fromJson(im(user, "GET", null), JsonArray::class.java).map { it.asJsonObject }

    private fun im(user: Store.User, method: String, body: String?): String {
        val conn = URL(AppDriver.server().replace("/api/", "/im/") + "messages").openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("RC-Token", "im:${user.id}")
        if (body != null) conn.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        check(conn.responseCode == 200) { "$method im/messages: ${conn.responseCode}" }
        return conn.inputStream.reader().readText()
    }
}
