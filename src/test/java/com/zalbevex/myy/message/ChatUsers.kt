package com.zalbevex.myy.message

import com.zalbevex.myy.App
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.comm.ResultCallback
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import myyserver.Store

/**
 * Users for the message tests: made in the server stand-in's store, and logged in without the
 * login screens (token, user id and IM token stored as a login stores them, the IM connected as
 * MainActivity connects it).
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
        if (!CacheUtil.isPrivacyStatement) {
            // As the splash does once the privacy statement is accepted: the SDKs, the IM among them.
            CacheUtil.setIsPrivacyStatement(true)
            App.instance.initApp()
        }
        IMManager.connectIM(CacheUtil.getImToken(), callback = object : ResultCallback<String?> {
            override fun onSuccess(result: String?) {}
            override fun onFail(errorCode: Int) {}
        })
    }

    /** [from] sends [content] to the user [toId] through the IM stand-in, as their own app would; [from] stays logged in. */
    fun sendAs(from: Store.User, toId: String, content: MessageContent) {
        logIn(from)
        RongIMClient.getInstance().sendMessage(Message.obtain(toId, Conversation.ConversationType.PRIVATE, content),
            null, null, null as IRongCallback.ISendMessageCallback?)
    }
}
