package com.zalbevex.myy.house

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ui.activity.match.MatchOrderInfoActivity
import com.zalbevex.myy.app.ui.activity.match.MatchSendWorkActivity
import com.zalbevex.myy.app.ui.fragment.HomeFragment
import com.zalbevex.myy.app.ui.fragment.match.MatchFragment
import myyserver.HouseSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Hosts one of the app's fragments that no activity of the app shows (tests only). */
class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is built by reflection from the class name in the "fragment" extra, so it
        // needs a no-argument constructor. A missing extra fails on the !! and a class that is not
        // a Fragment fails on the cast.
        val fragment = Class.forName(intent.getStringExtra("fragment")!!).getDeclaredConstructor().newInstance() as Fragment
        // commitNow adds the fragment synchronously, so its views already exist when the driver
        // looks for them right after start.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }
}

/** Match tasks: publishing one with conditions, taking one, and the home list of cats. */
@RunWith(RobolectricTestRunner::class)
class MatchTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
    }

    /**
     * Only the class name is passed; FragmentHostActivity creates the instance itself.
     */
    private fun host(fragment: Class<out Fragment>) =
        driver.start(Intent(driver.app, FragmentHostActivity::class.java).putExtra("fragment", fragment.name))

    @Test
    fun publisherSetsConditionsAndSeesTheTaskInProgress() {
        val publisher = HouseSeed.user("阿花")
        HouseSeed.login(publisher)
        host(MatchFragment::class.java)
        // waitFor returns whether the condition came true in time, which is why its result is
        // asserted.
        assertTrue(driver.waitFor { driver.find("发布任务") != null })

        // Both the taker and the cat conditions are chosen before publishing; the next test shows
        // that publishing without them is stopped.
        driver.click("选择接单人条件")
        driver.click("女")
        driver.click("确定")
        driver.click("选择猫咪条件")
        driver.click("妹妹")
        driver.click("确定")
        driver.click("发布任务")
        // The cast fails unless the publish button opened the send-work page.
        val send = driver.current as MatchSendWorkActivity
        driver.type("editTitle", "陪猫咪拍照")
        driver.type("editContent", "周末下午，需要一位女生带着妹妹猫")
        driver.click("开始匹配")
        // Sets the recruit count to two, which appears below as 0/2 and in the server record.
        driver.click("2人")
        driver.click("确定")
        // The send page finishes itself once the task is published.
        assertTrue(driver.waitFor { send.isFinishing })

        assertTrue(driver.waitFor { driver.find("陪猫咪拍照") != null })
        assertTrue(driver.texts().contains("招募人数0/2"))
        // The server record is the recruit count followed by both chosen conditions.
        assertEquals("2 user_sex=female cat_sex=sister", HouseSeed.taskOf(publisher))
    }

    @Test
    fun publishingWithoutConditionsIsStoppedOnThePage() {
        HouseSeed.login(HouseSeed.user("阿花"))
        host(MatchFragment::class.java)
        assertTrue(driver.waitFor { driver.find("发布任务") != null })

        driver.click("发布任务")

        assertEquals("请选择猫主条件", ShadowToast.getTextOfLatestToast())
        // The toast comes up and the send page is never started.
        assertFalse(MatchSendWorkActivity::class.java in driver.started)
    }

    @Test
    fun takerWhoseCatMeetsTheConditionsAcceptsATask() {
        val publisher = HouseSeed.user("阿花")
        // The taker is female and has a sister cat, so this task's conditions match.
        HouseSeed.task(publisher, "陪猫咪拍照", 2, "user_sex" to "female", "cat_sex" to "sister")
        // This task asks for a brother cat, which the taker lacks, so it must not be listed.
        HouseSeed.task(HouseSeed.user("大壮"), "找弟弟猫", 1, "cat_sex" to "brother")
        val taker = HouseSeed.user("小美", "female")
        HouseSeed.cat(taker, "球球", sex = "sister")
        HouseSeed.login(taker)
        host(MatchFragment::class.java)

        driver.click("我接受的")
        // Tasks are only offered to the taker after the receive switch is turned on.
        driver.clickId("ivSwitchOpenMatch")
        assertTrue(driver.waitFor { driver.find("陪猫咪拍照") != null })
        assertNull(driver.find("找弟弟猫"))

        driver.click("陪猫咪拍照")
        val order = driver.current as MatchOrderInfoActivity
        assertTrue(driver.waitFor { driver.find("招募人数0/2") != null })
        // Accepting, then confirming, takes the task and opens a conversation screen.
        driver.click("接单")
        driver.click("确定")
        assertTrue(driver.waitFor { driver.current is MyyCustomConversationActivity })
        driver.back()
        // Going back must return to the same order page instance, which now counts one of two
        // recruits.
        assertTrue(driver.waitFor { driver.current === order && driver.find("招募人数1/2") != null })
        // A taker who has already accepted the task no longer sees the accept button.
        assertNull(driver.find("接单"))
        driver.back()
        // Back on the list, the accepted task and the non-matching task are both gone, so the
        // empty hint shows.
        assertTrue(driver.waitFor { driver.find("目前没有合适的工作哦~") != null })
    }

    @Test
    fun aClosedReceiveSwitchKeepsItsHintWhenTheTabIsShownAgain() {
        HouseSeed.login(HouseSeed.user("小美", "female"))
        host(MatchFragment::class.java)
        driver.click("我接受的")
        driver.clickId("ivSwitchOpenMatch")
        assertTrue(driver.waitFor { driver.find("目前没有合适的工作哦~") != null })
        // The second click turns the switch off again.
        driver.clickId("ivSwitchOpenMatch")

        driver.click("我发起的")
        driver.click("我接受的")
        // Lets the tab switch and any pending loads finish before the hint is checked.
        driver.settle(1000)
        assertTrue(driver.texts().contains("开启接收邀请函按钮即可获得匹配的邀请函~"))
    }

    @Test
    fun homeListsCatsAndFiltersByTheOwnersGender() {
        val she = HouseSeed.user("小美", "female")
        val he = HouseSeed.user("大壮", "male")
        HouseSeed.cat(she, "首页咪咪")
        HouseSeed.cat(he, "首页球球")
        // The owner's partner is expected to show on the home card.
        HouseSeed.partners(he, HouseSeed.user("二壮"))
        // One wish on her house gives the count of one in the home text.
        HouseSeed.wish(HouseSeed.user("路人"), she, "想摸摸")
        HouseSeed.login(she)
        host(HomeFragment::class.java)
        assertTrue(driver.waitFor { driver.find("首页球球") != null })
        assertTrue(driver.texts().containsAll(listOf("首页咪咪", "二壮", "ta的万事屋有 1 人许过愿")))

        driver.clickId("ivFilter")
        // Filtering for female owners must drop the male owner's cat and keep hers.
        driver.click("女")
        driver.click("确定")
        assertTrue(driver.waitFor { driver.find("首页球球") == null })
        assertTrue(driver.texts().contains("首页咪咪"))
    }
}
