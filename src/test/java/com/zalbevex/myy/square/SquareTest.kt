/*
 * Drives the square screens end to end. Each test first seeds users and dynamics over HTTP with
 * call, which sends a signed body and puts the token in Authorization. It then logs the app in by
 * writing CacheUtil and starts activities through AppDriver, tapping, typing and dragging as a
 * user would. Assertions read the RecyclerView adapters' data, the shown texts, toasts, the local
 * LitePal praise table and the server's own answers. server() runs before each test, and each test
 * seeds and logs in before driver.start, so the first screen already finds a logged-in user and
 * the seeded data.
 */
package com.zalbevex.myy.square

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyleto.common.network.RequestSign
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.utils.DoubleUtils
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.CollectActivity
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.ReportActivity
import com.zalbevex.myy.app.ui.activity.SearchUserListActivity
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.ui.activity.dynamic.AddDynamicActivity
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.AddImageAdapter
import com.zalbevex.myy.app.ui.fragment.ChildSquareFragment
import com.zalbevex.myy.app.ui.fragment.SquareFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.eventViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The square: feeds, banner, posting, detail with comments, replies and likes, reports, search,
 * collections and one user's dynamics, through the app's screens and the server stand-in. Users
 * are made on the server and the app is logged in as the login screens leave it (CacheUtil).
 */
@RunWith(RobolectricTestRunner::class)
class SquareTest {

    /**
     * JUnit makes a new SquareTest for each test, so each test gets its own AppDriver.
     */
    private val driver = AppDriver()
    /**
     * Base URL of the server; call and the picture-size checks append their paths to it directly,
     * with no separator added.
     */
    private lateinit var api: String

