/*
 * Checks the first start through SplashActivity: the privacy dialog, what agreeing or refusing
 * leaves in CacheUtil, and the move on to LoginSelectActivity. Each test starts the server in
 * server() and then launches through AppDriver. The tests look for LoginSelectActivity in
 * driver.started rather than in current.
 */
package com.zalbevex.myy

import com.zalbevex.myy.app.ui.activity.SplashActivity
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.util.CacheUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: splash, privacy statement, then on toward login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
    }

    @Test
    fun firstStartAsksForPrivacyAndAcceptingGoesOnToLogin() {
        val splash = driver.launch() as SplashActivity
        assertTrue(driver.waitFor { driver.find("同意并继续") != null })

        // Agreeing closes the popup, stores the acceptance and lets the start continue on to
        // login.
        driver.clickId("tvBtnAgree")

        assertFalse(splash.basePopupView.isShow)
        assertTrue(CacheUtil.isPrivacyStatement)
        assertTrue(driver.waitFor { LoginSelectActivity::class.java in driver.started })
    }

    @Test
    fun rejectingThePrivacyStatementFinishesTheApp() {
        driver.launch()
        assertTrue(driver.waitFor { driver.find("同意并继续") != null })

        driver.clickId("tvBtnDisagree")

        // Refusing finishes the splash, so no activity is current and the flag stays false.
        assertNull(driver.current)
        assertFalse(CacheUtil.isPrivacyStatement)
    }

    @Test
    fun secondStartSkipsTheDialog() {
        CacheUtil.setIsPrivacyStatement(true)

        driver.launch()

        // With the flag already set, no dialog appears, checked right after launch without
        // waiting.
        assertNull(driver.find("同意并继续"))
        assertTrue(driver.waitFor { LoginSelectActivity::class.java in driver.started })
    }
}
