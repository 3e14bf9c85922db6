package com.zalbevex.myy

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.network.AppException
import com.zalbevex.myy.data.model.bean.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

/** The base library's rules that every screen rests on. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    init {
        AppDriver()
    }

    @Test
    fun requestHandsOnTheDataOrTheServersErrorOrTheFailure() {
        val vm = BaseViewModel()
        var data: String? = null
        val errors = ArrayList<AppException>()

        vm.request({ ApiResponse("success", 10000, "", "猫") }, { data = it }, { errors.add(it) })
        vm.request({ ApiResponse("error", 400, "验证码错误", "") }, { data = "wrong" }, { errors.add(it) })
        vm.request<String>({ throw IOException("down") }, { data = "wrong" }, { errors.add(it) })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("猫", data)
        assertEquals(400, errors[0].errCode)
        assertEquals("验证码错误", errors[0].errorMsg)
        assertEquals(-1, errors[1].errCode)
        assertEquals(2, errors.size)
    }

    @Test
    fun clickNoRepeatLetsOneOfTwoQuickClicksThrough() {
        val view = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        var clicks = 0
        view.clickNoRepeat { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }
}
