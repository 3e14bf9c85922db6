/*
 * Checks the messages tab against data seeded directly into the server store: interactions of
 * three kinds, a system notice, and two private texts from one user. After logging in, the test
 * reads the conversation row's name, last message and unread count. It then opens each interaction
 * list and the system messages in turn. Going back after each, it checks that the interaction
 * counter and then the badge disappear. The row helper walks up from a text view to the list row
 * that contains it.
 */
package com.zalbevex.myy.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.MainActivity
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messages tab: conversations with their unread counts, and the interaction and system messages under its header. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    private val driver = AppDriver()

    @Test
    fun conversationsUnreadCountsInteractionsAndSystemMessages() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        val store = ChatUsers.store
        synchronized(store) {
            // Three interactions are added here, which the counter's "3" below counts, plus one
            // system notice.
            store.addInteraction("PRAISE", a.id, me.id).apply { objectKind = "DYNAMIC"; objectId = "7"; displayContent = "我的猫会握手" }
            store.addInteraction("COMMENT", b.id, me.id).apply { objectKind = "DYNAMIC_COMMENT"; objectId = "7"; comment = "好可爱"; displayContent = "我的猫会握手" }
            store.addInteraction("FOLLOW", b.id, me.id)
            store.addNotice(me.id, "心愿上架", "你的心愿已上架")
        }
        // Two unread texts, so the row must show the later one, "在吗", and the count "2".
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("你好呀"))
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("在吗"))
        ChatUsers.logIn(me)

        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        assertTrue(driver.waitFor { driver.find("阿花") != null })
        // Texts containing a colon are filtered out, leaving the name, the last message and the
        // unread count in order.
        assertEquals(listOf("阿花", "在吗", "2"), driver.texts(row("阿花")).filter { !it.contains(":") })
        assertTrue(driver.waitFor { driver.view<TextView>("tvInteractiveMessageNum").text.toString() == "3" })
        assertTrue(driver.view<View>("ivMsgBadge").isShown)

        driver.click("互动消息")
        assertTrue(driver.waitFor { driver.texts().any { it.startsWith("赞了我的动态") } })
        assertTrue("阿花" in driver.texts())
        driver.click("评论")
        assertTrue(driver.waitFor { "Bob 评论了你的动态" in driver.texts() })
        assertTrue("好可爱" in driver.texts())
        driver.click("新增关注")
        assertTrue(driver.waitFor { driver.texts().any { it.startsWith("关注了你") } })
        driver.back()
        // Viewing the interactions hides their counter.
        assertTrue(driver.waitFor { !driver.view<View>("tvInteractiveMessageNum").isShown })

        driver.click("系统消息")
        assertTrue(driver.waitFor { "你的心愿已上架" in driver.texts() })
        driver.back()
        // Reading the system messages hides the badge.
        assertTrue(driver.waitFor { !driver.view<View>("ivMsgBadge").isShown })
    }

    /** The list row that shows the text. */
    private fun row(text: String): View {
        var view: View = driver.find(text)!!
        // Climbs parents until the view's parent is the RecyclerView; a text outside any
        // RecyclerView reaches the top of the hierarchy, where the cast to View fails.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }
}
