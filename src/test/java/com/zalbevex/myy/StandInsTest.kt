package com.zalbevex.myy

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.ext.showError
import com.zalbevex.myy.app.ext.showLoading
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.repository.local.LocalDataManger
import com.zalbevex.myy.data.repository.local.findPraiseByKindIdIo
import com.zalbevex.myy.data.repository.local.insertPraiseByKindIdIo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The outside libraries' stand-ins as the app's own code uses them. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    private val driver = AppDriver()

    @Test
    fun loadSirShowsLoadingThenTheErrorWithReloadThenTheContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = TextView(activity).apply { text = "列表" }
        activity.setContentView(FrameLayout(activity).apply { addView(content) })
        var reloads = 0
        val loadService = loadServiceInit(content) { reloads++ }

        loadService.showLoading()
        assertFalse(content.isShown)

        loadService.showError("网络异常")
        driver.click("网络异常", activity.window.decorView)
        assertEquals(1, reloads)

        loadService.showSuccess()
        assertTrue(content.isShown)
    }

    @Test
    fun litePalSavesFindsByArgumentsAndDeletes() = runBlocking {
        val local = LocalDataManger()
        val kind = PraiseType.values().first()
        local.insertPraiseByKindIdIo(arrayListOf(DbPraiseBean(kind.name, "7"), DbPraiseBean(kind.name, "9")))

        assertEquals(listOf("7", "9"), local.findPraiseByKindIdIo(kind))

        CacheUtil.deleteDb()
        assertEquals(emptyList<String>(), local.findPraiseByKindIdIo(kind))
    }
}
