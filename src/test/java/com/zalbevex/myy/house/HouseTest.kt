package com.zalbevex.myy.house

import android.content.Intent
import android.graphics.Bitmap
import com.luck.picture.lib.entity.LocalMedia
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.ui.activity.wish.AddOrChangeCatActivity
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.eventViewModel
import myyserver.HouseSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The cat house: its cats, notice and wishes, as the house's owner and its visitors use it. */
@RunWith(RobolectricTestRunner::class)
class HouseTest {
    private val driver = AppDriver(File("target/screens/house"))

    @Before
    fun server() {
        AppDriver.server()
    }

    private fun openHouse(userId: String) =
        driver.start(Intent(driver.app, WishOrCatDetailActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, userId))
            .also { driver.waitFor { driver.find("已有0人许愿") != null || driver.texts().any { it.startsWith("已有") } } }

    /** A picture as the picker hands it back. */
    private fun picture(): LocalMedia {
        val file = File.createTempFile("cat", ".png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia().apply { realPath = file.path; path = file.path; mimeType = "image/png" }
    }

    @Test
    fun ownerAddsACatAndChangesIt() {
        val owner = HouseSeed.user("阿花")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        openHouse(owner.id)
        assertTrue(driver.texts().contains("咪咪"))

        driver.click("添加猫咪")
        val add = driver.current as AddOrChangeCatActivity
        driver.waitFor { appViewModel.avatarTokenInfo != null }
        add.onResult(arrayListOf(picture()))
        assertTrue(driver.waitFor { add.headerUrl != "" })
        driver.type("editCatName", "团子")
        driver.clickId("tvVarName")
        assertTrue(driver.waitFor { driver.find("布偶猫") != null })
        driver.click("布偶猫")
        driver.clickId("tvCatSex")
        driver.clickId("ivItemTwo")
        driver.clickId("tvFoot")
        driver.click("否")
        driver.clickId("tvSelectSterilization")
        driver.click("已绝育")
        driver.clickId("tvSelectAge")
        driver.clickId("tvOk")
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("团子") != null })
        assertTrue(driver.texts().containsAll(listOf("ID:10000002", "0个月")))

        driver.click("团子")
        driver.click("编辑资料")
        val change = driver.current as AddOrChangeCatActivity
        assertEquals("布偶猫", change.catTypeName)
        driver.type("editCatName", "大团子")
        driver.click("完成")
        assertTrue(driver.waitFor { driver.current is WishOrCatDetailActivity && driver.find("大团子") != null })
        assertEquals(listOf("咪咪", "大团子"), (driver.current as WishOrCatDetailActivity).catList.map { it.cat_name })
    }
}
