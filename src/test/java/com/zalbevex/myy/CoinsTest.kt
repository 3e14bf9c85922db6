package com.zalbevex.myy

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ui.activity.RewardDetailActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.ui.activity.goods.CreateAddressActivity
import com.zalbevex.myy.app.ui.activity.goods.CreateOrderActivity
import com.zalbevex.myy.app.ui.activity.goods.GoodsDetailActivity
import com.zalbevex.myy.app.ui.activity.goods.GoodsListActivity
import com.zalbevex.myy.app.ui.activity.wallet.AccountDetailsActivity
import com.zalbevex.myy.app.ui.activity.wallet.RechargeActivity
import com.zalbevex.myy.app.ui.activity.wallet.WalletActivity
import com.zalbevex.myy.app.util.CacheUtil
import myyserver.Mall
import myyserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Goods and orders, the wallet, recharge and rewards, each with coins kept on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoinsTest {

    private val driver = AppDriver()
    private lateinit var store: Store

    @Before
    fun server() {
        AppDriver.server()
        // Read after AppDriver.server(); the !! throws if myyServer is still null at this point.
        store = AppDriver.myyServer!!.store
    }

    /** A user of the stand-in with the coins given, logged in on the app (login screens skipped). */
    private fun user(name: String, coins: Int, login: Boolean = true): Store.User = synchronized(store) {
        // The phone is "139" plus 10000000 plus the current user count, so with 2 users stored the
        // new one gets 13910000002; numbers stay distinct as long as newUser adds to store.users.
        val user = store.newUser("139" + (10000000 + store.users.size))
        user.nickname = name
        store.wallet.coins[user.id] = coins
        if (login) {
            CacheUtil.setToken(store.newToken(user.id))
            CacheUtil.setUserId(user.id)
            CacheUtil.setImToken("im:" + user.id)
            CacheUtil.setIsLogin(true)
            // Set as after an accepted statement, so the started screens are not held up by the
            // privacy dialog.
            CacheUtil.setIsPrivacyStatement(true)
        }
        user
    }

    private fun coins(user: Store.User) = synchronized(store) { store.wallet.coins(user.id) }

    private fun start(cls: Class<*>, vararg extras: Pair<String, String>) =
        driver.start(Intent(driver.app, cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Clicks as a user would, not within clickNoRepeat's half second of the last click. */
    private fun click(text: String) {
        // Advancing the main looper's clock by 500 ms also runs any work posted for that span
        // before the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        driver.click(text)
    }

    /**
     * On failure the message lists every text on screen, showing what was there instead.
     */
    private fun waitForText(text: String) = assertTrue("no \"$text\" in ${driver.texts()}", driver.waitFor { driver.find(text) != null })

    @Test
    fun exchangeGoodsFromTheListTakesTheCoinsAndKeepsTheOrder() {
        val me = user("买家", 50)
        // The address exists beforehand, so the order screen shows "杭州 文一路1号" instead of the
        // add-address prompt used in the address test.
        synchronized(store) { store.mall.addresses[me.id] = Mall.Address().apply { contact = "张三"; phone = "13900000000"; city = "杭州"; address = "文一路1号" } }
        start(GoodsListActivity::class.java)
        waitForText("逗猫棒")
        assertTrue(driver.texts().containsAll(listOf("50", "20猫贝", "自动饮水机")))

        click("逗猫棒")
        assertEquals(GoodsDetailActivity::class.java, driver.current!!.javaClass)
        assertTrue(driver.texts().contains("原价:30猫贝"))
        // The first 立即兑换 is on the detail page and opens the order page; the second, on the order
        // page, brings up 确认兑换.
        click("立即兑换")
        waitForText("杭州 文一路1号")
        click("立即兑换")
        click("确认兑换")

        waitForText("兑换成功")
        // 50 coins minus the price of 20 shown in the list leaves 30.
        assertEquals(30, coins(me))
        assertEquals("1", synchronized(store) { store.mall.orders.single { it.userId == me.id }.goodsId })
        click("确定")
        // After 确定 the order page is gone and the detail page is current again.
        assertEquals(GoodsDetailActivity::class.java, driver.current!!.javaClass)
    }

    @Test
    fun goodsDearerThanTheBalanceCannotBeSubmitted() {
        user("买家", 50)
        start(GoodsListActivity::class.java)
        waitForText("冻干猫粮")
        click("冻干猫粮")
        click("立即兑换")

        // The price is above the 50 coins, so the submit button reads 余额不足 and is disabled.
        waitForText("余额不足")
        assertFalse(driver.find("余额不足")!!.isEnabled)
    }

    @Test
    fun deliveryAddressIsSetFromTheOrderAndShownThere() {
        // Zero coins are enough here; only the address flow is checked.
        val me = user("买家", 0)
        start(GoodsListActivity::class.java)
        waitForText("逗猫棒")
        click("逗猫棒")
        click("立即兑换")
        click("+ 添加收货地址")
        assertEquals(CreateAddressActivity::class.java, driver.current!!.javaClass)

        driver.type("editUserName", "李四")
        driver.type("editUserPhone", "13800000002")
        driver.type("editUserCity", "上海")
        driver.type("editUserAddress", "南京路2号")
        click("保存")

        // Saving returns to CreateOrderActivity, whose contact line is name and phone separated by
        // a space.
        assertTrue(driver.waitFor { driver.current is CreateOrderActivity && driver.find("李四 13800000002") != null })
        assertEquals("南京路2号", synchronized(store) { store.mall.addresses[me.id]!!.address })
        waitForText("上海 南京路2号")
    }

    @Test
    fun walletShowsTheBalanceAndTheHistoryByTab() {
        val me = user("持有人", 0)
        synchronized(store) {
            store.wallet.change(me.id, 200, "RECHARGE", "充值")
            store.wallet.change(me.id, -45, "GOODS_EXCHANGE", "兑换商品")
        }
        start(WalletActivity::class.java)
        // 200 recharged minus 45 spent gives the balance of 155.
        waitForText("155")

        click("明细")
        assertEquals(AccountDetailsActivity::class.java, driver.current!!.javaClass)
        // The first tab lists the +200 income but not the -45; the 使用 tab lists spending.
        waitForText("+200")
        assertFalse(driver.texts().contains("-45"))
        click("使用")
        waitForText("-45")
        assertTrue(driver.texts().contains("兑换商品"))
    }

    @Test
    fun rechargeCreatesAnOrderThatEndsUnpaidAndTheBalanceStays() {
        val me = user("充值者", 15)
        start(RechargeActivity::class.java)
        waitForText("680")
        driver.type("editInputCoin", "25")
        // 25 is not a multiple of 10, so a toast appears and the button keeps its 6元 amount.
        assertEquals("自定义金额需要为10的整数倍", ShadowToast.getTextOfLatestToast())
        assertEquals("立即充值 6元", driver.view<TextView>("tvNowPay").text.toString())

        driver.type("editInputCoin", "50")
        click("立即充值 50元")

        val order = synchronized(store) { store.wallet.rechargeOrders.values.single { it.userId == me.id } }
        // 50 yuan buys 500 coins, 10 per yuan, and the order starts unpaid.
        assertEquals(listOf("ALIPAY", "50", "500", "false"), listOf(order.kind, "${order.money}", "${order.coin}", "${order.paid}"))
        // The status sheet's 3 s bar runs out at once under Robolectric (the SDK's sleeps move its clock).
        assertTrue(driver.waitFor { (driver.current as RechargeActivity).payDialog?.findViewById<TextView>(R.id.tvTitle)?.text == "支付失败" })
        assertEquals(RechargeActivity::class.java, driver.current!!.javaClass)
        // The order was never paid, so the balance stays at 15.
        assertEquals(15, coins(me))
    }

    @Test
    fun rechargeThatBillingMarksPaidRefreshesTheBalance() {
        val me = user("充值者", 15)
        start(RechargeActivity::class.java)
        waitForText("680")
        click("微信")
        click("立即充值 6元")
        val order = synchronized(store) { store.wallet.rechargeOrders.values.single { it.userId == me.id } }
        // Choosing 微信 makes the order WECHATPAY; the amount stays at the default 6 yuan.
        assertEquals("WECHATPAY", order.kind)

        // Billing's answer, which no provider gives here: the order is paid and the SDK says so.
        synchronized(store) {
            order.paid = true
            store.wallet.change(me.id, order.coin, "RECHARGE", "充值")
        }
        // The app reads this event with value 1 as a successful payment and refreshes the balance.
        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_PAY_GET_CODE, 1)

        waitForText("支付成功")
        // 15 plus 60 coins (6 yuan at 10 per yuan) gives 75.
        assertTrue(driver.waitFor { CacheUtil.userCoin == "75" })
    }

    @Test
    fun rewardMovesCoinsToAnotherUserOnlyWithinTheBalance() {
        // The recipient is made first without a login, so the cache still holds the giver's login.
        val other = user("收礼人", 0, login = false)
        val me = user("打赏人", 100)
        start(WalletActivity::class.java)
        waitForText("100")
        start(UserCenterActivity::class.java, eventViewModel.INTENT_USER_ID to other.id)
        waitForText("收礼人")
        click("打赏")

        click("营养酸奶")
        click("打赏")
        // The chosen gift costs more than 100 coins, so only a toast appears and no coins move.
        assertEquals("猫贝余额不足!", ShadowToast.getTextOfLatestToast())
        assertEquals(100, coins(me))

        click("铃铛")
        driver.type("editContent", "加油")
        click("打赏")
        waitForText("打赏成功")
        // The gift costs 10: the giver goes from 100 to 90, and the recipient gets 9 after the 10%
        // fee.
        assertEquals(listOf(90, 9), listOf(coins(me), coins(other)))
        click("确定")

        start(AccountDetailsActivity::class.java)
        click("使用")
        waitForText("打赏")
        // Clicking the -10 entry in the spending list opens that reward's detail.
        click("-10")
        assertEquals(RewardDetailActivity::class.java, driver.current!!.javaClass)
        waitForText("收礼人")
        assertTrue(driver.texts().containsAll(listOf("铃铛", "-10", "加油", "手续费10%，9.0猫贝已存入对方钱包")))
    }
}
