/*
 * Tests the main screen that a logged-in user reaches: its tabs, its start-up sync, unread counts,
 * version checks, the visitor notice and the drawer. Other users and their cards, likes and visits
 * are made through TestLogin sessions calling server endpoints before start logs in and launches.
 * start returns once MainActivity's pager has an adapter. stack reads the card count from the
 * CardFragment's adapter, and tab picks a bottom bar item by index. The @After hook resets the
 * system property and the App statics that tests change, since they stay set across tests.
 */
package com.zalbevex.myy.main

import android.Manifest
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.zalbevex.myy.App
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.app.ui.activity.CollectActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.setting.UserDetailActivity
import com.zalbevex.myy.app.ui.activity.wallet.WalletActivity
import com.zalbevex.myy.app.ui.fragment.card.CardFragment
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The main screen a logged-in user lands on: tabs, what it does on start, the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class MainScreenTest {

    /**
     * A fresh driver for each test instance.
     */
    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
    }

    @After
    fun restore() {
        System.clearProperty("myy.server.release.code")
        // Five minutes in milliseconds, put back after the visitor test shortens it.
        App.timeInterval = 5 * 60 * 1000L
        App.isPlay = false // ends a look-me timer started here
    }

    private fun start(phone: String): TestLogin.Session {
        // Logs the account in before launch, so the app starts straight at the main screen.
        val me = TestLogin.loginAs(phone)
        driver.launch()
        // The pager's adapter being set shows the tabs are built.
        assertTrue(driver.waitFor { driver.current is MainActivity && driver.view<ViewPager2>("mainViewpager").adapter != null })
        return me
    }

    /**
     * Gives 0 when there is no CardFragment yet or its adapter is null.
     */
    private fun stack() = (driver.current as MainActivity).supportFragmentManager.fragments
        .filterIsInstance<CardFragment>().firstOrNull()?.mAdapter?.count ?: 0

    private fun tab(i: Int) = driver.view<ViewGroup>("bottomBarLayout").getChildAt(i)

    private fun addCard(user: TestLogin.Session, name: String): String {
        user.call("POST", "accounts/user/card/add/", mapOf("image" to user.upload(name)))
        // The last card in the list is taken as the one just added, and its id is returned.
        return user.call("GET", "accounts/user/card/list/")!!.asJsonArray.last().asJsonObject["user_card_id"].asString
    }

    @Test
    fun tabsSwitchAndTappingCardsAgainRefetchesTheCards() {
        // Another user's card gives the stack something to show.
        addCard(TestLogin.user("13900000201", "大黄"), "card-201.png")
        start("13900000202")
        val pager = driver.view<ViewPager2>("mainViewpager")
        // The first text under each of the five bottom bar items is its label.
        assertEquals(listOf("卡片", "猫遇", "广场", "消息", "我的"), (0..4).map { driver.texts(tab(it)).first() })
        tab(4).performClick()
        assertEquals(4, pager.currentItem)
        tab(0).performClick()
        assertEquals(0, pager.currentItem)
        assertTrue(driver.waitFor { stack() > 0 })

        driver.settle(1600) // taps closer than 1.5 s count as one
        // A tap on the current cards tab, after the pause, counts as a second tap.
        tab(0).performClick()

        assertEquals("the stack is cleared", 0, stack())
        assertTrue("and filled again from the server", driver.waitFor { stack() > 0 })
    }

    @Test
    fun startSyncsTheUsersLikesIntoTheLocalDatabase() {
        val other = TestLogin.user("13900000211")
        val card = addCard(other, "card-211.png")
        // The like is made on the server before start, so only a sync can bring it into the local
        // database.
        TestLogin.user("13900000212").call("POST", "common/praise/add/", mapOf("kind" to "USERCARD", "object_id" to card))

        start("13900000212")

        // The like appears in LitePal as a row with the same kind and object id.
        assertTrue(driver.waitFor { LitePal.where("kind = ? and object_id = ?", "USERCARD", card).find(DbPraiseBean::class.java).isNotEmpty() })
        // With no release code property set, no update dialog may appear.
        assertNull("same version: no update dialog", driver.find("立即更新"))
    }

    @Test
    fun likesOfMyThingsShowAsUnreadOnTheMessagesTab() {
        val me = TestLogin.user("13900000221")
        val card = addCard(me, "card-221.png")
        // Another user likes my card, so my messages tab should show one unread.
        TestLogin.user("13900000222").call("POST", "common/praise/add/", mapOf("kind" to "USERCARD", "object_id" to card))

        start("13900000221")

        // The tab's texts are its label followed by the badge count.
        assertTrue(driver.waitFor { driver.texts(tab(3)) == listOf("消息", "1") })
    }

    @Test
    fun aNewerVersionOffersAnUpdateThatCanWait() {
        // A release code of 9 gives an update dialog that can be skipped; the next test's 11 gives
        // one that cannot.
        System.setProperty("myy.server.release.code", "9")
        start("13900000231")
        assertTrue(driver.waitFor { driver.find("立即更新") != null })

        driver.click("暂不更新")

        assertNull(driver.find("立即更新"))
        // Skipping the update stores a time above zero.
        assertTrue(com.zalbevex.myy.app.util.CacheUtil.getUploadTime() > 0)
    }

    @Test
    fun aVersionFarAheadForcesTheUpdateAndDownloadsTheApk() {
        System.setProperty("myy.server.release.code", "11")
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        start("13900000241")
        assertTrue(driver.waitFor { driver.find("立即更新") != null })
        assertNull("forced: no way to skip", driver.find("暂不更新"))

        driver.click("立即更新")

        assertTrue(driver.waitFor { ShadowToast.getTextOfLatestToast() == "正在安装程序" })
        val apk = File(driver.app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "apk/app-11.apk")
        assertEquals("placeholder APK of release 11", apk.readText())
    }

    @Test
    fun everyFiveMinutesTheAppSaysWhoIsViewingMe() {
        val me = TestLogin.user("13900000251")
        // The other user records a visit to me, so the notice names them.
        TestLogin.user("13900000252", "小黑").call("POST", "common/now/visit/regist/", mapOf("user_id" to me.userId))
        App.timeInterval = 300 // five minutes pass in 0.3 s
        App.isFirst = false

        start("13900000251")

        // The notice gives the visitor's name and a count of one.
        assertTrue(driver.waitFor { driver.texts().contains("小黑等1人正在访问你") })
    }

    @Test
    fun theDrawerOpensAndItsItemsLeadToTheirScreens() {
        start("13900000261")
        tab(4).performClick()
        // The more button on the me tab opens the drawer.
        driver.clickId("ivBtnBigMore")
        assertTrue(driver.waitFor { driver.find("我的钱包") != null })

        for ((item, screen) in listOf("我的点赞" to CollectActivity::class.java, "我的钱包" to WalletActivity::class.java,
                "个人资料" to UserDetailActivity::class.java)) {
            driver.click(item)
            // The item text serves as the failure message, and going back returns to the drawer
            // for the next item.
            assertTrue(item, driver.waitFor { driver.current?.javaClass == screen })
            driver.back()
        }
    }
}
