package com.zalbevex.myy.message

import android.content.Intent
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.MainActivity
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val driver = AppDriver(java.io.File("target/screens"))

    fun dump(v: android.view.View, d: Int = 0) {
        val t = if (v is android.widget.TextView) " '" + v.text + "'" else ""
        val id = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        println("  ".repeat(d) + v.javaClass.simpleName + " #" + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + t)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun search() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        ChatUsers.logIn(me)
        driver.settle(200)
        val client = RongIMClient.getInstance()
        fun send(to: String, content: io.rong.imlib.model.MessageContent) = client.sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, content), null, null, null as IRongCallback.ISendMessageCallback?)
        send(a.id, TextMessage.obtain("明天一起喂猫"))
        send(a.id, TextMessage.obtain("猫粮买好了"))
        send(b.id, TextMessage.obtain("你家猫多大了"))
        send(a.id, io.rong.imlib.location.message.LocationMessage.obtain(39.9, 116.4, "猫咖~北京市东城区", android.net.Uri.parse("")))
        val f = java.io.File(driver.app.filesDir, "cat.png"); f.writeBytes(ByteArray(10))
        send(a.id, io.rong.message.ImageMessage.obtain(android.net.Uri.fromFile(f), android.net.Uri.fromFile(f), false))
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        driver.settle(1000)
        println(driver.show())
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.SearchKeyWordsActivity::class.java))
        driver.type("editKeyWordSearch", "猫")
        driver.settle(2000)
        println(driver.show())
        driver.click("阿花")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        driver.type("editKeyWordSearch", "阿")
        driver.settle(1000)
        println(driver.show())
        driver.type("editKeyWordSearch", "")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        org.robolectric.Shadows.shadowOf(driver.app).clearNextStartedActivities()
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.SingleUserDetailActivity::class.java).putExtra("targetId", a.id))
        driver.click("搜索")
        driver.type("editSearch", "猫粮")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        driver.click("查看")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        driver.back()
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity::class.java).putExtra("targetId", a.id).putExtra("ConversationType", "private"))
        driver.click("猫咖")
        driver.settle(1000)
        println(driver.show())
    }

    fun groups() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        val store = ChatUsers.store
        synchronized(store) {
            store.newChatGroup("我的猫群", me.id).apply { members.add(a.id); members.add(b.id) }
            store.newChatGroup("阿花的群", a.id).apply { members.add(me.id) }
        }
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity::class.java))
        driver.click("群聊")
        driver.settle(1000)
        driver.click("我的猫群")
        driver.settle(1000)
        driver.click("···")
        driver.settle(1000)
        println(driver.show())
        driver.clickId("tvGroupName")
        driver.type("editGroupName", "新群名")
        driver.click("完成")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        driver.back()
        driver.back()
        println(driver.show())
        driver.click("阿花的群")
        driver.settle(1000)
        driver.click("···")
        driver.settle(1000)
        println(driver.show())
        driver.click("退出该群")
        println(driver.show())
        driver.click("确定")
        driver.settle(1000)
        println(driver.show())
    }

    fun contactsAndDetails() {
        val me = ChatUsers.create("小明")
        val names = listOf("张三", "阿花", "Bob", "李四")
        val store = ChatUsers.store
        val others = names.map { ChatUsers.create(it) }
        val group: myyserver.Store.ChatGroup
        synchronized(store) {
            others.forEach { store.addInteraction("FOLLOW", me.id, it.id) }
            group = store.newChatGroup("猫友群", me.id).apply { members.add(others[0].id); members.add(others[1].id) }
        }
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity::class.java))
        val t0 = System.currentTimeMillis()
        driver.waitFor(20000) { driver.find("阿花") != null }
        println("waited " + (System.currentTimeMillis() - t0))
        println(driver.show())
        driver.click("阿花")
        driver.settle(1000)
        driver.type("说点什么…", "在吗")
        driver.click("发送")
        driver.click("···")
        driver.settle(1000)
        driver.clickId("ivConversationTop")
        driver.clickId("ivMessageNotDisturb")
        driver.click("清空聊天记录")
        println(driver.show())
        driver.click("清空聊天记录")
        println(driver.show())
        val c = io.rong.imlib.MessageStore.get()!!.getConversation(me.id, Conversation.ConversationType.PRIVATE, others[1].id)
        println("top=" + c.isTop + " notify=" + c.notificationStatus + " latest=" + c.latestMessage)
        driver.clickId("tvRemark")
        println(driver.show())
        driver.type("editGroupName", "花花")
        driver.click("完成")
        driver.settle(1000)
        println(driver.show())
        driver.back()
        println(driver.show())
    }

    fun invites() {
        val me = ChatUsers.create("小明")
        val other = ChatUsers.create("阿花")
        val store = ChatUsers.store
        val partner: myyserver.Store.Invite
        val house: myyserver.Store.Invite
        val group: myyserver.Store.ChatGroup
        synchronized(store) {
            partner = store.newInvite(other.id).apply { toUserId = me.id }
            group = store.newChatGroup("猫屋联谊群", other.id).apply { members.add(me.id) }
            house = store.newInvite(other.id).apply { groupId = group.id }
        }
        ChatUsers.logIn(other)
        driver.settle(200)
        val client = RongIMClient.getInstance()
        client.sendMessage(Message.obtain(me.id, Conversation.ConversationType.PRIVATE, com.zalbevex.myy.app.chat.provioder.data.CustomRewardMessage().apply { product = "10_ALMS_PACKAGE"; note = "给你的" }), null, null, null as IRongCallback.ISendMessageCallback?)
        client.sendMessage(Message.obtain(me.id, Conversation.ConversationType.PRIVATE, com.zalbevex.myy.app.chat.provioder.data.CustomHousePartnerMessage().apply { text = "邀请你成为合伙人"; invite_id = partner.id }), null, null, null as IRongCallback.ISendMessageCallback?)
        io.rong.imlib.MessageStore.get()!!.insertMessage(me.id, Message.obtain(group.id, Conversation.ConversationType.GROUP, com.zalbevex.myy.app.chat.provioder.data.CustomHouseInviteMessage().apply { text = "阿花的猫屋邀请你们联谊"; owner_ids = other.id; invite_id = house.id }).apply { senderUserId = other.id; messageDirection = Message.MessageDirection.RECEIVE })
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, com.zalbevex.myy.app.ui.activity.UserCenterActivity::class.java).putExtra("INTENT_USER_ID", other.id).putExtra("INTENT_CHANGE_TYPE", 1))
        driver.clickId("ivBtnSendChat")
        driver.settle(1000)
        println(driver.show())
        driver.click("【点击处理】")
        println(driver.show())
        driver.click("同意")
        println(driver.show())
        println("partner: " + partner.status)
        driver.back()
        driver.back()
        driver.start(Intent(driver.app, com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity::class.java))
        driver.settle(1000)
        println(driver.show())
        driver.click("群聊")
        driver.settle(1000)
        println(driver.show())
        driver.click("猫屋联谊群")
        driver.settle(1000)
        println(driver.show())
        driver.click("【点击处理联谊申请】")
        driver.click("同意")
        driver.settle(1000)
        println(driver.show())
        println("house: " + house.status)
    }

    fun chat() {
        val me = ChatUsers.create("小明")
        val other = ChatUsers.create("阿花")
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, com.zalbevex.myy.app.ui.activity.UserCenterActivity::class.java).putExtra("INTENT_USER_ID", other.id).putExtra("INTENT_CHANGE_TYPE", 1))
        driver.settle(1000)
        println(driver.show())
        driver.clickId("ivBtnSendChat")
        driver.settle(1000)
        driver.type("说点什么…", "你好，阿花")
        driver.click("发送")
        driver.settle(500)
        println(driver.show())
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        driver.click("位置")
        driver.settle(1000)
        println(driver.show())
        driver.click("发送")
        driver.settle(1000)
        println(driver.show())
        driver.click("相册")
        driver.settle(2000)
        println(driver.show())
        dump(driver.root())
    }

    fun explore() {
        val me = ChatUsers.create("小明")
        val other = ChatUsers.create("阿花")
        synchronized(ChatUsers.store) {
            ChatUsers.store.addInteraction("PRAISE", other.id, me.id).apply { objectKind = "DYNAMIC"; objectId = "5"; displayContent = "我的猫" }
            ChatUsers.store.addInteraction("FOLLOW", other.id, me.id)
            ChatUsers.store.addNotice("", "欢迎", "欢迎来到猫咪世界")
        }
        ChatUsers.logIn(other)
        driver.settle(300)
        RongIMClient.getInstance().sendMessage(Message.obtain(me.id, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好呀")), null, null, null as IRongCallback.ISendMessageCallback?)
        println("other's: " + io.rong.imlib.MessageStore.get()?.getConversationList(other.id, null)?.map { it.targetId })
        println("mine: " + io.rong.imlib.MessageStore.get()?.getConversationList(me.id, null)?.map { it.targetId })
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.settle(1000)
        driver.click("消息")
        driver.settle(1000)
        println(driver.show())
        driver.click("互动消息")
        driver.settle(1000)
        println(driver.show())
        dump(driver.root())
        driver.back()
        driver.click("系统消息")
        driver.settle(1000)
        println(driver.show())
        dump(driver.root())
    }
}
