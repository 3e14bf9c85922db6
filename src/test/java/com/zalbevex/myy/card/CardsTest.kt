/*
 * Drives the home card features under Robolectric. Each test seeds users and cards over the server
 * API with TestLogin sessions, then logs one user in, launches the app through AppDriver, and
 * clicks, swipes and waits on what the screens show. Results are checked again over the API
 * through the card and praise lists, and likes are also checked in the local LitePal table of
 * DbPraiseBean rows. server() runs before each test. start() must come before any screen step,
 * because it logs in and waits for MainActivity's pager to be built.
 */
package com.zalbevex.myy.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.R
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.card.CardAddActivity
import com.zalbevex.myy.app.ui.activity.card.CardLikeListActivity
import com.zalbevex.myy.app.ui.activity.card.CardListActivity
import com.zalbevex.myy.app.ui.fragment.card.CardFragment
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.square.PhoneGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home cards: the swipe stack, likes, who liked my cards, my cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class CardsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @Before
    fun server() {
        // This runs before every test, so the server is in place ahead of any TestLogin or API
        // call the test makes.
        AppDriver.server()
    }

    /**
     * The nickname defaults to "user" plus the phone. The wait holds only once MainActivity is
     * current and its mainViewpager has an adapter. The returned session lets the test query the
     * server as the same user.
     */
    private fun start(phone: String, nickname: String = "user$phone"): TestLogin.Session {
        val me = TestLogin.loginAs(phone, nickname)
        driver.launch()
        assertTrue(driver.waitFor { driver.current is MainActivity && driver.view<ViewPager2>("mainViewpager").adapter != null })
        return me
    }

    /**
     * Returns 0 while no CardFragment or adapter exists yet, so waitFor loops can poll it before
     * the home screen is built. The cast fails if the current activity is not MainActivity.
     */
    private fun stack() = (driver.current as MainActivity).supportFragmentManager.fragments
        .filterIsInstance<CardFragment>().firstOrNull()?.mAdapter?.count ?: 0

    /**
     * Uploads the image, posts the card, then takes user_card_id from the last entry of the user's
     * list. This relies on the server listing the newest card last.
     */
    private fun addCard(user: TestLogin.Session, name: String): String {
        user.call("POST", "accounts/user/card/add/", mapOf("image" to user.upload(name)))
        return myCards(user).last().asJsonObject["user_card_id"].asString
    }

    /**
     * The !! makes a null reply fail the test here rather than later.
     */
    private fun myCards(user: TestLogin.Session) = user.call("GET", "accounts/user/card/list/")!!.asJsonArray

    /**
     * Returns every praise the user has made, of any kind. Tests use its size to see a like arrive
     * or go.
     */
    private fun myPraises(user: TestLogin.Session) = user.call("GET", "common/praise/all/")!!.asJsonArray

    /** My cards page, as the 我的 tab opens it. */
    private fun openMyCards(): RecyclerView {
        // Child 4 of the bottom bar is the tab holding the 首页卡片 entry. This index must follow any
        // reordering of the bar.
        driver.view<ViewGroup>("bottomBarLayout").getChildAt(4).performClick()
        driver.click("首页卡片")
        assertTrue(driver.waitFor { driver.current is CardListActivity })
        val top = driver.view<RecyclerView>("recyclerViewTop")
        // Waits for rows before returning, so callers can count the top list's children at once.
        assertTrue(driver.waitFor { top.childCount > 0 })
        return top
    }

    /** Picks the picture in the phone's gallery through the picker. */
    private fun pickImage() {
        // The gallery is set up before the 从手机相册选择 entry is clicked. pickPicture then completes
        // the choice in the picker.
        PhoneGallery.install(1)
        driver.click("从手机相册选择")
        driver.pickPicture()
    }

    @Test
    fun swipingTheStackDownRefillsItFromTheServer() {
        val other = TestLogin.user("13900000101", "小橘")
        // Another user's two cards give the stack something to deal.
        addCard(other, "card-101-a.png")
        addCard(other, "card-101-b.png")
        start("13900000102")
        assertTrue(driver.waitFor { stack() >= 2 })
        // n is taken only once at least two cards are loaded.
        val n = stack()
        assertTrue(driver.texts().contains("小橘"))

        // Swipes n - 1 cards away with alternating offsets of -600 and 600. For example, n = 2
        // gives one swipe at -600, leaving one card.
        repeat(n - 1) { driver.swipe("homeCards", if (it % 2 == 0) -600f else 600f) }

        // The count must reach 1 + n. With n = 2, the wait holds at 3.
        assertTrue("one card left, then a new pick", driver.waitFor { stack() == 1 + n })
    }

    @Test
    fun likingTheTopCardAndTakingItBack() {
        addCard(TestLogin.user("13900000111", "阿花"), "card-111.png")
        val me = start("13900000112")
        assertTrue(driver.waitFor { stack() >= 1 })

        // The server is polled until exactly one praise exists, since the like is sent
        // asynchronously.
        driver.click("喜欢")
        assertTrue(driver.waitFor { myPraises(me).size() == 1 })
        // The liked card's id comes from the praise's object_id. Its praise list's total must
        // match the 已有 N 喜欢 label.
        val card = myPraises(me)[0].asJsonObject["object_id"].asString
        val likes = me.call("GET", "accounts/user/card/praise/list/", mapOf("user_card_id" to card))!!.asJsonObject["total"].asInt
        assertTrue(driver.texts().contains("已有 $likes 喜欢"))
        // The like must also be stored locally as exactly one USERCARD row for that card.
        assertEquals(1, LitePal.where("kind = ? and object_id = ?", "USERCARD", card).find(DbPraiseBean::class.java).size)

        driver.settle(1000) // the like animation ends
        // A second 喜欢 takes the like back. Both the server list and the local row must then drop
        // to zero.
        driver.click("喜欢")
        assertTrue(driver.waitFor { myPraises(me).size() == 0 })
        assertEquals(0, LitePal.where("kind = ? and object_id = ?", "USERCARD", card).find(DbPraiseBean::class.java).size)
    }

    @Test
    fun whoLikedMyCardWithAGenderFilter() {
        val me = TestLogin.user("13900000131")
        val card = addCard(me, "card-131.png")
        // Two other users of opposite genders like the card straight through the API, giving it
        // two likes before the app opens.
        TestLogin.user("13900000132", "喵先生", gender = "male").call("POST", "common/praise/add/", mapOf("kind" to "USERCARD", "object_id" to card))
        TestLogin.user("13900000133", "喵小姐", gender = "female").call("POST", "common/praise/add/", mapOf("kind" to "USERCARD", "object_id" to card))
        // Logs in with the card owner's phone, so the 我的 tab lists that card.
        start("13900000131")
        openMyCards()
        assertTrue(driver.waitFor { driver.find("已有 2 喜欢") != null })

        driver.click("已有 2 喜欢")
        assertTrue(driver.waitFor { driver.current is CardLikeListActivity && driver.texts().containsAll(listOf("喵先生", "喵小姐")) })

        driver.click("筛选")
        // The 男 filter must keep the male liker and drop the female one.
        driver.click("男")
        assertTrue(driver.waitFor { driver.texts().contains("喵先生") && !driver.texts().contains("喵小姐") })
    }

    @Test
    fun myCardsAddThroughThePickerAndDelete() {
        val me = start("13900000141")
        val top = openMyCards()
        // With no cards yet, the top list shows 3 rows. The first row's ivCard starts the add
        // flow.
        assertEquals(3, top.childCount)

        top.getChildAt(0).findViewById<View>(R.id.ivCard).performClick()
        pickImage()

        // After the upload, a card with 0 likes appears and the top list drops from 3 rows to 2.
        // The server must hold one card.
        assertTrue(driver.waitFor { driver.find("已有 0 喜欢") != null && top.childCount == 2 })
        assertEquals(1, myCards(me).size())

        driver.view<RecyclerView>("recyclerView").getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // settle lets the confirm dialog show before 确定删除 is clicked.
        driver.settle()
        driver.click("确定删除")
        // Deleting the only card brings the top list back to 3 rows and empties the server list.
        assertTrue(driver.waitFor { top.childCount == 3 })
        assertEquals(0, myCards(me).size())
    }

    @Test
    fun theAddScreenSendsNothingBeforeAnImageIsChosen() {
        val me = start("13900000151")
        openMyCards()
        driver.clickId("ivRight")
        assertTrue(driver.waitFor { driver.current is CardAddActivity })
        val add = driver.current as CardAddActivity

        driver.clickId("tvBtnRight")
        // A send with no image leaves tvBtnRight disabled and posts nothing.
        assertFalse(driver.view<View>("tvBtnRight").isEnabled)
        assertEquals(0, myCards(me).size())

        driver.clickId("ivShow")
        pickImage()
        driver.clickId("tvBtnRight")
        // Once an image is picked, sending finishes the add screen and one card exists.
        assertTrue(driver.waitFor { add.isFinishing })
        assertEquals(1, myCards(me).size())
    }

    @Test
    fun anotherUsersCardsCanBeLikedOnTheirCardsPage() {
        val other = TestLogin.user("13900000161", "二狗")
        val card = addCard(other, "card-161.png")
        val me = start("13900000162")
        // Opens another user's card list directly by passing their id as INTENT_USER_ID. That page
        // is titled Ta的卡片.
        driver.start(android.content.Intent(driver.app, CardListActivity::class.java)
            .putExtra(eventViewModel.INTENT_USER_ID, other.userId))
        assertTrue(driver.texts().contains("Ta的卡片"))
        assertTrue(driver.waitFor { driver.find("喜欢") != null })

        driver.click("喜欢")

        assertTrue(driver.waitFor { myPraises(me).size() == 1 })
        driver.settle()
        // The only praise made must point at the other user's card.
        assertEquals(listOf(card), myPraises(me).map { it.asJsonObject["object_id"].asString })
    }
}
