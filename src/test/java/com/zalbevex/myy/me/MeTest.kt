package com.zalbevex.myy.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.ui.activity.VisitorListActivity
import com.zalbevex.myy.app.ui.activity.setting.UserDetailActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.square.PhoneGallery
import myyserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/**
 * Robolectric keeps the activities of earlier tests alive, and the app's event bus (a lazy app-wide
 * view model) outlives each test's App, so they and their fragments would take this test's events
 * (a WeChat code posted here would log an earlier test's login page in). They are marked destroyed,
 * which drops their observers, as a new process has none. Called before the test's AppDriver,
 * which forgets them.
 */
internal fun closeEarlierActivities() {
    val field = KtxActivityManger::class.java.getDeclaredField("activities").apply { isAccessible = true }
    (field.get(KtxActivityManger) as List<*>).toList().forEach { destroy(it) }
}

private fun destroy(owner: Any?) {
    if (owner is FragmentActivity) owner.supportFragmentManager.fragments.forEach { destroy(it) }
    if (owner is Fragment && owner.host != null) owner.childFragmentManager.fragments.forEach { destroy(it) }
    val lifecycle = (owner as? LifecycleOwner)?.lifecycle as? LifecycleRegistry ?: return
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) lifecycle.currentState = Lifecycle.State.DESTROYED
}

/** The server stand-in's data (the tests read what the app made it keep). */
internal val store: Store get() = AppDriver.server().let { AppDriver.myyServer!!.store }

/** A new account in the server stand-in with that nickname; [login]: the app is logged in as it (no login screens). */
internal fun account(nickname: String, login: Boolean = false): Store.User = synchronized(store) {
    var n = store.users.size
    while (store.userByPhone("139%08d".format(n)) != null) n++
    store.newUser("139%08d".format(n)).also {
        it.nickname = nickname
        if (login) logIn(it)
    }
}

internal fun logIn(user: Store.User) {
    CacheUtil.setToken(synchronized(store) { store.newToken(user.id) })
    CacheUtil.setUserId(user.id)
    CacheUtil.setImToken("im:" + user.id)
    CacheUtil.setIsLogin(true)
    CacheUtil.setIsPrivacyStatement(true)
}

/** Reads the server stand-in's data under its lock. */
internal fun <T> server(read: Store.() -> T): T = synchronized(store) { store.read() }

/** A user's next tap comes a moment after the last (the app takes taps within 500 ms for repeats). */
internal fun AppDriver.tap(text: String) = pause().also { click(text) }

internal fun AppDriver.tapId(id: String) = pause().also { clickId(id) }

private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

/** Draws the screen once, as the display does, so animations driven by drawing (the drawer's slide) end. */
internal fun AppDriver.frame() {
    val v = root()
    v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
    settle()
}

internal fun AppDriver.userPage(userId: String) = start(
    Intent(app, UserCenterActivity::class.java)
        .putExtra(eventViewModel.INTENT_CHANGE_TYPE, 1).putExtra(eventViewModel.INTENT_USER_ID, userId)
)

/** The me tab, other users' pages, follows, fans and visitors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class MeTest {

    init {
        closeEarlierActivities()
    }

    private val driver = AppDriver()

    @Test
    fun meTabShowsTheProfileAndTheDetailPageEditsNameAndSignature() {
        val me = account("小明", login = true)
        server { me.signature = "喵" }
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.tap("我的")
        assertTrue(driver.waitFor { driver.find("小明") != null })

        driver.tap("喵")
        assertTrue(driver.waitFor { driver.current is UserDetailActivity && driver.find("小明") != null })
        driver.tap("小明")
        driver.type("editName", "大明")
        driver.tap("保存")
        assertTrue(driver.waitFor { server { me.nickname == "大明" } && driver.find("大明") != null })

        driver.tap("喵")
        driver.type("editName", "爱猫")
        driver.tap("保存")
        assertTrue(driver.waitFor { server { me.signature == "爱猫" } && driver.find("爱猫") != null })
    }

    @Test
    fun avatarChosenInTheAlbumIsUploadedAndSaved() {
        val me = account("小明", login = true)
        PhoneGallery.install(1)
        driver.start(Intent(driver.app, UserDetailActivity::class.java))
        driver.tapId("layoutHeaderImg")
        driver.tap("从手机相册选择")
        driver.pickPicture()

        assertTrue(driver.waitFor { server { me.avatar.isNotEmpty() } })
        val uploaded = URL(AppDriver.server() + "files/" + me.avatar).readBytes()
        val cut = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        assertEquals(cut.width, cut.height)
    }

    @Test
    fun anotherUsersPageRecordsTheVisitFollowsAndBlocks() {
        val other = account("小红")
        val me = account("小明", login = true)
        driver.userPage(other.id)
        assertTrue(driver.waitFor { driver.find("小红") != null })
        assertTrue(driver.waitFor { server { visits.any { it.visitorId == me.id && it.userId == other.id } } })

        driver.tapId("ivBtnCollect")
        assertTrue(driver.waitFor { server { follows(me.id, "USER", other.id) } })
        driver.tapId("ivBtnCollect")
        assertTrue(driver.waitFor { server { !follows(me.id, "USER", other.id) } })

        driver.tapId("ivBtnSmallMore")
        driver.tap("加入黑名单")
        assertTrue(driver.waitFor { server { blacks.any { it.userId == me.id && it.objectId == other.id } } })
        driver.tapId("ivBtnSmallMore")
        driver.tap("移除黑名单")
        assertTrue(driver.waitFor { server { blacks.none { it.userId == me.id } } })
    }

    @Test
    fun fansAndFollowingListsShowTheUsersAndFollowBack() {
        val fan = account("小红")
        val star = account("小刚")
        val me = account("小明", login = true)
        server { follows.add(Store.Follow("USER", me.id, fan.id)) && follows.add(Store.Follow("USER", star.id, me.id)) }
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.tap("我的")
        assertTrue(driver.waitFor { driver.view<TextView>("tvFansNum").text == "1" })
        assertEquals("1", driver.view<TextView>("tvCollectNum").text)

        driver.tapId("layoutFans")
        assertTrue(driver.waitFor { driver.find("粉丝列表") != null && driver.find("小红") != null })
        driver.tap("关注")
        assertTrue(driver.waitFor { server { follows(me.id, "USER", fan.id) } && driver.find("取消关注") != null })

        driver.back()
        driver.tapId("layoutFollow")
        assertTrue(driver.waitFor { driver.find("关注列表") != null && driver.find("小刚") != null && driver.find("小红") != null })
    }

    @Test
    fun visitorsOfMyPageAreListed() {
        val me = account("小明")
        val visitor = account("小红", login = true)
        driver.userPage(me.id)
        assertTrue(driver.waitFor { server { visits.any { it.visitorId == visitor.id } } })

        logIn(me)
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.tap("我的")
        assertTrue(driver.waitFor { driver.view<TextView>("tvVisitorNum").text == "1" })
        driver.tapId("layoutVisitor")
        assertTrue(driver.waitFor { driver.current is VisitorListActivity && driver.find("小红") != null })
        assertTrue(driver.find("近期共1次") != null && driver.find("刚刚") != null)
    }
}
