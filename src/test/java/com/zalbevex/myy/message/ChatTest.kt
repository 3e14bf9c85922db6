package com.zalbevex.myy.message

import android.Manifest
import android.content.Intent
import android.view.View
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.provioder.data.CustomHouseInviteMessage
import com.zalbevex.myy.app.chat.provioder.data.CustomHousePartnerMessage
import com.zalbevex.myy.app.chat.provioder.data.CustomRewardMessage
import com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.square.PhoneGallery
import io.rong.imlib.MessageStore
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import myyserver.HouseSeed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chatting: a conversation opened from a user's page, what is sent, and the app's own message kinds. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val driver = AppDriver()

    @Test
    fun chatFromAUserPageSendsTextPictureAndLocationAndMovesToTheTop() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("早上好"))
        ChatUsers.sendAs(b, me.id, TextMessage.obtain("晚上好"))
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        assertTrue(driver.waitFor { order("Bob", "阿花") })

        driver.start(Intent(driver.app, UserCenterActivity::class.java).putExtra("INTENT_USER_ID", a.id).putExtra("INTENT_CHANGE_TYPE", 1))
        driver.clickId("ivBtnSendChat")
        driver.type("说点什么…", "你好，阿花")
        driver.click("发送")
        assertTrue("你好，阿花" in driver.texts())

        PhoneGallery.install(1)
        driver.click("相册")
        driver.pickPicture()

        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE)
        driver.click("位置")
        driver.click("发送")
        assertTrue(driver.current is MyyCustomConversationActivity)
        assertTrue("北京市东城区" in driver.texts())
        val sent = MessageStore.get()!!.getMessages(me.id, Conversation.ConversationType.PRIVATE, a.id, null, 0, 0, 0, false)
        assertEquals(listOf("RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg", "RC:LBSMsg"), sent.map { it.objectName })

        driver.back()
        driver.back()
        assertTrue(driver.waitFor { order("阿花", "Bob") })
    }

    @Test
    fun rewardAndInviteMessagesShowAndInvitesAreAnswered() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val store = ChatUsers.store
        val (group, house) = HouseSeed.fellowship(a, me, "猫屋联谊")
        val partner = HouseSeed.partnerInvite(a, me)
        ChatUsers.sendAs(a, me.id, CustomRewardMessage().apply { product = "10_ALMS_PACKAGE"; note = "给你的" })
        ChatUsers.sendAs(a, me.id, CustomHousePartnerMessage().apply { text = "邀请你成为合伙人"; invite_id = partner })
        ChatUsers.logIn(me)
        // The server's invite into the group, as the IM delivers it.
        MessageStore.get()!!.insertMessage(me.id, Message.obtain(group, Conversation.ConversationType.GROUP,
            CustomHouseInviteMessage().apply { text = "阿花的猫屋邀请联谊"; owner_ids = a.id; invite_id = house })
            .apply { senderUserId = a.id; messageDirection = Message.MessageDirection.RECEIVE })

        driver.start(Intent(driver.app, UserCenterActivity::class.java).putExtra("INTENT_USER_ID", a.id).putExtra("INTENT_CHANGE_TYPE", 1))
        driver.clickId("ivBtnSendChat")
        assertTrue(driver.texts().containsAll(listOf("送给你一个“铃铛”", "给你的", "邀请你成为合伙人")))
        driver.click("【点击处理】")
        driver.click("拒绝")
        assertTrue(driver.waitFor { HouseSeed.partnerInviteTo(me) == null })
        assertEquals("", HouseSeed.partnerOf(me))

        driver.back()
        driver.back()
        driver.start(Intent(driver.app, MessageBookActivity::class.java))
        driver.click("群聊")
        driver.click("猫屋联谊")
        assertTrue(driver.waitFor { "阿花的猫屋邀请联谊" in driver.texts() })
        assertFalse(driver.view<View>("rc_extension").isShown)
        driver.click("【点击处理联谊申请】")
        driver.click("同意")
        assertTrue(driver.waitFor { driver.view<View>("rc_extension").isShown })
        assertEquals(1, HouseSeed.fellowshipStatus(house))
    }

    /** Whether the conversation list shows [first] above [second]. */
    private fun order(first: String, second: String): Boolean {
        val texts = driver.texts()
        return texts.indexOf(first) in 0 until texts.indexOf(second)
    }
}
