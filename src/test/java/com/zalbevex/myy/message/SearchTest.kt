/*
 * Searches chats by keyword, with 阿花's and Bob's messages sent before login. Typing in the search
 * screen lists matching chat histories and contacts, and tapping a contact opens that chat. From
 * the chat's settings, a second search runs only over that chat's history.
 */
package com.zalbevex.myy.message

import android.content.Intent
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.chat.ui.activity.SearchHistoryMessageActivity
import com.zalbevex.myy.app.chat.ui.activity.SearchKeyWordsActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import io.rong.message.TextMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Keyword search over the stored chats and contacts (the screen the manifest joins), and over one chat's history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val driver = AppDriver()

    @Test
    fun keywordsFindChatsAndContactsAndOneChatsHistory() {
        val me = ChatUsers.create("小明")
        val a = ChatUsers.create("阿花")
        val b = ChatUsers.create("Bob")
        // Both of 阿花's texts contain 猫 and Bob's does not, so the search shows "2条相关聊天记录" and no
        // Bob.
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("明天一起喂猫"))
        ChatUsers.sendAs(a, me.id, TextMessage.obtain("猫粮买好了"))
        ChatUsers.sendAs(b, me.id, TextMessage.obtain("你好"))
        ChatUsers.logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        // The messages tab is opened before the search screen is started on top of it.
        driver.click("消息")
        driver.start(Intent(driver.app, SearchKeyWordsActivity::class.java))

        driver.type("editKeyWordSearch", "猫")
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("相关聊天记录", "阿花", "2条相关聊天记录")) })
        assertFalse("Bob" in driver.texts())

        driver.type("editKeyWordSearch", "阿")
        // The character 阿 matches 阿花's name, so she is listed under the contacts heading.
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("相关联系人会话", "阿花")) })
        driver.click("阿花")
        assertTrue(driver.waitFor { driver.current is MyyCustomConversationActivity && "明天一起喂猫" in driver.texts() })

        driver.click("···")
        driver.click("搜索")
        assertTrue(driver.current is SearchHistoryMessageActivity)
        driver.type("editSearch", "猫粮")
        assertTrue(driver.waitFor { "猫粮买好了" in driver.texts() })
        // The history search matches only "猫粮", so the other text containing 猫 must not be listed.
        assertFalse("明天一起喂猫" in driver.texts())
    }
}
