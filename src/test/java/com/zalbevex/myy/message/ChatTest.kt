/*
 * Drives chatting end to end. The device logged in through ChatUsers sends and receives in the
 * app, while the other users' sends and fetches are HTTP calls to the IM server. A test first
 * seeds users, messages, groups or server records, then logs one user in and drives the screens
 * through AppDriver. It then checks three places: the screen, the local MessageStore, and what the
 * other users' fetches return. The private order helper compares positions in the conversation
 * list to check which chat ranks higher after new activity.
 */
package com.zalbevex.myy.message

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbevex.myy.AppDriver
import com.google.gson.JsonObject
import com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.widget.SideBar
import com.zalbevex.myy.square.PhoneGallery
import io.rong.imlib.MessageStore
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import myyserver.HouseSeed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import org.json.JSONObject

/** Chatting: a conversation opened from a user's page, what is sent and received through the IM server, groups, and the app's own message kinds. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val driver = AppDriver()

    @Test
    fun chatFromAUserPageSendsTextPictureAndLocationAndMovesToTheTop() {
        // 阿花 sends before Bob, so Bob's chat starts on top, as the first order check requires.
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("早上好"))
        ChatUsers.sendAs(b, me.id, TextMessage.obtain("晚上好"))
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        assertTrue(driver.waitFor { order("Bob", "阿花") })

        ChatUsers.openChat(driver, a)
        driver.type("说点什么…", "你好，阿花")
        driver.click("发送")
        // The sent text is checked at once, without waitFor.
        assertTrue("你好，阿花" in driver.texts())

        PhoneGallery.install(1)
        driver.click("相册")
        driver.pickPicture()

        // The location permissions are granted on the shadow application before "位置" is clicked.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE)
        driver.click("位置")
        // This second "发送" sends the location and returns to the chat, where the address text must
        // appear.
        driver.click("发送")
        assertTrue(driver.current is MyyCustomConversationActivity)
        assertTrue("北京市东城区" in driver.texts())
        val sent = MessageStore.get()!!.getMessages(me.id, Conversation.ConversationType.PRIVATE, a.id, null, 0, 0, 0, false)
        // Four messages: 阿花's received text, then the sent text, picture and location in that
        // order.
        assertEquals(listOf("RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg", "RC:LBSMsg"), sent.map { it.objectName })

        // 阿花's device gets them from the IM server, the picture by its URL; her reply reaches the open chat.
        val got = ArrayList<JsonObject>()
        // The results of each poll are appended, so the three messages add up even if they arrive
        // across several polls; 阿花's own earlier text is not among them.
        assertTrue(driver.waitFor { got.addAll(ChatUsers.fetch(a)); got.size == 3 })
        assertEquals(listOf("RC:TxtMsg", "RC:ImgMsg", "RC:LBSMsg"), got.map { it["object_name"].asString })
        // For 阿花's copies, the assertion requires both sender_id and target_id to equal 小明's id.
        assertTrue(got.all { it["sender_id"].asString == me.id && it["target_id"].asString == me.id })
        // The content field holds a JSON string, which is parsed a second time to reach the text.
        assertEquals("你好，阿花", JSONObject(got[0]["content"].asString).getString("content"))
        // The image's remoteUrl must be downloadable and non-empty.
        assertTrue(URL(JSONObject(got[1]["content"].asString).getString("remoteUrl")).readBytes().isNotEmpty())
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("收到，好可爱"))
        assertTrue(driver.waitFor { "收到，好可爱" in driver.texts() })

        driver.back()
        driver.back()
        // After the new messages, 阿花's chat must now sit above Bob's.
        assertTrue(driver.waitFor { order("阿花", "Bob") })
    }

    @Test
    fun theAddressBookSideBarFollowsTheScrolledList() {
        val me = ChatUsers.create("小明")
        // 'A'..'T' makes 20 contacts, whose names each start with a different letter.
        val contacts = ('A'..'T').map { ChatUsers.create("$it 猫友").id }
        synchronized(ChatUsers.store) { ChatUsers.store.chatContacts[me.id] = contacts.toMutableSet() }
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MessageBookActivity::class.java))
        val list = driver.view<RecyclerView>("recyclerViewMessageBook")
        assertTrue(driver.waitFor { list.adapter?.itemCount == contacts.size })

        // Scrolls far past the end so the first visible row is no longer the first contact.
        list.scrollBy(0, 100_000)
        driver.settle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // The side bar's chosen index is private, so it is read by reflection.
        val chosen = SideBar::class.java.getDeclaredField("mChoose").apply { isAccessible = true }
        assertTrue(first > 0)
        // For example, if the first visible row is 12 (the contact starting with M), the bar must
        // have chosen 13.
        assertEquals(first + 1, chosen.getInt(driver.view<SideBar>("typeSideBar"))) // after "顶部", one letter a contact
    }

    @Test
    fun aGroupMessageReachesEveryMember() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        // 小明 owns the group, and 阿花 and Bob are added as members.
        val group = synchronized(ChatUsers.store) { ChatUsers.store.newChatGroup("猫友群", me.id).apply { members.add(a.id); members.add(b.id) } }
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MessageBookActivity::class.java))
        driver.click("群聊")
        driver.click("猫友群")
        driver.type("说点什么…", "大家好")
        driver.click("发送")
        for (member in listOf(a, b)) {
            val got = ArrayList<JsonObject>()
            assertTrue(driver.waitFor { got.addAll(ChatUsers.fetch(member)); got.isNotEmpty() })
            // Each member gets exactly one message, of type GROUP, with the group's id as its
            // target and 小明 as its sender.
            assertEquals(listOf("GROUP", group.id, me.id), listOf("type", "target_id", "sender_id").map { got.single()[it].asString })
        }
        // The sender receives no copy of his own group message.
        assertTrue(ChatUsers.fetch(me).isEmpty())
    }

    @Test
    fun rewardAndFellowshipMessagesTheServerSendsShowAndTheInviteIsAnswered() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        HouseSeed.cat(a, "咪咪")
        // 100 is credited to 阿花's wallet before she sends the reward.
        synchronized(ChatUsers.store) { ChatUsers.store.wallet.change(a.id, 100, "RECHARGE", "充值") }
        val hers = ChatUsers.session(a)
        hers.call("POST", "coin/alms/add/", mapOf("user_id" to me.id, "product" to "10_ALMS_PACKAGE", "amount" to "1", "note" to "给你的"))
        // 阿花's invite call returns the invite_id, which the last line uses to read the fellowship
        // status.
        val house = hers.call("POST", "accounts/group/chat/send/", mapOf("user_id" to me.id, "partner_id" to "", "note" to ""))!!
            .asJsonObject["invite_id"].asString
        ChatUsers.logIn(me)

        ChatUsers.openChat(driver, a)
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("送给你一个“铃铛”", "给你的")) })

        driver.back()
        driver.back()
        driver.start(Intent(driver.app, MessageBookActivity::class.java))
        driver.click("群聊")
        driver.click("阿花的猫屋联谊")
        assertTrue(driver.waitFor { "阿花的猫屋邀请联谊" in driver.texts() })
        // rc_extension stays hidden until the invite is answered, and must be shown after "同意".
        assertFalse(driver.view<View>("rc_extension").isShown)
        driver.click("【点击处理联谊申请】")
        driver.click("同意")
        assertTrue(driver.waitFor { driver.view<View>("rc_extension").isShown })
        assertEquals(1, HouseSeed.fellowshipStatus(house))
    }

    /** Whether the conversation list shows [first] above [second] (the list comes after the other tabs, whose cards may show the same names). */
    private fun order(first: String, second: String): Boolean {
        val texts = driver.texts()
        // With first at 4 and second at 9, the result is true; a missing first gives -1 and the
        // result is false.
        return texts.lastIndexOf(first) in 0 until texts.lastIndexOf(second)
    }
}
