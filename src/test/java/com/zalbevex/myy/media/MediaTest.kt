/*
 * Exercises image and video viewers, web pages, the area picker, the avatar picker and the
 * navigation button against the test server. @Before gets the server's base URL and resets a
 * static field of the picture library. Tests post content through TestLogin sessions, open screens
 * with AppDriver and check results through Robolectric shadows: toasts, content resolver inserts,
 * media player info and permissions. The private tap() and drag() helpers advance or feed the main
 * looper themselves, and both end with driver.settle().
 */
package com.zalbevex.myy.media

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DoubleUtils
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.R
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.app.chat.ui.activity.AMapPreviewActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.SelectAreaActivity
import com.zalbevex.myy.app.ui.activity.SelectAreaCityActivity
import com.zalbevex.myy.app.ui.activity.ShowImageActivity
import com.zalbevex.myy.app.ui.activity.ShowVideoActivity
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.activity.setting.UserDetailActivity
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.square.PhoneGallery
import io.rong.imlib.location.message.LocationMessage
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/** Image and video viewers, web pages, the area picker, the picture selector and the navigation dialog. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {

    private val driver = AppDriver()
    /**
     * The server's base URL, set before each test; uploaded files are fetched under files/ beneath
     * it.
     */
    private lateinit var api: String

    @Before
    fun server() {
        api = AppDriver.server()
        // setLong(null, ...) works only because lastClickTime is static, and a static value lasts
        // across tests in one JVM, so it is reset to 0 here.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /**
     * Uploads each local file key through the session, posts a personal dynamic whose FILES all
     * carry the given type and 600x800 size, and returns dynamic_id. The !! throws if call gave no
     * response.
     */
    private fun post(user: TestLogin.Session, text: String, type: String, vararg keys: String): String =
        user.call("POST", "dynamic/info/add/", mapOf("kind" to "personal", "content" to mapOf("TEXT" to text,
            "FILES" to keys.map { mapOf("type" to type, "value" to user.upload(it), "width" to 600, "height" to 800) })))!!
            .asJsonObject["dynamic_id"].asString

    @Test
    fun picturesOpenFullScreenSwipeAndOneIsSaved() {
        val me = TestLogin.loginAs("13900001401")
        val id = post(me, "两张猫照", "IMAGE", "pic-1401-a.png", "pic-1401-b.png")
        driver.start(Intent(driver.app, DynamicDetailActivity::class.java).putExtra(eventViewModel.INTENT_ID, id).putExtra(eventViewModel.INTENT_USER_ID, me.userId))
        assertTrue(driver.waitFor { driver.root().findViewWithTag<View>("img") != null })
        // Climbs from the tagged image to its first clickable ancestor, since the tag sits on a
        // view that takes no clicks itself.
        var page: View = driver.root().findViewWithTag("img")
        while (!page.isClickable) page = page.parent as View
        tap(page)

        assertTrue(driver.waitFor { driver.find("1/2") != null })
        // The first child of the counter's parent is dragged 800 pixels to the left, which must
        // turn the viewer to its second page.
        drag((driver.find("1/2")!!.parent as ViewGroup).getChildAt(0), -800f) // the viewer's pages
        assertTrue(driver.waitFor { driver.find("2/2") != null })
        driver.click("保存")
        assertTrue(driver.waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        // The shadow resolver logs each insert, and the latest one must target the external images
        // URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(driver.app.contentResolver).insertStatements.last().uri)
    }

    @Test
    fun aVideoPlaysFromThePreloadCacheToItsEnd() {
        val me = TestLogin.loginAs("13900001402")
        post(me, "猫的视频", "VIDEO", "video-1402.mp4")
        val url = api + "files/video-1402.mp4"
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.click("广场")
        val cache = File(driver.app.cacheDir, "video-cache")
        // Opening the square tab must make the app preload the video into cacheDir/video-cache;
        // the test waits for an .mp4 file there.
        assertTrue(driver.waitFor { cache.listFiles()?.any { it.name.endsWith(".mp4") } == true })
        val cached = cache.listFiles()!!.first { it.name.endsWith(".mp4") }
        // The phone's decoder: the cached file plays for 3 s (the original url is unknown to it).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(cached).toString()), ShadowMediaPlayer.MediaInfo(3000, 0))

        // Both extras get the server URL, not the cached file; the player must find the cached
        // copy itself.
        driver.start(Intent(driver.app, ShowVideoActivity::class.java)
            .putExtra(eventViewModel.INTENT_CHANGE_VALUE, url).putExtra(eventViewModel.INTENT_CHANGE_VALUE_FORMAT, url))
        val video = driver.view<VideoView>("videoViewDK")
        // Playing can begin only because the shadow player has the cached file's 3000 ms info; the
        // start button hides while it plays.
        assertTrue(driver.waitFor { video.currentPlayState == VideoView.STATE_PLAYING })
        assertEquals(View.GONE, driver.view<View>("ivStart").visibility)
        // With a 3000 ms length, the player reaches completion inside the 8000 wait, and the start
        // button shows again.
        assertTrue(driver.waitFor(8000) { video.currentPlayState == VideoView.STATE_PLAYBACK_COMPLETED })
        assertEquals(View.VISIBLE, driver.view<View>("ivStart").visibility)
    }

    @Test
    fun thePrivacyLinkOpensItsPageWithItsTitle() {
        driver.launch()
        assertTrue(driver.waitFor { driver.find("同意并继续") != null })
        val agreement = driver.view<TextView>("tvPrivacyText")
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)[0].onClick(agreement)
        driver.settle()

        assertTrue(driver.waitFor { driver.current is ShowWebViewActivity })
        assertEquals("隐私协议", driver.view<TextView>("tvTitle").text)
        assertEquals("https://app.mails.example/resource/user_privacy.html", shadowOf(driver.view<WebView>("safeWebView")).lastLoadedUrl)
        driver.clickId("ivBtnBack")
        // Back must return to the still-open agreement dialog, not leave the web page on top.
        assertTrue(driver.waitFor { driver.current !is ShowWebViewActivity && driver.find("同意并继续") != null })
    }

    @Test
    fun anAreaPickedInTwoStepsBecomesTheUsersArea() {
        TestLogin.loginAs("13900001403")
        // Both location permissions are granted up front, so the picker can use location without a
        // request.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        driver.start(Intent(driver.app, UserDetailActivity::class.java))
        assertTrue(driver.waitFor { driver.find("地区") != null })
        // The tapped view is the textInput inside the row that holds the area label.
        tap((driver.find("地区")!!.parent as View).findViewById(R.id.textInput))

        assertTrue(driver.waitFor { driver.current is SelectAreaActivity && driver.find("北京市 东城区") != null && driver.find("广东省") != null })
        driver.click("广东省")
        // The city list of the chosen province must have loaded, which one city's presence shows,
        // before another city is tapped.
        assertTrue(driver.waitFor { driver.current is SelectAreaCityActivity && driver.find("珠海市") != null })
        driver.click("深圳市")

        // The user detail shows province and city joined with no space.
        assertTrue(driver.waitFor { driver.current is UserDetailActivity && driver.find("广东省深圳市") != null })
    }

    @Test
    fun refusingLocationLeavesTheListToPickFrom() {
        TestLogin.loginAs("13900001404")
        driver.start(Intent(driver.app, UserDetailActivity::class.java))
        assertTrue(driver.waitFor { driver.find("地区") != null })
        tap((driver.find("地区")!!.parent as View).findViewById(R.id.textInput))
        assertTrue(driver.waitFor { driver.current is SelectAreaActivity && driver.find("北京市") != null })

        // The system's permission dialog answers "deny".
        @Suppress("DEPRECATION")
        driver.current!!.fragmentManager.findFragmentByTag("RxPermissions")!!.onRequestPermissionsResult(1,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        driver.settle()
        assertEquals("缺失定位权限", ShadowToast.getTextOfLatestToast())

        // After the denial the list still works: picking an entry returns to the detail screen
        // with it set.
        driver.click("北京市")
        assertTrue(driver.waitFor { driver.current is UserDetailActivity && driver.find("北京市") != null })
    }

    @Test
    fun aNewAvatarIsPickedFromTheGalleryAndUploaded() {
        val me = TestLogin.loginAs("13900001405")
        // Two pictures in the gallery; the picker grid must then hold exactly two children.
        PhoneGallery.install(2)
        driver.start(Intent(driver.app, MainActivity::class.java))
        // The bottom bar's fifth child, index 4.
        driver.view<ViewGroup>("bottomBarLayout").getChildAt(4).performClick()
        assertTrue(driver.waitFor { driver.current!!.findViewById<View>(R.id.headerLayout)?.isShown == true })
        tap(driver.current!!.findViewById(R.id.headerLayout))
        assertTrue(driver.waitFor { driver.current is ShowImageActivity && driver.find("更换头像") != null })

        driver.click("更换头像")
        driver.click("从手机相册选择")
        assertTrue(driver.waitFor { driver.current!!.findViewById<RecyclerView>(R.id.recycler)?.childCount == 2 })
        // Index 1 is the second picture, the same file PhoneGallery.picture(1) returns below.
        tap(driver.current!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(1))

        assertTrue(driver.waitFor { driver.current is ShowImageActivity && ShadowToast.getTextOfLatestToast() == "修改成功" })
        // Reads the avatar URL back from the server and downloads its bytes, so the check covers
        // what was actually uploaded.
        val avatar = me.call("GET", "accounts/info/", mapOf("user_id" to me.userId))!!.asJsonObject["user_info"].asJsonObject["avatar"].asString
        val uploaded = URL(avatar).readBytes()
        val cut = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        // The gallery's 600x800 picture comes back cut to the avatar's 1:1 and smaller.
        assertEquals(listOf(600, 600), listOf(cut.width, cut.height))
        // The upload must be smaller than the gallery file it came from.
        assertTrue(uploaded.size < PhoneGallery.picture(1).length())
    }

    @Test
    fun navigationSaysNoMapAppIsInstalled() {
        TestLogin.loginAs("13900001406")
        driver.start(Intent(driver.app, AMapPreviewActivity::class.java)
            .putExtra("location", LocationMessage.obtain(31.2304, 121.4737, "人民广场~黄浦区人民大道", null)))
        assertTrue(driver.find("人民广场") != null)
        driver.clickId("ivBtnNav")
        // With no map app on the Robolectric device, the nav button answers with a toast.
        assertEquals("请先安装高德、百度或腾讯地图", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Idles the main looper 600 ms before clicking, so each click comes a clear gap after the
     * previous one, then settles what the click posted.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        driver.settle()
    }

    /**
     * Sends a horizontal swipe through the view's centre: DOWN at 0 ms, ten MOVE events 16 ms
     * apart, each adding a tenth of dx, then UP at 200 ms at x + dx. For dx = -800 the moves reach
     * x - 80, x - 160, and so on to x - 800. Each event is recycled right after dispatch, and all
     * share t as the down time.
     */
    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        fun touch(action: Int, at: Long, px: Float) = MotionEvent.obtain(t, t + at, action, px, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0, x)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * 16L, x + dx * i / 10)
        touch(MotionEvent.ACTION_UP, 200, x + dx)
        driver.settle()
    }
}
