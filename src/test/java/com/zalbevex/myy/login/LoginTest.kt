package com.zalbevex.myy.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.SplashActivity
import com.zalbevex.myy.app.ui.activity.login.ChangePhoneNumActivity
import com.zalbevex.myy.app.ui.activity.login.ChangeUserDefaultActivity
import com.zalbevex.myy.app.ui.activity.login.ChangeUserDefaultSexOrAgeActivity
import com.zalbevex.myy.app.ui.activity.login.CodeLoginActivity
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.ui.activity.login.PhoneCheckSendCodeActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.atLogin
import com.zalbevex.myy.me.account
import com.zalbevex.myy.pickPicture
import com.zalbevex.myy.sentCode
import com.zalbevex.myy.square.PhoneGallery
import com.zalbevex.myy.wxapi.WXEntryActivity
import myyserver.MyyServer
import myyserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.util.Calendar

/** The login area through its screens and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class LoginTest {

    private val driver = AppDriver()
    private lateinit var server: MyyServer

    @Before
    fun server() {
        AppDriver.server()
        server = AppDriver.myyServer!!
    }

    /**
     * The block runs with the Store as its receiver while the store's own lock is held.
     */
    private fun <T> store(work: Store.() -> T): T = synchronized(server.store) { server.store.work() }

    /**
     * Null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** First start: accept the privacy statement; the one-click auth page opens over the login page. */
    private fun openLoginPage() {
        // launch returns the first activity, which must be the splash page.
        assertTrue(driver.launch() is SplashActivity)
        assertTrue(driver.waitFor { driver.find("同意并继续") != null })
        driver.clickId("tvBtnAgree")
        assertTrue(driver.waitFor { driver.current is LoginAuthActivity })
    }

    @Test
    fun oneClickLoginNeedsThePrivacyTicks() {
        val user = account("老猫")
        // The one-click login is expected to report this user's phone, so it logs in as this user;
        // the finally block clears the property so it does not reach other tests.
        System.setProperty("jverification.phone", user.phone)
        try {
            openLoginPage()
            // Backing out of the auth page leaves the login select page.
            driver.back()
            assertTrue(driver.current is LoginSelectActivity)

            driver.click("本机号码一键登录")
            // Without the privacy tick the app shows a toast and stays on the page.
            assertEquals(driver.app.getString(R.string.pls_check_privacy), toast())
            assertTrue(driver.current is LoginSelectActivity)

            driver.clickId("ivCheckBox")
            driver.click("本机号码一键登录")
            assertTrue(driver.waitFor { driver.current is LoginAuthActivity })
            // The auth page has its own agreement tick, which has to be set as well.
            driver.click("我已阅读并同意《中国移动认证服务条款》并授权获取本机号码")
            driver.click("本机号码一键登录")

            assertTrue(driver.waitFor { driver.current is MainActivity })
            assertEquals(user.id, CacheUtil.getUserId())
            // The saved login token must map to the user in the server's token table.
            assertEquals(user.id, store { tokens[CacheUtil.getLoginToken()] })
            assertTrue(CacheUtil.isLogin)
        } finally {
            System.clearProperty("jverification.phone")
        }
    }

    @Test
    fun newUserLogsInBySmsAndCompletesTheProfile() {
        val phone = "13922220002"
        openLoginPage()
        // The app's own views on the auth page, from its UI config, with its hooks: code login needs the privacy tick too.
        assertTrue(driver.waitFor { driver.find("验证码登录")!!.hasOnClickListeners() })
        // The WeChat entry on the auth page is found by its tag and must have a click handler.
        assertTrue(driver.root().findViewWithTag<View>("weChatLogin").hasOnClickListeners())
        driver.click("验证码登录")
        assertEquals(driver.app.getString(R.string.pls_check_privacy), toast())
        assertTrue(driver.current is LoginAuthActivity)
        driver.click("我已阅读并同意《中国移动认证服务条款》并授权获取本机号码")
        driver.click("验证码登录")
        assertTrue(driver.waitFor { driver.current is CodeLoginActivity })
        // With only seven digits entered, the send-code button stays disabled.
        driver.type("editInputPhone", "1392222")
        assertFalse(driver.view<View>("tvStatusOrSendSms").isEnabled)

        driver.type("editInputPhone", phone)
        driver.click("获取验证码")
        // Reads the code that the server issued for this phone with the purpose "login".
        val code = driver.sentCode(phone, "login")
        driver.clickId("ivCheckBox")
        // A code that is always wrong: 2222 if the real code is 1111, otherwise 1111.
        driver.type("verifyEditTextCode", if (code == "1111") "2222" else "1111")
        driver.click("登录")
        assertTrue(driver.waitFor { toast() == "验证码错误或已过期" })

        driver.type("verifyEditTextCode", code)
        driver.click("登录")
        assertTrue(driver.waitFor { driver.current is ChangeUserDefaultActivity })
        // The code login created a new user for this phone.
        val user = store { userByPhone(phone)!! }
        assertEquals(user.id, CacheUtil.getUserId())
        // The IM token is "im:" followed by the user id.
        assertEquals("im:${user.id}", CacheUtil.getImToken())
        assertEquals(user.id, store { tokens[CacheUtil.getLoginToken()] })

        // The photo picked in the gallery goes up through the Qiniu stand-in.
        PhoneGallery.install(1)
        val page = driver.current as ChangeUserDefaultActivity
        // The page must have fetched an upload token before the picture is picked.
        assertTrue(driver.waitFor { store { uploadTokens.isNotEmpty() } })
        driver.clickId("niceIvHeader")
        driver.click("从手机相册选择")
        driver.pickPicture()
        // The same profile page is back on top and holds the uploaded key.
        assertTrue(driver.waitFor { driver.current === page && page.uploadHeaderKey != "" })

        driver.type("editName", "小橘")
        driver.click("下一步")
        assertTrue(driver.current is ChangeUserDefaultSexOrAgeActivity)
        val years = driver.view<ViewGroup>("dataWheelLayout").getChildAt(0) as NumberPicker
        // The newest selectable year is the current year minus 18, so an age under 18 cannot be
        // picked.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, years.maxValue)
        driver.clickId("ivWomen")
        driver.click("完成")

        assertTrue(driver.waitFor { driver.current is MainActivity })
        assertEquals("小橘", user.nickname)
        assertEquals("female", user.gender)
        // No date was picked on the wheel, so its default is saved.
        assertEquals("2000-1-1", user.birth)
        assertEquals(page.uploadHeaderKey, user.avatar)
        // The stored avatar is at least one byte and smaller than the picked picture.
        assertTrue(URL(AppDriver.server() + "files/" + user.avatar).readBytes().size in 1 until PhoneGallery.picture(0).length())
        assertTrue(CacheUtil.isLogin)
    }

    @Test
    fun weChatLoginBindsAPhone() {
        val phone = "13933330003"
        openLoginPage()
        driver.back()
        driver.clickId("ivBtnWeChatLogin")
        // Without the privacy tick the WeChat button only shows the toast.
        assertEquals(driver.app.getString(R.string.pls_check_privacy), toast())
        driver.clickId("ivCheckBox")
        // The real WeChat SDK: WeChat isn't installed here, so the auth request goes nowhere.
        driver.clickId("ivBtnWeChatLogin")
        // The request leads to no other screen.
        assertTrue(driver.current is LoginSelectActivity)

        // WeChat's answer, as its SDK hands it to the app's entry page.
        val entry = driver.start(Intent(driver.app, WXEntryActivity::class.java)) as WXEntryActivity
        entry.onResp(SendAuth.Resp().apply { code = "wx-code-3" })
        // The WeChat code alone does not log in; the app asks for a phone to bind.
        assertTrue(driver.waitFor { driver.current is ChangePhoneNumActivity })

        driver.type("editInputPhone", phone)
        driver.click("下一步")
        assertTrue(driver.waitFor { driver.current is PhoneCheckSendCodeActivity })
        // Typing the code is enough to finish, with no extra tap.
        driver.type("verifyEditTextCode", driver.sentCode(phone, "bind"))

        assertTrue(driver.waitFor { driver.current is MainActivity })
        val user = store { userByPhone(phone)!! }
        assertEquals("wx-code-3", user.wechat)
        assertEquals(user.id, store { tokens[CacheUtil.getLoginToken()] })
    }

    @Test
    fun aStaleTokenClearsTheLoginAndOpensTheLoginPage() {
        CacheUtil.setIsPrivacyStatement(true)
        CacheUtil.setToken("stale-token")
        CacheUtil.setIsLogin(true)

        driver.launch()

        // The longer wait covers the start-up requests and the logout that follows them.
        assertTrue(driver.waitFor(8000) { driver.atLogin() })
        // The app first opens the main page, then the rejected token sends it to login.
        assertTrue(MainActivity::class.java in driver.started)
        // The token is cleared to an empty string and the login flag is dropped.
        assertEquals("", CacheUtil.getLoginToken())
        assertFalse(CacheUtil.isLogin)
    }

}
