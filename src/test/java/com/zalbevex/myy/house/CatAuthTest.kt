/*
 * Checks the cat-owner verification flow. HouseSeed makes an owner with one cat and logs them in,
 * and the test opens the owner's house, then reaches the verification screen through the cat. It
 * waits for the screen's kind and video upload token, ticks the agreement box and records a video,
 * which lands in the gallery, before sending it for review. The result screen's text and the cat's
 * stored auth record from HouseSeed.authOf are checked.
 */
package com.zalbevex.myy.house

import android.content.Intent
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealCatActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealCatSucActivity
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.square.PhoneGallery
import myyserver.HouseSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cat-owner verification: a video recorded as the samples show, sent for review. */
@RunWith(RobolectricTestRunner::class)
class CatAuthTest {
    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
    }

    @Test
    fun ownerSendsAVideoOfTheCatForReview() {
        val owner = HouseSeed.user("阿花")
        val cat = HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        driver.start(Intent(driver.app, WishOrCatDetailActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, owner.id))
        assertTrue(driver.waitFor { driver.find("咪咪") != null })

        driver.click("咪咪")
        driver.click("猫咪认证")
        val record = driver.current as UserSettingRealCatActivity
        // Recording starts only after kind reads 1,2 and videoTokenInfo has loaded.
        assertTrue(driver.waitFor { record.kind == "1,2" && appViewModel.videoTokenInfo != null })
        driver.clickId("ivCheckBox")
        // The phone's camera app records into the gallery.
        PhoneGallery.install(0)
        driver.clickId("btnStartRecording")
        assertTrue(driver.waitFor { driver.find("提交审核") != null })
        driver.click("提交审核")

        assertTrue(driver.waitFor { driver.current is UserSettingRealCatSucActivity })
        assertTrue(driver.texts().contains("认证审核进行中，请耐心等待"))
        // The cat's stored auth record must read 0, followed by the kinds sent, 1,2.
        assertEquals("0 1,2", HouseSeed.authOf(cat))
    }
}
