/*
 * Exercises the chat settings screens through AppDriver under Robolectric, with users, messages
 * and groups set up through ChatUsers before anyone logs in. Each test creates its users and data
 * first, then calls logIn, and only then starts an activity, so the screens open with the login
 * state, the IM connection and any waiting messages already in place. Results are checked on
 * screen through driver.texts() and waitFor. They are also checked off screen in the local
 * MessageStore, or in the server's ChatGroup objects read under the store's lock.
 */
package com.zalbevex.myy.message

import android.content.Intent
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.ui.activity.GroupDetailActivity
import com.zalbevex.myy.app.chat.ui.activity.MessageBookActivity
import com.zalbevex.myy.app.chat.ui.activity.FileLoaderActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.square.PhoneGallery
import androidx.recyclerview.widget.RecyclerView
import io.rong.imkit.activity.PicturePagerActivity
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.imlib.MessageStore
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat's settings: a single user's (pin, mute, clear, remark) and a group's (members, rename, quit). */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own AppDriver and no
     * screen state carries over.
     */
    private val driver = AppDriver()

    @Test
    fun singleChatIsPinnedMutedClearedAndRemarked() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        // 阿花 sends first and Bob second, so Bob's chat is the newer one; the final check shows
        // that pinning still lifts 阿花's chat above Bob's.
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("第一条"))
        ChatUsers.sendAs(b, me.id, TextMessage.obtain("更新的"))
        // Logging in after both sends means the messages already wait on the server when the IM
        // connects.
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        driver.click("阿花")
        driver.click("···")

        // Pin and mute are each clicked once; the mute assertion below shows that one click turns
        // do-not-disturb on.
        driver.clickId("ivConversationTop")
        driver.clickId("ivMessageNotDisturb")
        // The label is clicked twice: first on the settings row, then on the control with the same
        // text that confirms it; the check that "第一条" is gone depends on both clicks.
        driver.click("清空聊天记录")
        driver.click("清空聊天记录")
        driver.clickId("tvRemark")
        // The remark screen takes its text in the field with id editGroupName, the same id the
        // group rename below types into.
        driver.type("editGroupName", "花花")
        driver.click("完成")
        // waitFor returns a Boolean rather than failing on its own, hence the assertTrue around
        // it; the save finishes asynchronously.
        assertTrue(driver.waitFor { "花花" in driver.texts() })
        // Mute is read from the local MessageStore, keyed by the logged-in user, the conversation
        // type and the peer's id.
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
            MessageStore.get()!!.getNotificationStatus(me.id, Conversation.ConversationType.PRIVATE, a.id))

        // Back in the chat, the remark replaces the nickname and the cleared message no longer
        // shows.
        driver.back()
        assertTrue("花花" in driver.texts())
        assertFalse("第一条" in driver.texts())
        driver.back()
        val texts = driver.texts()
        // lastIndexOf skips earlier matches elsewhere on the screen; with 花花 at 5 and Bob at 7 the
        // check passes, while a missing 花花 gives -1, which lies outside 0 until 7.
        assertTrue(texts.lastIndexOf("花花") in 0 until texts.lastIndexOf("Bob"))
    }

    @Test
    fun theRemarkScreenCountsTheTypedCharacters() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        ChatUsers.logIn(me)
        // Enters the chat from 阿花's user page rather than from the messages tab.
        ChatUsers.openChat(driver, a)
        driver.click("···")
        driver.clickId("tvRemark")
        driver.type("editGroupName", "花花")
        // "花花" is two characters, so the counter must read 2 over 20.
        assertTrue("2/20" in driver.texts())
    }

    @Test
    fun groupShowsMembersIsRenamedByItsOwnerAndAMemberQuits() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        val store = ChatUsers.store
        // Declared outside the lock and assigned inside it, which Kotlin accepts because
        // synchronized is inline and runs its block exactly once.
        val mine: myyserver.Store.ChatGroup
        val hers: myyserver.Store.ChatGroup
        // The server reads the same Store object from its own threads, so the test changes it only
        // while holding the store's monitor.
        synchronized(store) {
            // 小明 owns this group, to test renaming; in the next group he is only a member, to test
            // quitting.
            mine = store.newChatGroup("我的猫群", me.id).apply { members.add(a.id); members.add(b.id) }
            hers = store.newChatGroup("阿花的群", a.id).apply { members.add(me.id) }
        }
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MessageBookActivity::class.java))
        driver.click("群聊")
        driver.click("我的猫群")
        // The detail page learns the user's role in the group from the chat, once its members arrived.
        assertTrue(driver.waitFor { "我的猫群" in driver.texts() })
        // Waiting here as well ensures that the ··· page opens only after the role has been set.
        driver.settle()
        driver.click("···")
        // "解散该群" appears for the owner, together with all three members' names.
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("小明", "阿花", "Bob", "解散该群")) })

        driver.clickId("tvGroupName")
        driver.type("editGroupName", "新群名")
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is GroupDetailActivity && "新群名" in driver.texts() })
        // The new name must reach the server's ChatGroup as well, not just the screen.
        assertEquals("新群名", synchronized(store) { mine.name })

        // The two backs leave the details page and then the chat, returning to the group list.
        driver.back()
        driver.back()
        driver.click("阿花的群")
        driver.click("···")
        driver.click("退出该群")
        driver.click("确定")
        assertTrue(driver.waitFor { driver.current is MessageBookActivity })
        // After the quit, 小明's id must be gone from the server's member set of 阿花's group.
        assertFalse(synchronized(store) { me.id in hers.members })
    }

    @Test
    fun picturesReceivedInAChatAreListedWithThumbnailsAndOpen() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        // 阿花's device sends two pictures from the gallery; then this device is 小明's.
        ChatUsers.logIn(a)
        ChatUsers.openChat(driver, me)
        PhoneGallery.install(2)
        // it is 0 and then 1, so each of the two installed pictures is picked once.
        repeat(2) { driver.click("相册"); driver.pickPicture(it) }
        // Waits until both picture messages in 阿花's local store have reached SENT before switching
        // users.
        assertTrue(driver.waitFor { MessageStore.get()!!.getMessages(a.id, Conversation.ConversationType.PRIVATE, me.id, null, 0, 0, 0, false)
            .count { it.sentStatus == Message.SentStatus.SENT } == 2 })
        driver.back()
        driver.back()
        // Logging in again on the same device reconnects the IM as 小明.
        ChatUsers.logIn(me)
        ChatUsers.openChat(driver, a)
        driver.click("···")
        driver.clickId("tvChatImageOrVideo")
        assertTrue(driver.current is FileLoaderActivity)
        // The month's header and A's two pictures.
        assertTrue(driver.waitFor { driver.view<RecyclerView>("recyclerView").adapter!!.itemCount == 3 })
        // The index chooses which of the several ivShowThumbnail views is clicked.
        driver.clickId("ivShowThumbnail", 2)
        assertTrue(driver.current is PicturePagerActivity)
        // The pager receives the Message as a Parcelable extra, and its ImageMessage must carry a
        // thumbnail Uri.
        assertTrue((driver.current!!.intent.getParcelableExtra<Message>("message")!!.content as ImageMessage).thumUri != null)
    }
}
