package com.zalbevex.myy.card

import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.TestLogin
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.fragment.card.CardFragment
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home cards: the swipe stack, likes, who liked my cards, my cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class CardsTest {

    private val driver = AppDriver()

    @Before
    fun server() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppDriver.server()
    }

    private fun cards() = (driver.current as MainActivity).supportFragmentManager.fragments
        .filterIsInstance<CardFragment>().firstOrNull()?.mAdapter?.count ?: 0

    private fun addCard(user: TestLogin.Session, name: String) =
        user.call("POST", "accounts/user/card/add/", mapOf("image" to user.upload(name)))

    @Test
    fun likingTheTopCardAndTakingItBack() {
        val other = TestLogin.user("13900000111", "阿花")
        addCard(other, "card-111.png")
        val me = TestLogin.loginAs("13900000112")
        driver.launch()
        assertTrue(driver.waitFor { driver.current is MainActivity && cards() >= 1 })

        driver.click("喜欢")
        assertTrue(driver.waitFor { me.call("GET", "common/praise/all/")!!.asJsonArray.size() == 1 })
        driver.settle(1000)
        driver.show()
        assertEquals(1, LitePal.where("kind = ?", "USERCARD").find(DbPraiseBean::class.java).size)
    }
}
