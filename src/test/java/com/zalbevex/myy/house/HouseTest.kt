/*
 * Tests the cat house as its owner and as visitors. HouseSeed builds users, cats and wishes and
 * chooses who is logged in, and each test then opens a house by user id and works the screens
 * through AppDriver. Results are checked by visible text and by fields of the current activity,
 * such as catList, diaryInfo, headerUrl and the adapters it holds. pickCatAvatar and
 * fillCatDetails are kept apart so tests can run them in either order.
 */
package com.zalbevex.myy.house

import android.content.Intent
import com.zalbevex.myy.AppDriver
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.CatListActivity
import com.zalbevex.myy.app.ui.activity.ChangeMultiEditActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.wish.AddOrChangeCatActivity
import com.zalbevex.myy.app.ui.activity.wish.WishDetailActivity
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.widget.DateWheelLayoutEx
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.square.PhoneGallery
import myyserver.HouseSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.LocalDate

/** The cat house: its cats, notice and wishes, as the house's owner and its visitors use it. */
@RunWith(RobolectricTestRunner::class)
class HouseTest {
    private val driver = AppDriver(File("target/screens/house"))

    @Before
    fun server() {
        AppDriver.server()
    }

    /**
     * Waits for a 已有… wish-count label, but ignores the wait's result, so opening does not fail
     * the test by itself. Returns the started activity.
     */
    private fun openHouse(userId: String) =
        driver.start(Intent(driver.app, WishOrCatDetailActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, userId))
            .also { driver.waitFor { driver.find("已有0人许愿") != null || driver.texts().any { it.startsWith("已有") } } }

