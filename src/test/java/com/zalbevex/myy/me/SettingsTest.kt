/*
 * Drives the settings screens under Robolectric, one scenario per test. Each test seeds an account
 * with account(), starts a screen through the shared AppDriver and taps labels or view ids. It
 * then waits on the UI and checks the app's local state (CacheUtil, LitePal, toasts) and the
 * server's records, read inside server { }. The init block comes before the driver property, so
 * closeEarlierActivities() runs before each AppDriver is built. Steps that involve logout or cache
 * work pass a larger limit to driver.waitFor.
 */
package com.zalbevex.myy.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.atLogin
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.ui.activity.login.ChangePhoneNumActivity
import com.zalbevex.myy.app.ui.activity.login.PhoneCheckSendCodeActivity
import com.zalbevex.myy.app.ui.activity.private_.UserSettingPrivacyActivity
import com.zalbevex.myy.app.ui.activity.setting.AboutActivity
import com.zalbevex.myy.app.ui.activity.setting.UserAccountCancellationReasonActivity
import com.zalbevex.myy.app.ui.activity.setting.UserAccountCancellationSelectActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingAccountSecurityActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingFeedBackActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealNameActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealNameSucActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.sentCode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings in the me tab's drawer and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class SettingsTest {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, and JUnit makes a
     * new instance for every test, so this runs once per test and before AppDriver() below.
     */
    init {
        closeEarlierActivities()
    }

    private val driver = AppDriver()

    /**
     * Only the latest toast is returned, or null if none was shown, so each check must come right
     * after the action that raises its toast.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Starts the class with a bare Intent on the driver's application and returns what
     * driver.start gives back; the feedback test keeps that result to watch isFinishing.
     */
    private fun open(screen: Class<*>) = driver.start(Intent(driver.app, screen))

    @Test
    fun drawerClearsTheCacheAndLogsOut() {
        account("小明", login = true)
        // The host keeps Glide's singleton from the first test that used it, so its disk cache
        // folder may be an earlier test's Application's: the cached file lies in both folders, the
        // row sizes this app's and the clear empties Glide's (one folder on a device).
        val photos = listOf(driver.app, Glide.get(driver.app).context).map {
            // mkdirs() comes first because the cache folder may not exist yet, then 2048 zero
            // bytes are written; 2048 / 1024 is the 2.0KB the drawer row must show.
            File(it.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).apply { mkdirs() }.resolve("photo.0").apply { writeBytes(ByteArray(2048)) }
        }
        // One stored like, so the end of the test can check that logout removes the local likes.
        LitePal.saveAll(listOf(DbPraiseBean("USERCARD", "7")))
        driver.start(Intent(driver.app, MainActivity::class.java))
        driver.tap("我的")
        driver.tapId("ivBtnBigMore")
        driver.frame()
        // The size row appears only once the size is computed, so the wait needs both the label
        // and the 2.0KB figure.
        assertTrue(driver.waitFor(15000) { driver.find("清理缓存") != null && driver.find("2.0KB") != null })

        driver.tap("清理缓存")
        // photos.last() is the file under Glide's context, the folder the clear empties; the copy
        // under the app's own cache dir is not checked.
        assertTrue(driver.waitFor(15000) { !photos.last().exists() })

        driver.tap("退出登录")
        driver.tap("确认退出")
        assertTrue(driver.waitFor(15000) { driver.atLogin() })
        assertFalse(CacheUtil.isLogin())
        // Logout must leave an empty token, not just clear the login flag.
        assertEquals("", CacheUtil.getLoginToken())
        assertEquals(0, LitePal.findAll(DbPraiseBean::class.java).size) // the likes kept on the phone go with the login
    }

    @Test
    fun weChatNeedsItsAppAndTheAuthCodeFromItBindsTheAccount() {
        val me = account("小明", login = true)
        open(UserSettingAccountSecurityActivity::class.java)
        assertTrue(driver.waitFor { driver.find("绑定") != null })
        // With no WeChat package on the Robolectric device, the bind row answers with a toast
        // instead of starting authorisation.
        driver.tapId("tvBindOtherLoginName")
        assertEquals("请先安装微信后再操作!", toast())

        // What WeChat's entry activity posts once WeChat has authorised the app.
        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_LOGIN_GET_WECHAT_CODE, "wx-auth-7")
        assertTrue(driver.waitFor { driver.find("微信用户") != null })
        // The auth code carried by the event must end up stored as the account's wechat value on
        // the server.
        assertEquals("wx-auth-7", server { me.wechat })
    }

    @Test
    fun changingThePhoneChecksACodeToTheOldNumberFirst() {
        val me = account("小明", login = true)
        open(UserSettingAccountSecurityActivity::class.java)
        driver.tap("更换")
        assertTrue(driver.waitFor { driver.current is PhoneCheckSendCodeActivity })
        // The first code is the one sentCode gives for the current number and the check_for_change
        // purpose; the step for the new number uses the change purpose.
        driver.type("verifyEditTextCode", driver.sentCode(me.phone, "check_for_change"))
        assertTrue(driver.waitFor { driver.current is ChangePhoneNumActivity })

        driver.type("editInputPhone", "13944440005")
        driver.tap("下一步")
        assertTrue(driver.waitFor { driver.current is PhoneCheckSendCodeActivity })
        driver.type("verifyEditTextCode", driver.sentCode("13944440005", "change"))
        assertTrue(driver.waitFor { toast() == "更换成功!" })
        assertEquals("13944440005", server { me.phone })
    }

    @Test
    fun theCodeToTheNewNumberCanBeSentAgain() {
        account("小明", login = true)
        // Opens the new-number screen directly, passing the ChangeSendCode value by its enum name,
        // so the old-number check is skipped.
        driver.start(Intent(driver.app, ChangePhoneNumActivity::class.java).putExtra(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.ChangePhone.name))
        driver.type("editInputPhone", "13944440006")
        driver.tap("下一步")
        assertTrue(driver.waitFor { driver.current is PhoneCheckSendCodeActivity })

        // The previous page has just sent the code: its countdown runs, then the code can be sent again.
        assertTrue(driver.texts().any { it.startsWith("重新发送 (") })
        // Advances the main looper's clock by 60 seconds, so the countdown ends without real
        // waiting; settle() then runs what that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        driver.settle()
        driver.tapId("tvBtnSendCode")
        // A new countdown label after the tap shows the code was sent again.
        assertTrue(driver.waitFor { driver.texts().any { it.startsWith("重新发送 (") } })
    }

    @Test
    fun realNameNeedsTheAgreementAndAValidIdNumber() {
        val me = account("小明", login = true)
        open(UserSettingAccountSecurityActivity::class.java)
        assertTrue(driver.waitFor { driver.find("未认证") != null })
        driver.tapId("tvRealName")
        assertTrue(driver.current is UserSettingRealNameActivity)
        driver.type("editUserName", "张三")
        // The app rejects this number, as the toast below shows, while the same digits ending in X
        // are accepted.
        driver.type("editIdCard", "110105194912310021")
        driver.tap("开始认证")
        // With the agreement box unticked, the agreement toast comes before any ID validation.
        assertEquals("请勾选同意下方协议后开始认证!", toast())

        driver.tapId("ivCheckBox")
        driver.tap("开始认证")
        assertTrue(driver.waitFor { toast() == "请输入正确的身份证号" })
        assertTrue(driver.current is UserSettingRealNameActivity)

        driver.type("editIdCard", "11010519491231002X")
        driver.tap("开始认证")
        // The success screen shows the accepted number with its middle characters masked by
        // asterisks.
        assertTrue(driver.waitFor { driver.current is UserSettingRealNameSucActivity && driver.find("110***********002X") != null })
        assertEquals("张三", server { me.idcardName })
        driver.back()
        // Back on the security screen, the status row must refresh to the verified text.
        assertTrue(driver.waitFor { driver.find("已认证") != null })
    }

    @Test
    fun blackListFromPrivacyTakesAUserOff() {
        val other = account("小红")
        val me = account("小明", login = true)
        // The block is seeded on the server with kind USER before the privacy screen opens, so the
        // list loads it.
        server { mark(blacks, me.id, "USER", other.id) }
        open(UserSettingPrivacyActivity::class.java)
        driver.tap("黑名单")
        assertTrue(driver.waitFor { driver.find("小红") != null })

        driver.tap("移除")
        assertTrue(driver.waitFor { driver.find("暂无黑名单") != null })
        // No block owned by this user may remain, not just the one for the other user.
        assertTrue(server { blacks.none { it.userId == me.id } })
    }

    @Test
    fun feedbackIsSentOnceItHasText() {
        val me = account("小明", login = true)
        val screen = open(UserSettingFeedBackActivity::class.java)
        // Commit stays disabled while the feedback text is empty.
        assertFalse(driver.view<View>("btnCommit").isEnabled)

        driver.type("editFeedbackContent", "希望能发视频")
        driver.type("editFeedbackPhone", "13900000000")
        driver.tap("提交")
        // The screen finishes itself after a successful submit.
        assertTrue(driver.waitFor { screen.isFinishing })
        assertEquals("提交成功，感谢您的支持", toast())
        assertTrue(server { feedbacks.any { it.userId == me.id && it.description == "希望能发视频" } })
    }

    @Test
    fun deletingTheAccountWithTheSmsCodeEndsAtLogin() {
        val me = account("小明", login = true)
        open(UserSettingAccountSecurityActivity::class.java)
        driver.tap("注销账号")
        // Next stays disabled until the agreement box is ticked.
        assertFalse(driver.view<View>("btnNext").isEnabled)
        driver.tapId("ivCheckBox")
        driver.tap("下一步")
        assertTrue(driver.current is UserAccountCancellationSelectActivity)
        driver.tap("担心隐私泄露")
        assertTrue(driver.current is UserAccountCancellationReasonActivity)
        driver.type("editDescription", "换号了")
        driver.tap("下一步")
        assertTrue(driver.current is PhoneCheckSendCodeActivity)

        // The SMS code for the destroy purpose finishes the deletion.
        driver.type("verifyEditTextCode", driver.sentCode(me.phone, "destroy"))
        assertTrue(driver.waitFor(15000) { driver.atLogin() })
        assertNull(server { users[me.id] })
        // The server keeps a deletion record with the user id, the kind as the string 3, and the
        // typed description as the reason.
        assertTrue(server { destroyed.any { it["user_id"] == me.id && it["kind"] == "3" && it["reason"] == "换号了" } })
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun aboutOpensTheAgreements() {
        open(AboutActivity::class.java)
        driver.tapId("tvUserAgreement")
        assertTrue(driver.current is ShowWebViewActivity && driver.find("用户协议") != null)
        // Robolectric's WebView shadow records the last URL passed to it instead of fetching the
        // page.
        assertEquals("https://docs.example/resource/user.html", shadowOf(driver.view<WebView>("safeWebView")).lastLoadedUrl)

        // Back first, so the second lookup of safeWebView finds the view of the newly opened page.
        driver.back()
        driver.tapId("tvPrivacyAgreement")
        assertEquals("https://docs.example/resource/user_privacy.html", shadowOf(driver.view<WebView>("safeWebView")).lastLoadedUrl)
    }
}
