/*
 * Tests cat gangs end to end. Gangs, posts, join applications and reviews are seeded through the
 * server API with TestLogin sessions. The screens are then driven through AppDriver, and results
 * are checked by visible text, by toasts recorded by ShadowToast, or by the server's gang detail.
 * gang and join return the ids the API hands back, so later reviews and intents can target them.
 * detail, container and newGang open screens by intent, and listed reads gang names straight from
 * a CatGangListFragment's adapter. tap and pullDown advance the main looper and send events on the
 * views themselves.
 */
package com.zalbevex.myy.gang

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DoubleUtils
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.R
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.TestLogin.Session
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.catgang.AddCatGangActivity
import com.zalbevex.myy.app.ui.activity.catgang.AddCatGangCheckActivity
import com.zalbevex.myy.app.ui.activity.catgang.AddCatGangSucActivity
import com.zalbevex.myy.app.ui.activity.catgang.CatGangContainerActivity
import com.zalbevex.myy.app.ui.activity.catgang.CatGangDetailActivity
import com.zalbevex.myy.app.ui.activity.catgang.CatGangPersonApplyActivity
import com.zalbevex.myy.app.ui.adapter.gang.CatGangSchoolAdapter
import com.zalbevex.myy.app.ui.fragment.gang.CatGangListFragment
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.square.PhoneGallery
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cat gangs through the app's screens and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatGangTest {

    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
        // lastClickTime is static, since it is set on a null receiver, so it keeps its value
        // between tests. Zeroing it means no time left by an earlier test is compared with this
        // test's first click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun gangFeedInTheSquareAndItsMenu() {
        val owner = TestLogin.user("13910000001", "北大帮主")
        val id = gang(owner, "s1001", "北大猫帮")
        // A cat_group post tied to the new gang gives the square's 猫帮 tab content to show.
        owner.call("POST", "dynamic/info/add/", mapOf("kind" to "cat_group", "cat_group_id" to id, "content" to mapOf("TEXT" to "未名湖的猫")))
        // A second user, with no gangs, opens the square.
        TestLogin.loginAs("13910000002")
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("广场")
        driver.click("猫帮")
        assertTrue(driver.waitFor { driver.find("未名湖的猫") != null && driver.find("北大猫帮") != null })

        menu("全部猫帮")
        assertTrue(driver.waitFor { driver.current is CatGangContainerActivity && driver.find("北大猫帮") != null })
        driver.back()
        menu("我的猫帮")
        // The new user belongs to no gang, so the type 1 list must exist and be empty. The !!
        // fails the test if no such fragment is found.
        assertTrue(driver.waitFor { driver.find("关注猫帮") != null && listed(1)!!.isEmpty() })
        driver.back()
        menu("创建猫帮")
        assertTrue(driver.current is AddCatGangCheckActivity)
        // No school picked, no code typed: 下一步 does not go on.
        driver.click("下一步")
        // Checks that the screen is still the check screen after the click.
        assertTrue(driver.current is AddCatGangCheckActivity)
    }

    @Test
    fun allGangsByCityMineAndFollowed() {
        val owner = TestLogin.user("13910000003", "两校帮主")
        val tsinghuaGang = gang(owner, "s1002", "清华猫帮")
        gang(owner, "s2001", "复旦猫帮")
        val me = TestLogin.loginAs("13910000004")
        // The second user applies to the s1002 gang and the owner agrees, making them a member of
        // that gang only.
        owner.call("POST", "cat/group/apply/review/", mapOf("apply_id" to join(me, tsinghuaGang), "kind" to "agree"))
        container(0)
        // The all-gangs list (type 0) must show both gangs.
        assertTrue(driver.waitFor { listed(0)!!.containsAll(listOf("复旦猫帮", "清华猫帮")) })
        driver.click("筛选")
        // The filter lists cities with their gang counts.
        assertTrue(driver.waitFor { driver.find("(1个猫帮)") != null })
        driver.click("上海市")
        // Picking the city keeps only the s2001 gang in the list.
        assertTrue(driver.waitFor { listed(0)!!.contains("复旦猫帮") && !listed(0)!!.contains("清华猫帮") })
        driver.click("关注")
        // Following that gang sets up the followed list checked below.
        assertTrue(driver.waitFor { driver.find("已关注") != null })

        container(1)
        // The mine list (type 1) holds only the joined gang, and the followed list (type 2) holds
        // only the followed one.
        assertTrue(driver.waitFor { listed(1) == listOf("清华猫帮") })
        driver.click("关注猫帮")
        assertTrue(driver.waitFor { listed(2) == listOf("复旦猫帮") })
    }

    /** The done scenario: a gang made through the screens, an application, the owner's review and member management. */
    @Test
    fun ownerMakesAGangAcceptsSetsTheOwnerAndRemovesAMember() {
        val owner = TestLogin.loginAs("13910000005", "同济帮主")
        newGang("上海市", "同济大学", "同济猫帮")
        assertTrue(driver.waitFor { driver.current is AddCatGangSucActivity && driver.find("同济猫帮") != null })
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is CatGangDetailActivity && driver.find("成员管理") != null })
        // The gang id is taken from the detail screen so later intents and API calls can reach it.
        val id = (driver.current as CatGangDetailActivity).catGangId

        // The second user applies through the screens. The toast confirms the application was
        // sent.
        val next = TestLogin.loginAs("13910000006", "小同")
        detail(id)
        driver.click("成员")
        driver.click("申请加入")
        driver.click("提交申请")
        assertEquals("您已提交申请,结果将通过系统消息发送", ShadowToast.getTextOfLatestToast())
        // Two more applications go straight through the API.
        join(TestLogin.user("13910000007", "小济"), id)
        join(TestLogin.user("13910000008", "路过的"), id)

        // loginAs switches the session back to the owner.
        TestLogin.loginAs(owner.phone, "同济帮主")
        detail(id)
        driver.click("成员管理")
        driver.click("申请管理")
        assertTrue(driver.waitFor { driver.current is CatGangPersonApplyActivity && driver.find("路过的") != null })
        for (name in listOf("小同", "小济")) {
            // Agrees to two applications, each confirmed with 好的. The third is then refused.
            tap(inRow(name, R.id.tvAgree))
            driver.click("好的")
        }
        tap(inRow("路过的", R.id.tvRefuse))
        driver.click("拒绝")
        assertTrue(driver.waitFor { driver.find("已拒绝") != null })
        driver.back()
        // The host does not pause the screen under another, so it does not reload on return: pull the list down.
        pullDown(driver.view<View>("viewPagerFragmentGang"))
        assertTrue(driver.waitFor { driver.find("小济") != null })
        // Removes one accepted member through the row's ivChange menu.
        tap(inRow("小济", R.id.ivChange))
        driver.click("将该成员移除猫帮")
        driver.click("确认移出")
        assertTrue(driver.waitFor { driver.find("小济") == null })
        tap(inRow("小同", R.id.ivChange))
        // Hands ownership to the other accepted member. The old owner's screen then shows the
        // ordinary member's 本帮成员 entry.
        driver.click("将帮主身份转让给该成员")
        driver.click("确认转让")
        assertEquals("帮主身份已转移,你已变成猫帮成员", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.waitFor { driver.find("本帮成员") != null })
        val gang = next.call("GET", "cat/group/detail/", mapOf("cat_group_id" to id))!!.asJsonObject
        // Read as the new owner: is_manage is 1. member_count is 2, because three people were in
        // the gang and one was removed.
        assertEquals(listOf(1, 2), listOf("is_manage", "member_count").map { gang[it].asInt })
    }

    @Test
    fun theApplicantSeesTheAnswerUnderSystemMessagesAndOpensTheGang() {
        val owner = TestLogin.user("13910000014", "浙大帮主")
        // Each school of the stand-in has its gang in another test: this one is put in its store.
        val store = AppDriver.myyServer!!.store
        // The gang is added directly to the server's store while holding the store's lock. Its id
        // is then used like one returned by gang().
        val id = synchronized(store) { store.newCatGang(owner.userId, "浙大猫帮", "求是园的猫", "", "s9001", "330100").id }
        val me = TestLogin.loginAs("13910000015")
        // The agreed application is what produces the system message clicked below.
        owner.call("POST", "cat/group/apply/review/", mapOf("apply_id" to join(me, id), "kind" to "agree"))
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("消息")
        driver.click("系统消息")
        // The message names the gang, and clicking it opens that gang's detail.
        driver.click("你加入浙大猫帮的申请已通过")
        assertTrue(driver.waitFor { driver.current is CatGangDetailActivity && driver.find("浙大猫帮") != null })
    }

    @Test
    fun ownerEditsTheGang() {
        val owner = TestLogin.loginAs("13910000009", "中大帮主")
        val id = gang(owner, "s3001", "中大猫帮")
        detail(id)
        driver.click("编辑")
        assertTrue(driver.current is AddCatGangActivity && driver.find("编辑猫帮") != null)
        driver.type("editDesc", "康乐园的猫")
        driver.click("保存")
        // Saving shows 修改成功. The detail screen must then show the new description.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.waitFor { driver.current is CatGangDetailActivity && driver.view<TextView>("tvDesc").text == "康乐园的猫" })
    }

    @Test
    fun aMemberFollowsTheGangAndQuits() {
        val owner = TestLogin.user("13910000010", "华工帮主")
        val id = gang(owner, "s3002", "华工猫帮")
        val me = TestLogin.loginAs("13910000011")
        owner.call("POST", "cat/group/apply/review/", mapOf("apply_id" to join(me, id), "kind" to "agree"))
        detail(id)
        // The member follows the gang before quitting, so the follow is checked after the quit.
        driver.clickId("tvFollow")
        assertTrue(driver.waitFor { driver.find("已关注") != null })
        driver.click("本帮成员")
        driver.click("退出猫帮")
        driver.click("确认退出")
        assertEquals("您已退出猫帮", ShadowToast.getTextOfLatestToast())
        // Quitting closes the detail screen, leaving no current activity.
        assertTrue(driver.waitFor { driver.current == null })
        val gang = me.call("GET", "cat/group/detail/", mapOf("cat_group_id" to id))!!.asJsonObject
        // After the quit, member_info is 0 and member_count is 1 (the owner alone). fans_count
        // stays 1, so the follow outlives the membership.
        assertEquals(listOf(0, 1, 1), listOf("member_info", "member_count", "fans_count").map { gang[it].asInt })
    }

    /** A school has one gang: making a second sends the user to the one there is. */
    @Test
    fun aSchoolWithAGangLeadsToIt() {
        gang(TestLogin.user("13910000012", "北师帮主"), "s1003", "北师猫帮")
        TestLogin.loginAs("13910000013")
        // Tries to make a second gang for the s1003 school through the screens.
        newGang("北京市", "北京师范大学", "又一个北师猫帮")
        assertTrue(driver.waitFor { driver.find("抱歉,你选择的学校已建立猫帮了哦~") != null })
        driver.click("前往本校猫帮")
        assertTrue(driver.waitFor { driver.current is CatGangDetailActivity && driver.find("北师猫帮") != null })
    }

    /**
     * Posts the gang with a fixed school_code, a description of the name plus 的猫, and an avatar
     * uploaded under a file name built from the school. Returns cat_group_id; a null reply fails
     * at !!.
     */
    private fun gang(owner: Session, school: String, name: String): String =
        owner.call("POST", "cat/group/add/", mapOf("school_id" to school, "school_code" to "CHSI", "nickname" to name,
            "desc" to "${name}的猫", "avatar" to owner.upload("gang-$school.png")))!!.asJsonObject["cat_group_id"].asString

    /**
     * Returns apply_id, which cat/group/apply/review/ needs to agree to or refuse the application.
     */
    private fun join(user: Session, id: String): String =
        user.call("POST", "cat/group/join/", mapOf("cat_group_id" to id))!!.asJsonObject["apply_id"].asString

    private fun menu(item: String) {
        // The menu items are reached through the ivSearch button's menu.
        driver.clickId("ivSearch")
        driver.click(item)
    }

    /**
     * INTENT_CHANGE_TYPE picks which list the container shows: 0 all, 1 mine, 2 followed.
     */
    private fun container(type: Int) =
        driver.start(Intent(driver.app, CatGangContainerActivity::class.java).putExtra(eventViewModel.INTENT_CHANGE_TYPE, type))

    /** The gangs a list of that type (0 all, 1 mine, 2 followed) shows. */
    private fun listed(type: Int) = (driver.current as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<CatGangListFragment>().firstOrNull { it.type == type }
        ?.let { (it.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as CatGangSchoolAdapter).data.map { g -> g.nickname } }

    private fun detail(id: String) =
        driver.start(Intent(driver.app, CatGangDetailActivity::class.java).putExtra(eventViewModel.INTENT_ID, id))

    /** The check screen (school, code), then name, text and an avatar from the phone's gallery; sends the gang. */
    private fun newGang(city: String, school: String, name: String) {
        driver.start(Intent(driver.app, AddCatGangCheckActivity::class.java))
        // Picks city then school in the selector, waiting for each list to load, then types a
        // school code.
        driver.clickId("tvSelectSchool")
        assertTrue(driver.waitFor { driver.find(city) != null })
        driver.click(city)
        assertTrue(driver.waitFor { driver.find(school) != null })
        driver.click(school)
        driver.type("editCode", "CHSI2024ABCD")
        driver.click("下一步")
        // The gallery is set up before the avatar picker opens. The wait holds once the picker's
        // recycler shows one picture, and that picture is tapped.
        PhoneGallery.install(1)
        driver.clickId("niceIvHeader")
        driver.click("从手机相册选择")
        assertTrue(driver.waitFor { driver.current!!.findViewById<RecyclerView>(R.id.recycler)?.childCount == 1 })
        tap(driver.current!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        assertTrue(driver.waitFor { driver.current is AddCatGangActivity })
        driver.type("editName", name)
        driver.type("editDesc", "${name}的猫")
        // btnNext is enabled only after both name and description are typed.
        assertTrue(driver.waitFor { driver.view<View>("btnNext").isEnabled })
        driver.click("申请猫帮")
        // Callers wait on the screen that follows the send.
        driver.settle()
    }

    /** The view with that id in the row that shows the text. */
    private fun inRow(text: String, id: Int): View {
        // Climbs from the view showing the text until an ancestor contains the id. If none does,
        // the climb reaches a parent that is not a View and the cast throws.
        var row = driver.find(text) ?: error("no $text")
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    private fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        // Sends 12 events 10 ms apart at x 200: action 0 (down) first, 1 (up) last, and 2 (move)
        // between. y runs from 100 to 760 in steps of 60, a 660 px pull down.
        for (i in 0..11) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, if (i == 0) 0 else if (i == 11) 1 else 2, 200f, 100f + 60 * i, 0))
        driver.settle()
    }

    private fun tap(view: View) {
        // Advances the main looper's clock 600 ms before each click, so taps in a row are that far
        // apart in the app's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        driver.settle()
    }
}