    @Test
    fun ownerAddsACatAndChangesIt() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)
        assertTrue(driver.texts().contains("咪咪"))

        driver.click("添加猫咪")
        // The add screen is kept so its headerUrl can be polled after the upload.
        val add = driver.current as AddOrChangeCatActivity
        pickCatAvatar(add)
        fillCatDetails()
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("团子") != null })
        // The age wheel is left at its default, so the new cat shows 0个月. Two distinct ID: labels
        // mean two separate cats.
        assertTrue(driver.texts().contains("0个月"))
        assertEquals(2, driver.texts().filter { it.startsWith("ID:") }.toSet().size)

        driver.click("团子")
        driver.click("编辑资料")
        val change = driver.current as AddOrChangeCatActivity
        // The edit screen loads the breed saved for the cat.
        assertEquals("布偶猫", change.catTypeName)
        driver.type("editCatName", "大团子")
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("大团子") != null })
        // catList keeps the seeded cat first and the edited one second, under its new name.
        assertEquals(listOf("咪咪", "大团子"), (driver.current as WishOrCatDetailActivity).catList.map { it.cat_name })
    }

    @Test
    fun ownerSavesACatWhoseAvatarIsPickedLast() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)

        driver.click("添加猫咪")
        val add = driver.current as AddOrChangeCatActivity
        // The details are filled before the avatar is picked, the reverse of the test above.
        fillCatDetails()
        pickCatAvatar(add)
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("团子") != null })
    }

    /** Picks the gallery's picture as the new cat's avatar and waits for its upload. */
    private fun pickCatAvatar(add: AddOrChangeCatActivity) {
        // Waits for the avatar upload token before opening the picker. The result is not asserted.
        driver.waitFor { appViewModel.avatarTokenInfo != null }
        PhoneGallery.install(1)
        driver.clickId("niceIvCatHeader")
        driver.click("从手机相册选择")
        driver.pickPicture()
        // headerUrl turns non-empty once the upload has finished.
        assertTrue(driver.waitFor { add.headerUrl != "" })
    }

    /** Fills the new cat's name (团子), breed, sex, legs, sterilisation and age. */
    private fun fillCatDetails() {
        driver.type("editCatName", "团子")
        driver.clickId("tvVarName")
        assertTrue(driver.waitFor { driver.find("布偶猫") != null })
        driver.click("布偶猫")
        driver.clickId("tvCatSex")
        driver.clickId("ivItemTwo")
        driver.clickId("tvFoot")
        driver.click("否")
        driver.clickId("tvSelectSterilization")
        driver.click("已绝育")
        driver.clickId("tvSelectAge")
        // tvOk accepts the age wheel's default value.
        driver.clickId("tvOk")
    }

    @Test
    fun aRegularLegCatShowsWhetherItIsSterilised() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        // A visitor, not the owner, views the house. The seeded cat must show 未绝育.
        HouseSeed.login(HouseSeed.user("小明"))
        openHouse(owner.id)
        assertTrue(driver.waitFor { driver.find("咪咪") != null })
        assertTrue(driver.texts().contains("未绝育"))
    }

    @Test
    fun theCatListShowsTheUsersOwnCats() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.cat(owner, "团子")
        HouseSeed.login(owner)
        val list = driver.start(Intent(driver.app, CatListActivity::class.java)) as CatListActivity
        // A 10 s timeout is used for the list to load both seeded cats.
        assertTrue(driver.waitFor(10000) { list.catListAdapter.data.size == 2 })

        HouseSeed.login(HouseSeed.user("阿草"))
        driver.start(Intent(driver.app, CatListActivity::class.java))
        // A user with no cats sees 暂无猫咪.
        assertTrue(driver.waitFor(10000) { driver.find("暂无猫咪") != null })
    }

    @Test
    fun ownerWritesTheHouseNotice() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)

        driver.click("公告：")
        assertTrue(driver.current is ChangeMultiEditActivity)
        driver.type("editName", "周末开放参观")
        driver.click("发布")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("周末开放参观") != null })

        // Leaving and reopening the house checks the notice reloads from the server.
        driver.back()
        openHouse(owner.id)
        assertTrue(driver.waitFor { driver.find("周末开放参观") != null })
    }

    @Test
    fun visitorMakesAWishThatTheHouseLists() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(HouseSeed.user("小明"))
        openHouse(owner.id)

        driver.clickId("ivWishGet")
        // ivWishGet opens the wish composer, addressed to the house's owner by name.
        assertTrue(driver.waitFor { driver.find("向 阿花 许愿") != null })
        driver.type("editContent", "想摸摸咪咪")
        driver.click("许愿")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("想摸摸咪咪") != null })
        // The house then lists the wish, its author and a count of one.
        assertTrue(driver.texts().containsAll(listOf("小明", "已有1人许愿")))
    }

    @Test
    fun thePickedDayShowsThatDaysWishes() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.wish(HouseSeed.user("小明"), owner, "想摸摸咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)
        assertTrue(driver.waitFor { driver.find("想摸摸咪咪") != null })

        // Sets the date wheel directly, then confirms it. The seeded wish is hidden for yesterday
        // and shown for today.
        for ((day, listed) in listOf(LocalDate.now().minusDays(1) to false, LocalDate.now() to true)) {
            driver.clickId("tvTimeSelect")
            driver.view<DateWheelLayoutEx>("dataWheel").setDefaultValue(DateEntity.target(day.year, day.monthValue, day.dayOfMonth))
            driver.clickId("tvOk")
            assertTrue(driver.waitFor { (driver.find("想摸摸咪咪") != null) == listed })
        }
    }

    @Test
    fun theWisherOpensTheReplyFromItsSystemNotice() {
        val owner = HouseSeed.user("阿花")
        val wisher = HouseSeed.user("小明")
        HouseSeed.wish(wisher, owner, "想摸摸咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)
        driver.click("想摸摸咪咪")
        // The owner replies to the wish; no cat is needed for this.
        driver.clickId("tvBtnSend")
        driver.type("editName", "周六来吧")
        driver.click("发布")

        // The wisher logs in and opens the reply from the system message.
        HouseSeed.login(wisher)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        driver.click("系统消息")
        driver.click("阿花回复了你的心愿：想摸摸咪咪")
        assertTrue(driver.waitFor { driver.current is WishDetailActivity && driver.find("周六来吧") != null })
    }

    @Test
    fun ownerRepliesToAWishThenDeletesReplyAndWish() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.wish(HouseSeed.user("小明"), owner, "想摸摸咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)

        driver.click("想摸摸咪咪")
        val detail = driver.current as WishDetailActivity
        assertTrue(driver.waitFor { detail.diaryInfo != null })
        driver.clickId("tvBtnSend")
        driver.type("editName", "周六来吧")
        driver.click("发布")
        // The reply returns to the same detail instance, which now holds the reply text.
        assertTrue(driver.waitFor { driver.current === detail && detail.diaryInfo?.reply?.text == "周六来吧" })
        assertEquals("已回复", detail.findViewById<TextView>(R.id.tvBtnSend).text.toString())
        assertEquals("周六来吧", detail.commentListAdapter.headerLayout!!.findViewById<TextView>(R.id.tvWishSendContent).text.toString())

        // Deleting the reply clears it and sets the button back to 回复.
        driver.clickId("tvDeleteSend")
        driver.click("确定")
        assertTrue(driver.waitFor { detail.diaryInfo?.reply?.text == null })
        assertEquals("回复", detail.findViewById<TextView>(R.id.tvBtnSend).text.toString())

        // The ivRight menu deletes the wish itself. The house then shows 已有0人许愿 and no longer
        // lists the wish.
        driver.clickId("ivRight")
        driver.click("\u522a\u9664")
        driver.click("确定")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.texts().contains("已有0人许愿") })
        assertNull(driver.find("想摸摸咪咪"))
    }
}