    @Before
    fun server() {
        // Runs before each test, so api is set before any signUp, login or post.
        api = AppDriver.server()
        // Each test starts a new app and the clock starts again: the last taps of an earlier test are forgotten.
        Class.forName("com.cyleto.common.ext.view.ViewExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
        // The picture picker keeps its own static last-tap time as a primitive long, so it is
        // reset with setLong to 0 rather than to null.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun feedsArePagedFollowedAndRefreshed() {
        val other = signUp("13900000002", "阿橘")
        // 25 posts are five more than the 20 rows the first page shows, so load-more has exactly
        // five to add; the posts are numbered 0 to 24 in the order they are sent.
        repeat(25) { post(other.token, "橘猫日记$it") }
        login("13900000001", "小明")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        val feed = feed(0)
        // The first page holds 20 rows with the newest first, so post 24 heads it.
        assertTrue(driver.waitFor { rows(feed).size == 20 })
        assertEquals("橘猫日记24", rows(feed)[0].content.TEXT)

        pullUp(feed)
        assertTrue(driver.waitFor { rows(feed).size > 20 })
        // Index 24 is the 25th and last row, which is the first post sent.
        assertEquals("橘猫日记0", rows(feed)[24].content.TEXT)

        // Following the author from one row must mark every row of that author, not only the
        // tapped one.
        tap(rowView(feed, 0).findViewById(R.id.tvUserStatus))
        assertTrue(driver.waitFor { rows(feed).filter { it.user_id == other.id }.all { it.isCollect } })

        // The search is limited to the tab strip, so "关注" matches the tab and not a follow button
        // in a row.
        tap(driver.find("关注", squareTabs())!!)
        val followed = feed(1)
        // Checked at once, with no wait: before a refresh the followed feed shows no rows.
        assertTrue(rows(followed).isEmpty())
        post(other.token, "新的橘猫日记")
        pullDown(followed)
        // The followed author now has 26 posts, so a refreshed page holds 20 of them, with the one
        // just sent at the top.
        assertTrue(driver.waitFor { rows(followed).size == 20 })
        assertEquals("新的橘猫日记", rows(followed)[0].content.TEXT)
    }

    @Test
    fun bannerOpensItsWebPage() {
        post(login("13900000003", "小红").token, "今天的猫")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        val feed = feed(0)
        // The banner heads the list; when it comes after the rows, it is above them: scroll up to it.
        val list = feed.findViewById<RecyclerView>(R.id.recyclerView)
        // scrollToPosition runs again on each poll, because rows bound later can push the banner
        // out of view.
        assertTrue(driver.waitFor { list.scrollToPosition(0); feed.findViewById<View>(R.id.ivShow) != null })

        var page: View = feed.findViewById(R.id.ivShow)
        // Climbs from the banner image to the nearest clickable ancestor, since the tap has to
        // reach the view that holds the click listener.
        while (!page.isClickable) page = page.parent as View
        tap(page)

        assertTrue(driver.waitFor { driver.current is ShowWebViewActivity })
        // The banner plays by itself: whichever page was tapped, its page is the one opened.
        val url = driver.current!!.intent.getStringExtra("jumpUrl")!!
        val title = driver.current!!.intent.getStringExtra("title")!!
        // The URL must be a banner page named with one digit and end with the "#/" fragment.
        assertTrue(url.matches(Regex(".*/api/files/banner-\\d\\.html#/")))
        assertTrue(title in listOf("猫咪摄影大赛", "领养日活动"))
        // The fragment is removed before the page is fetched; the page must carry the title from
        // the intent as its h1.
        assertTrue(URL(url.removeSuffix("#/")).readText().contains("<h1>$title</h1>"))
    }

    @Test
    fun detailTakesCommentsRepliesAndLikes() {
        val author = signUp("13900000005", "阿花")
        // The id comes from the data object of the add response; the local praise check and the
        // delete check look the dynamic up by it.
        val dynamicId = post(author.token, "阿花的午睡").getAsJsonObject("data").get("dynamic_id").asString
        login("13900000004", "小刚")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        assertTrue(driver.waitFor { driver.find("阿花的午睡") != null })
        click("阿花的午睡")
        // Both conditions are needed: the activity can appear before its comment count has loaded.
        assertTrue(driver.waitFor { driver.current is DynamicDetailActivity && driver.find("共0条评论") != null })

        // The comment box opens from tvInput; the text is then typed into editInput.
        clickId("tvInput")
        driver.type("editInput", "好可爱")
        click("发送")
        assertTrue(driver.waitFor { driver.find("好可爱") != null && driver.find("共1条评论") != null })

        clickId("layoutLike")
        assertTrue(driver.waitFor { driver.view<TextView>("tvLike").text == "1" })
        // A like on the dynamic is also stored locally, as one DbPraiseBean row with kind DYNAMIC
        // and this dynamic's id.
        assertEquals(1, LitePal.where("kind=? and object_id=?", "DYNAMIC", dynamicId).find(DbPraiseBean::class.java).size)

        // Tapping the comment opens its menu, where "回复" starts a reply to it.
        click("好可爱")
        click("回复")
        driver.type("editInput", "谢谢")
        click("发送")
        assertTrue(driver.waitFor { driver.find("全部1条回复") != null })
        // Likes the comment; its count must go from 0 to 1, independently of the dynamic's like.
        clickId("tvLikeNum")
        assertTrue(driver.waitFor { driver.view<TextView>("tvLikeNum").text == "1" })

        // The reply summary opens the reply list, which must show the reply and a count of one.
        click("全部1条回复")
        assertTrue(driver.waitFor { driver.find("谢谢") != null && driver.find("共1条回复") != null })
    }

    @Test
    fun ownLikeCommentAndDynamicAreTakenBack() {
        val me = login("13900000006", "小芳")
        val dynamicId = post(me.token, "发错的动态").getAsJsonObject("data").get("dynamic_id").asString
        // The comment is written on the server before the detail page opens, so the page loads it
        // as already present.
        call("POST", "common/comment/add/", """{"kind":"DYNAMIC_COMMENT","object_id":"$dynamicId","comment":"写错了"}""", me.token)
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        assertTrue(driver.waitFor { driver.find("发错的动态") != null })
        click("发错的动态")
        assertTrue(driver.waitFor { driver.find("写错了") != null })

        clickId("layoutLike")
        assertTrue(driver.waitFor { driver.view<TextView>("tvLike").text == "1" })
        // A second tap takes the like back: the count returns to 0 and the local praise row is
        // removed.
        clickId("layoutLike")
        assertTrue(driver.waitFor { driver.view<TextView>("tvLike").text == "0" })
        assertTrue(LitePal.where("kind=? and object_id=?", "DYNAMIC", dynamicId).find(DbPraiseBean::class.java).isEmpty())

        click("写错了")
        // On one's own comment the menu offers deletion; afterwards the count must read 0 again.
        click("删除评论")
        assertTrue(driver.waitFor { driver.find("写错了") == null && driver.find("共0条评论") != null })

        clickId("ivRightMore")
        click("刪除")
        click("确定")
        // After the dynamic is deleted the detail page closes and MainActivity is back on top.
        assertTrue(driver.waitFor { driver.current is MainActivity })
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(rows(feed(0)).none { it.dynamic_id == dynamicId })
        // The server must no longer know the dynamic; its answer carries this message in the
        // message field.
        assertEquals("动态不存在或已删除", call("GET", "dynamic/info/detail/?dynamic_id=$dynamicId", "", me.token).get("message").asString)
    }

    @Test
    fun searchFindsUsersByNicknameAndFollowsThem() {
        signUp("13900000007", "喵星人甲")
        signUp("13900000008", "喵星人乙")
        signUp("13900000009", "狗狗")
        login("13900000010", "小李")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        // The search button lives in the square fragment's own view, not in a feed.
        tap(squareFragment().requireView().findViewById(R.id.ivSearch))
        assertTrue(driver.current is SearchUserListActivity)

        driver.type("editKeyWordSearch", "喵星人")
        assertTrue(driver.waitFor { driver.find("喵星人甲") != null && driver.find("喵星人乙") != null })
        // "狗狗" does not contain the keyword "喵星人", so it must not be listed.
        assertEquals(null, driver.find("狗狗"))

        // Follows only the first match; afterwards one user shows "取消关注" and the other still shows
        // "关注".
        click("关注")
        assertTrue(driver.waitFor { driver.find("取消关注") != null && driver.find("关注") != null })
    }

    @Test
    fun likedDynamicsAreCollected() {
        val author = signUp("13900000011", "大黄")
        post(author.token, "早安喵")
        post(author.token, "晚安喵")
        login("13900000012", "小王")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        val feed = feed(0)
        assertTrue(driver.waitFor { rows(feed).any { it.content.TEXT == "晚安喵" } })
        // tvLinkNum on the "晚安喵" row is the like control, so this likes only that one dynamic.
        tap(rowView(feed, rows(feed).indexOfFirst { it.content.TEXT == "晚安喵" }).findViewById(R.id.tvLinkNum))
        // The row must show both the praise flag and a count of exactly one.
        assertTrue(driver.waitFor { rows(feed).first { it.content.TEXT == "晚安喵" }.run { isPraise && praise_count == 1 } })

        // The collect page must list only the liked dynamic, with its like count shown as "1".
        driver.start(Intent(driver.app, CollectActivity::class.java))
        assertTrue(driver.waitFor { driver.find("晚安喵") != null })
        assertEquals(null, driver.find("早安喵"))
        assertEquals("1", driver.view<TextView>("tvLinkNum").text)
    }

    @Test
    fun reportGoesWithAPictureFromTheGallery() {
        val author = signUp("13900000013", "阿黑")
        val dynamicId = post(author.token, "奇怪的广告").getAsJsonObject("data").get("dynamic_id").asString
        login("13900000014", "小周")
        // Two pictures are put in the gallery, but only the first one is added to the report.
        reportWithTheFirstPicture(dynamicId, author.id, "奇怪的广告", pictures = 2)

        // md5Path is the name the picture was uploaded under, so it can be fetched from the
        // server's files path.
        val picture = (driver.view<RecyclerView>("recyclerViewReportImage").adapter as AddImageAdapter).data[0].md5Path
        // Compressed before the upload.
        assertTrue(URL(api + "files/" + picture).readBytes().size < PhoneGallery.picture(0).length())

        clickId("tvReportType")
        click("广告引流")
        driver.type("editReportContent", "发广告")
        clickId("tvBtnSubmit")
        // A successful report closes the report page and returns to the detail page with a success
        // toast.
        assertTrue(driver.waitFor { driver.current is DynamicDetailActivity })
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportOfADynamicDeletedMeanwhileIsNotTakenForSent() {
        val author = signUp("13900000017", "阿灰")
        val dynamicId = post(author.token, "马上删掉").getAsJsonObject("data").get("dynamic_id").asString
        login("13900000018", "小吴")
        reportWithTheFirstPicture(dynamicId, author.id, "马上删掉", pictures = 1)
        clickId("tvReportType")
        click("广告引流")

        // The dynamic is deleted on the server after the report form is filled in but before it is
        // submitted.
        call("POST", "dynamic/info/delete/", """{"dynamic_id":"$dynamicId"}""", author.token)
        clickId("tvBtnSubmit")
        assertTrue(driver.waitFor { ShadowToast.getTextOfLatestToast() == "举报失败，请重新提交" })
        // The failed report must leave the user on the report page, with the form still there.
        assertTrue(driver.current is ReportActivity)
    }

    /** Opens the report page of the dynamic showing [text] and adds the first of [pictures] put in the gallery. */
    private fun reportWithTheFirstPicture(dynamicId: String, authorId: String, text: String, pictures: Int) {
        // Fills the gallery with the given number of pictures before the picker opens.
        PhoneGallery.install(pictures)
        // Opens the detail page directly from the dynamic and author ids, without going through
        // the square.
        driver.start(Intent(driver.app, DynamicDetailActivity::class.java).putExtra(eventViewModel.INTENT_ID, dynamicId).putExtra(eventViewModel.INTENT_USER_ID, authorId))
        assertTrue(driver.waitFor { driver.find(text) != null })
        clickId("ivRightMore")
        click("举报")
        // Waits both for the report page and for appViewModel.tokenInfo to be set before any
        // picture is added.
        assertTrue(driver.waitFor { driver.current is ReportActivity && appViewModel.tokenInfo != null })
        clickId("ivAddOrImage")
        click("从手机相册选择")
        // The picker grid must show one cell for each picture put in the gallery.
        assertTrue(driver.waitFor { driver.current!!.findViewById<RecyclerView>(R.id.recycler)?.childCount == pictures })
        // Tapping the first cell itself, not its check box, must bring the user back to the report
        // page with the picture added, shown by its visible delete icon.
        tap(driver.current!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        assertTrue(driver.waitFor { driver.current is ReportActivity && driver.view<View>("ivDelete").visibility == View.VISIBLE })
    }

    @Test
    fun postWithPicturesReachesTheOtherUsersSquare() {
        val friend = signUp("13900000015", "老友")
        val me = login("13900000016", "小陈")
        PhoneGallery.install(3)
        // Opens the post page directly, with the user's own id.
        driver.start(Intent(driver.app, AddDynamicActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, me.id))
        assertTrue(driver.waitFor { appViewModel.tokenInfo != null })
        clickId("ivAddOrImage")
        click("从手机相册选择")
        assertTrue(driver.waitFor { driver.current!!.findViewById<RecyclerView>(R.id.recycler)?.childCount == 3 })
        val grid = driver.current!!.findViewById<RecyclerView>(R.id.recycler)
        // The check boxes select several pictures, and ps_complete_select then returns with the
        // two chosen.
        tap(grid.getChildAt(0).findViewById(R.id.btnCheck))
        tap(grid.getChildAt(1).findViewById(R.id.btnCheck))
        clickId("ps_complete_select")
        // The add grid must show three items although two pictures were checked; the posted
        // dynamic later carries exactly two files.
        assertTrue(driver.waitFor { driver.current is AddDynamicActivity && driver.view<RecyclerView>("recyclerViewAdd").adapter!!.itemCount == 3 })

        driver.type("editName", "我家的猫")
        clickId("tvReleaseDynamic")
        // Posting must close the page and leave no activity on top.
        assertTrue(driver.waitFor { driver.current == null })
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast())

        // Only the token and the user id are switched to the friend; the other CacheUtil flags set
        // by login stay as they were.
        CacheUtil.setToken(friend.token)
        CacheUtil.setUserId(friend.id)
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        val feed = feed(0)
        assertTrue(driver.waitFor { rows(feed).firstOrNull()?.content?.TEXT == "我家的猫" })
        val files = rows(feed)[0].content.FILES
        assertEquals(listOf("IMAGE", "IMAGE"), files.map { it.type })
        // value_format is the file's full URL; the stored picture must be smaller than the
        // original.
        assertTrue(URL(files[0].value_format).readBytes().size < PhoneGallery.picture(0).length())
        assertEquals(2, rowView(feed, 0).findViewById<RecyclerView>(R.id.recyclerViewImgOrVideo).adapter!!.itemCount)
    }

    @Test
    fun aUsersPageListsOnlyTheirDynamics() {
        val author = signUp("13900000017", "三花")
        post(author.token, "三花的第一条")
        post(signUp("13900000018", "路人").token, "路人的动态")
        post(author.token, "三花的第二条")
        login("13900000019", "小赵")
        driver.start(Intent(driver.app, MainActivity::class.java))
        click("广场")
        val feed = feed(0)
        // Waits until the newest post, by the author, is at the top, so row 0's avatar opens the
        // author's page.
        assertTrue(driver.waitFor { rows(feed).firstOrNull()?.content?.TEXT == "三花的第二条" })
        tap(rowView(feed, 0).findViewById(R.id.niceIvHeader))

        assertTrue(driver.waitFor { driver.current is UserCenterActivity && driver.find("三花的第一条") != null })
        assertTrue(driver.find("三花的第二条") != null)
        // The passer-by's post, sent between the author's two, must not appear on the author's
        // page.
        assertEquals(null, driver.find("路人的动态"))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val me = login("13900000020", "小孙")
        val dynamicId = post(me.token, "求评论").getAsJsonObject("data").get("dynamic_id").asString
        driver.start(Intent(driver.app, DynamicDetailActivity::class.java).putExtra(eventViewModel.INTENT_ID, dynamicId).putExtra(eventViewModel.INTENT_USER_ID, me.id))
        assertTrue(driver.waitFor { driver.find("共0条评论") != null })

        clickId("tvInput")
        // Sends without typing anything.
        click("发送")

        // The toast is checked before settling, since sending nothing must warn at once.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        // After pending work has run, the count must still be 0 and the server must hold no
        // comment.
        driver.settle()
        assertTrue(driver.find("共0条评论") != null)
        assertEquals(0, call("GET", "dynamic/info/detail/?dynamic_id=$dynamicId", "", me.token).getAsJsonObject("data").get("comment_count").asInt)
    }

    /** A user's taps come apart: the app lets through one tap in 500 ms (clickNoRepeat). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Every helper tap idles the main looper for 600 ms first, so two taps in a row are never less
     * than 500 ms apart.
     */
    private fun click(text: String) {
        pause()
        driver.click(text)
    }

    private fun clickId(id: String) {
        pause()
        driver.clickId(id)
    }

    /**
     * Taps a view that was already found, with no lookup by text or id, then runs the work the
     * click posted.
     */
    private fun tap(view: View) {
        pause()
        view.performClick()
        driver.settle()
    }

    /**
     * The square's tab strip in the current activity; this throws if no activity is shown.
     */
    private fun squareTabs(): View = driver.current!!.findViewById(R.id.magicIndicator)

    /** Pulls the list's refresh layout down (refresh) as a finger would. */
    private fun pullDown(feed: View) = drag(feed.findViewById<View>(R.id.recyclerView).parent as View, 600f)

    /** Scrolls to the end and pulls up (load more). */
    private fun pullUp(feed: View) {
        // Scrolls to the last item first, so the upward drag of 600 px reaches the end of the list
        // and asks for more rows.
        val list = feed.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle()
        drag(list.parent as View, -600f)
    }

    /**
     * All events share one down time. The finger moves in ten steps, 10 ms apart: for a dy of 600
     * it goes 60, 120 and so on up to 600 px, then lifts at 120 ms.
     */
    private fun drag(view: View, dy: Float) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + dy, 0))
        driver.settle()
    }

    /** The row of the list's item at index (after the header). */
    private fun rowView(feed: View, index: Int): View {
        val list = feed.findViewById<RecyclerView>(R.id.recyclerView)
        // Adds the adapter's header count, so with the banner as the one header, index 0 maps to
        // adapter position 1.
        val position = index + (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        list.scrollToPosition(position)
        // Settling after the scroll lets the row's view holder be laid out; without it
        // findViewHolderForAdapterPosition can return null and the !! throws.
        driver.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The cast throws unless MainActivity is on top; the first SquareFragment among its fragments
     * is used.
     */
    private fun squareFragment() = (driver.current as MainActivity).supportFragmentManager.fragments.filterIsInstance<SquareFragment>().first()

    /**
     * Type 0 is the whole square and type 1 the followed feed, as the "关注" tab shows in
     * feedsArePagedFollowedAndRefreshed.
     */
    private fun feed(type: Int): View {
        val fragment = squareFragment().childFragmentManager.fragments
            .filterIsInstance<ChildSquareFragment>().first { it.type == type }
        return fragment.requireView()
    }

    /**
     * Looked up again on every call, so waitFor conditions see the adapter's current data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(view: View) = (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<DynamicBean, *>).data

    /**
     * A server user: its id and the token its calls are sent with.
     */
    class Account(val id: String, val token: String)

    /** Signs a user up on the server (the one-click login stand-in) and names them. */
    private fun signUp(phone: String, nickname: String): Account {
        /**
         * Signs up with no token; the phone is folded into the one-click token, and the response's
         * data gives the user id and the session token.
         */
        val info = call("POST", "accounts/jiguang/login/", """{"token":"jv-token-$phone"}""", null).getAsJsonObject("data")
        val account = Account(info.get("user_id").asString, info.get("token").asString)
        /**
         * The nickname is set with the new account's own token.
         */
        call("POST", "accounts/info/edit/", """{"nickname":"$nickname"}""", account.token)
        return account
    }

    /** Signs up and logs the app in as that user, as the login screens leave it. */
    private fun login(phone: String, nickname: String): Account {
        // Writes the whole login state into CacheUtil before any activity starts: token, user id,
        // an IM token of "im:" plus the id, the login flag and the accepted privacy statement.
        val account = signUp(phone, nickname)
        CacheUtil.setToken(account.token)
        CacheUtil.setUserId(account.id)
        CacheUtil.setImToken("im:${account.id}")
        CacheUtil.setIsLogin(true)
        CacheUtil.setIsPrivacyStatement(true)
        return account
    }

    /**
     * The text goes into the JSON unescaped, so it must hold no quotes or backslashes.
     */
    private fun post(token: String, text: String) =
        call("POST", "dynamic/info/add/", """{"kind":"personal","content":{"TEXT":"$text","FILES":[]}}""", token)

    private fun call(method: String, path: String, json: String, token: String?): JsonObject =
        (URL(api + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The Sign header is computed over the exact body string; GET calls send no body and
            // sign the empty string.
            setRequestProperty("Sign", RequestSign.sign(json))
            // Calls made without a token carry no Authorization header; with a token it is sent as
            // "mjx " followed by the token.
            token?.let { setRequestProperty("Authorization", "mjx $it") }
            if (method == "POST") {
                doOutput = true
                outputStream.use { it.write(json.toByteArray()) }
            }
            // Reads the whole body as one JSON object; HttpURLConnection throws on an HTTP status
            // of 400 or more, so error replies must come back with a success status to be read
            // here.
            JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
        }
}
