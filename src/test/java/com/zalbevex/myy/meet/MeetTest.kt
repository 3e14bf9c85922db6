/*
 * Tests the cat-meet features end to end. The companion object seeds accounts and meets through
 * OkHttp calls to the test server, signing each POST body with RequestSign and sending the token
 * as Authorization. login() also writes the session into CacheUtil, so the app starts signed in.
 * Tests start screens with AppDriver and check the UI or the adapter data of ChildCatMeetFragment
 * instances found by meetList(type). Every tap goes through pause() first, and
 * OnePictureMediaStore serves a one-picture gallery to the picture picker.
 */
package com.zalbevex.myy.meet

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyleto.common.network.RequestSign
import com.google.gson.JsonParser
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.ui.activity.meet.AddCatMeetActivity
import com.zalbevex.myy.app.ui.activity.meet.MeetDynamicDetailActivity
import com.zalbevex.myy.app.ui.activity.meet.MeetFilterActivity
import com.zalbevex.myy.app.ui.activity.meet.SelectMeetTagActivity
import com.zalbevex.myy.app.ui.fragment.meet.ChildCatMeetFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.TagType
import com.zalbevex.myy.eventViewModel
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO

/** The cat-meet tab: browsing with filters and pages, publishing, the detail, deleting, a user's meets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class MeetTest {

    private val driver = AppDriver()

    @Before
    fun server() {
        // The URL returned is not kept; post() and get() call AppDriver.server() again for each
        // request.
        AppDriver.server()
    }

    @Test
    fun plusPublishesAMeetWithTagDateCitiesAndAPicture() {
        // Must run before any screen opens, so the provider, permissions and picture stream exist
        // before the picker queries them.
        pictureInGallery()
        login("13800000031", "阿猫")
        driver.start(Intent(driver.app, MainActivity::class.java))

        tapId("ivAddSend")
        // The confirm button is disabled until a tag is chosen.
        assertFalse(driver.view<View>("ivSuc").isEnabled) // no tag chosen yet
        // Tapping ivGoHome enables ivSuc, which then leads on to the add screen.
        tapId("ivGoHome")
        tapId("ivSuc")
        assertTrue(driver.current is AddCatMeetActivity)
        driver.type("editName", "一起回家")
        tapId("tvStartCity")
        assertTrue(driver.waitFor { driver.find("广东省") != null })
        tap("广东省")
        tap("深圳市")
        tapId("tvEndCity")
        assertTrue(driver.waitFor { driver.find("北京市") != null })
        tap("北京市")
        tapId("tvSelectWay")
        tap("火车")
        tapId("tvOk")
        tapId("ivAddOrImage")
        tap("从手机相册选择")
        // The picker opens on top; runCatching turns a failed lookup of ivPicture into false, so
        // the wait simply keeps polling.
        assertTrue(driver.waitFor { driver.current !is AddCatMeetActivity && runCatching { driver.view<View>("ivPicture") }.isSuccess })
        pause()
        // Picks the picture through the nearest ancestor with a click listener, since ivPicture
        // may not carry one.
        clickUp(driver.view("ivPicture"))
        val add = driver.current as AddCatMeetActivity
        val publish = driver.view<View>("tvBtnRight")
        // Waits until the start city, the end city and the travel mode all show and the add screen
        // is back on top.
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("深圳市", "北京市", "火车")) && driver.current == add })
        assertFalse(publish.isEnabled) // no date yet
        tapId("tvTime")
        // Confirms the date picker with whatever date it presets; that alone enables publishing.
        tapId("tvOk")
        assertTrue(publish.isEnabled)
        tapId("tvBtnRight")

        assertTrue(driver.waitFor { driver.current is MainActivity })
        // Type 2 is the meet tab's list and type 1 the me tab's, so the new meet must reach both.
        assertTrue(driver.waitFor { titles(meetList(2)).contains("一起回家") })
        assertEquals(listOf("一起回家"), titles(meetList(1))) // the me tab's meets
    }

    @Test
    fun theMeetTabPagesThroughAllMeets() {
        val (token, _) = account("13800000011", "出差的人")
        // 25 meets are more than the first page of 20.
        repeat(25) { postMeet(token, "chuchai", "440100", "310100", "出差 $it") }
        val total = JsonParser.parseString(get("square/travel/list/?perpage=1", token)).asJsonObject
            .getAsJsonObject("data").get("total").asInt
        login("13800000012", "阿猫")
        driver.start(Intent(driver.app, MainActivity::class.java))
        tap("猫遇")
        val list = meetList(2)
        assertTrue(driver.waitFor { list.catMeetAdapter.data.size == 20 })

        swipeUp(list)
        // The expected count is min(total, 40), with total read from the server: a total of 25
        // expects 25, and a total of 60 would expect 40.
        assertTrue(driver.waitFor { list.catMeetAdapter.data.size == minOf(total, 40) })
        swipeUp(list) // all shown: no third page is asked for
        // One more swipe once all are shown must leave the page counter at 3.
        assertEquals(3, list.mViewModel.catMeetAllPageNo)
    }

    @Test
    fun filterByTagThenByStartCityThenByAnotherTag() {
        val (token, _) = account("13800000021", "旅人")
        // Three meets carry the lvxing tag, two of them leaving 310100; the last one has another
        // tag and must be filtered out.
        postMeet(token, "lvxing", "310100", "110100", "上海出发A")
        postMeet(token, "lvxing", "310100", "440300", "上海出发B")
        postMeet(token, "lvxing", "330100", "110100", "杭州出发")
        postMeet(token, "huijia", "310100", "110100", "上海回家")
        login("13800000022", "阿猫")
        driver.start(Intent(driver.app, MainActivity::class.java))

        tap("筛选")
        tapId("ivTravel")
        tapId("ivSuc")
        assertTrue(driver.current is MeetFilterActivity)
        assertTrue(driver.find("旅行") != null)
        // Type 111 is the filtered list on the filter screen.
        val list = meetList(111)
        assertTrue(driver.waitFor { titles(list).containsAll(listOf("上海出发A", "上海出发B", "杭州出发")) })
        assertTrue(titles(list).none { it == "上海回家" })

        tap("高级筛选")
        tapId("viewStartCity")
        assertTrue(driver.waitFor { driver.find("上海市") != null })
        tap("上海市")
        tapId("ivFilterSuc")
        // Only the two meets leaving the chosen city remain, in the reverse of their posting
        // order.
        assertTrue(driver.waitFor { titles(list) == listOf("上海出发B", "上海出发A") })

        tap("高级筛选")
        tap("回家")
        tapId("ivFilterSuc")
        // With the start city still set, switching the tag leaves the only meet that has both.
        assertTrue(driver.waitFor { titles(list) == listOf("上海回家") })
    }

    @Test
    fun theTagScreenAsksForATag() {
        val screen = driver.start(Intent(driver.app, SelectMeetTagActivity::class.java))
        tapId("ivEditor")
        assertEquals("请选择一个标签", ShadowToast.getTextOfLatestToast())
        // Without a tag the screen shows a toast and stays open.
        assertFalse(screen.isFinishing)

        tapId("ivTravel")
        tapId("ivEditor")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The chosen tag returns as a Serializable extra under INTENT_CHANGE_VALUE, with
        // RESULT_OK.
        assertEquals(TagType.TAG_TRAVEL, shadowOf(screen).resultIntent.getSerializableExtra(eventViewModel.INTENT_CHANGE_VALUE))
    }

    @Test
    fun theOwnerOpensAMeetAndDeletesIt() {
        // login() returns the token, so the meet is posted by the same user the app is signed in
        // as, and that user owns it.
        postMeet(login("13800000051", "阿猫"), "lvxing", "310100", "110100", "要删除的猫遇")
        driver.start(Intent(driver.app, MainActivity::class.java))
        tap("猫遇")
        assertTrue(driver.waitFor { driver.find("要删除的猫遇") != null })

        tap("要删除的猫遇")
        assertTrue(driver.waitFor { driver.current is MeetDynamicDetailActivity && driver.find("阿猫") != null })
        tapId("ivRightMore")
        tap("刪除")
        tap("确定")

        assertTrue(driver.waitFor { driver.current is MainActivity })
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast())
        // The meet tab and the me tab drop it. (Read from their adapters: the scene transition that opened the
        // detail keeps the main screen's layout suppressed here, as the driver never stops and restarts it.)
        assertTrue(driver.waitFor { (titles(meetList(2)) + titles(meetList(1))).none { it == "要删除的猫遇" } })
    }

    @Test
    fun commentsAndLikesOnAMeet() {
        val (token, userId) = account("13800000061", "猫友")
        postMeet(token, "lvxing", "310100", "110100", "求同行")
        // Index 0 of the poster's list is this meet, the only one that user has posted.
        val travelId = JsonParser.parseString(get("travel/info/list/?user_id=$userId", token)).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("data")[0].asJsonObject.get("travel_id").asString
        login("13800000062", "阿猫")
        val detail = Intent(driver.app, MeetDynamicDetailActivity::class.java)
            .putExtra(eventViewModel.INTENT_ID, travelId).putExtra(eventViewModel.INTENT_USER_ID, userId)
        driver.start(detail)
        assertTrue(driver.waitFor { driver.find("求同行") != null })

        tapId("tvInput")
        driver.type("editInput", "我也去北京")
        tapId("tvOk")
        // The comment must appear together with a count of one.
        assertTrue(driver.waitFor { driver.find("我也去北京") != null && driver.find("(1)") != null })
        tapId("tvLikeNum")
        assertTrue(driver.waitFor { driver.view<android.widget.TextView>("tvLikeNum").text.toString() == "1" })

        // Starting the detail again reloads it from the server, where the comment is already liked
        // by this user.
        driver.start(detail) // opened again, the comment shows as liked: a tap takes the like back
        // Drags the list up to bring the comment into view before looking for it.
        driver.swipe("recyclerView", 0f, -900f)
        assertTrue(driver.waitFor { driver.find("我也去北京") != null })
        tapId("tvLikeNum")
        assertTrue(driver.waitFor { driver.view<android.widget.TextView>("tvLikeNum").text.toString() == "0" })
    }

    @Test
    fun anotherUsersPageListsTheirMeets() {
        val (token, userId) = account("13800000041", "猫友")
        postMeet(token, "chuchai", "440100", "310100", "猫友的猫遇")
        // The signed-in user's own meet must not appear on the other user's page.
        postMeet(login("13800000042", "阿猫"), "chuchai", "440100", "310100", "我的猫遇")
        driver.start(Intent(driver.app, UserCenterActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, userId))

        assertTrue(driver.waitFor { titles(meetList(1)) == listOf("猫友的猫遇") })
    }

    /** The meet list shown with this INTENT_CHANGE_VALUE (2: the meet tab, 1: one user's, 111: filtered). */
    private fun meetList(type: Int): ChildCatMeetFragment {
        // Collects fragments recursively: each level's fragments first, then all of their
        // children's, so nested pager fragments are found too.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        lateinit var found: ChildCatMeetFragment
        // Waits until an added fragment of the asked type exists and captures it through the
        // lateinit; if the wait fails, the assert throws before found is read.
        assertTrue(driver.waitFor {
            all((driver.current as FragmentActivity).supportFragmentManager.fragments)
                .filterIsInstance<ChildCatMeetFragment>().firstOrNull { it.isAdded && it.type == type }?.also { found = it } != null
        })
        return found
    }

    /** A user's taps come apart in time (the app ignores a second tap within 500 ms). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * pause() returns Unit, so also runs the click after the idle.
     */
    private fun tap(text: String) = pause().also { driver.click(text) }

    private fun tapId(id: String) = pause().also { driver.clickId(id) }

    /**
     * A meet's title here is its content's TEXT value.
     */
    private fun titles(list: ChildCatMeetFragment) = list.catMeetAdapter.data.map { it.content.TEXT }

    private fun clickUp(view: View) {
        var clickable: View = view
        // Walks up the parents until a view with a click listener is found, and clicks that one.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        driver.settle()
    }

    /** Scrolls the list to its end and drags it up, as a user asks for more. */
    private fun swipeUp(list: ChildCatMeetFragment) {
        val recycler = list.mDatabind.layoutList.recyclerView
        // Scrolling to the last item, then by 100000 pixels, puts the list at its very end before
        // the drag.
        recycler.scrollToPosition(list.catMeetAdapter.itemCount - 1)
        driver.settle(200)
        recycler.scrollBy(0, 100_000)
        driver.settle(200)
        val layout = list.mDatabind.layoutList.smartRefresh
        val x = layout.width / 2f
        val t = SystemClock.uptimeMillis()
        // Five events 20 ms apart on the refresh layout: DOWN at y 600, MOVE to 560, 400 and 100,
        // then UP at 100, a 500-pixel upward pull.
        for ((i, y) in listOf(600f, 560f, 400f, 100f, 100f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
        driver.settle()
    }

    /** The device's gallery holds one picture that the user may pick. */
    private fun pictureInGallery() {
        // Registers the provider under the media authority, so MediaStore content URIs resolve to
        // it.
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        // Grants both the older storage permission and the newer per-media ones, whichever the
        // running API level checks.
        shadowOf(driver.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        // Each open of the picture's content URI returns a new stream over the same cached file.
        shadowOf(driver.app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) {
            OnePictureMediaStore.picture(driver.app.cacheDir).inputStream()
        }
    }

    companion object {
        /**
         * One client is shared by all seeding calls.
         */
        private val http = OkHttpClient()

        /**
         * The Sign header is computed over the exact JSON string that is sent; Authorization, with
         * the mjx prefix, is added only when a token is given. The !! throws if the response has
         * no body.
         */
        private fun post(path: String, json: String, token: String? = null): String {
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            val request = Request.Builder().url(AppDriver.server() + path).post(body).header("Sign", RequestSign.sign(json))
            token?.let { request.header("Authorization", "mjx $it") }
            return http.newCall(request.build()).execute().body()!!.string()
        }

        /**
         * Only POST bodies are signed, so GET sends just the token.
         */
        private fun get(path: String, token: String): String =
            http.newCall(Request.Builder().url(AppDriver.server() + path).header("Authorization", "mjx $token").build())
                .execute().body()!!.string()

        /** A user signed in by the one-click sign-in stand-in, with a nickname: (token, user id). */
        fun account(phone: String, nickname: String): Pair<String, String> {
            // Signs in with a token built from the phone, so the same phone maps to the same
            // request each time; the nickname is then set with the returned token.
            val data = JsonParser.parseString(post("accounts/jiguang/login/", """{"token":"jv-token-$phone"}"""))
                .asJsonObject.getAsJsonObject("data")
            post("accounts/info/edit/", """{"nickname":"$nickname"}""", data.get("token").asString)
            return data.get("token").asString to data.get("user_id").asString
        }

        /** Such a user, logged in on the app as the login screens leave it: returns the token. */
        fun login(phone: String, nickname: String): String {
            val (token, userId) = account(phone, nickname)
            CacheUtil.setToken(token)
            CacheUtil.setUserId(userId)
            // The IM token is built from the user id, not fetched from the server.
            CacheUtil.setImToken("im:$userId")
            CacheUtil.setIsLogin(true)
            // Marks the privacy statement as accepted, so the app does not stop at it.
            CacheUtil.setIsPrivacyStatement(true)
            return token
        }

        /** A meet for today between two cities, as the app posts it (the picture key needs no file). */
        fun postMeet(token: String, tag: String, from: String, to: String, text: String) {
            // The JSON is assembled from raw templates, so text, tag and city codes must not
            // contain quotes; travel_time is today's ISO date.
            val json = """{"sb":"0","travel_tags":"$tag","travel_time":"${LocalDate.now()}","start_city_code":"$from",""" +
                """"end_city_code":"$to","content":{"TEXT":"$text","FILES":[{"type":"IMAGE","value":"seed.png","width":"300","height":"400"}]}}"""
            // Seeding fails the test unless the response contains a code of 10000.
            assertTrue(post("travel/info/add/", json, token).contains("\"code\":10000"))
        }
    }
}

/** The device's media store holding one picture (300x400): what PictureSelector's gallery lists. */
class OnePictureMediaStore : ContentProvider() {

    /**
     * Returning true tells the platform the provider started.
     */
    override fun onCreate() = true

    /**
     * The older query overload passes its sort text as the limit, because the offset is looked for
     * in that text.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        cursor(projection, sort)

    /**
     * The bundle overload reads the limit from QUERY_ARG_SQL_LIMIT; without it the offset counts
     * as 0.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?) =
        cursor(projection, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

    /** One row with the asked columns; none for a later page ("... offset N", N > 0). */
    private fun cursor(projection: Array<String>?, limit: String?): Cursor {
        val file = picture(context!!.cacheDir)
        val values = mapOf("_id" to 1L, "_data" to file.path, "mime_type" to "image/png", "width" to 300, "height" to 400,
            "_size" to file.length(), "bucket_display_name" to "Camera", "_display_name" to file.name, "bucket_id" to 1L,
            "date_added" to file.lastModified() / 1000, "count" to 1)
        // Aliased columns such as "x AS y" keep only y, and a null projection asks for all of the
        // keys below.
        val columns = (projection ?: values.keys.toTypedArray()).map { it.substringAfterLast(" AS ").substringAfterLast(" as ") }
        // For "20 offset 0" the offset is 0 and one row is returned; for "20 offset 20" it is 20
        // and the cursor is empty, which ends paging.
        val offset = Regex("offset (\\d+)").find(limit.orEmpty())?.groupValues?.get(1)?.toInt() ?: 0
        // Any asked column not in the map is filled with 0.
        return MatrixCursor(columns.toTypedArray()).apply { if (offset == 0) addRow(columns.map { values[it] ?: 0 }) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picture(context!!.cacheDir), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes are not supported: insert gives null, and delete and update change 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** A 300x400 PNG with a pattern (the gallery hides files under 1 KB). */
        fun picture(dir: File) = File(dir, "cat.png").apply {
            if (!exists()) {
                val image = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
                // xor binds looser than *, so each pixel is (x*31) xor (y*17); at (2, 3) that is
                // 62 xor 51 = 13. The varied pixels keep the PNG above the gallery's 1 KB floor.
                for (x in 0 until 300) for (y in 0 until 400) image.setRGB(x, y, x * 31 xor y * 17)
                ImageIO.write(image, "png", this)
            }
        }
    }
}
