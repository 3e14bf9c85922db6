/*
 * Tests of cat-house partners and of fellowship between two houses, driving the app as each user
 * in turn. The acting user is switched with HouseSeed.login before each step, so an action always
 * runs as the right account. openHouse starts the house detail page for a user id and waits until
 * its partner data has loaded. answer checks the server for a pending invite, logs the invitee in
 * to the chat side, answers the newest invitation there and waits until the server no longer holds
 * it.
 */
package com.zalbevex.myy.house

import android.content.Intent
import android.widget.TextView
import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ui.activity.wish.FellowShipListActivity
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.message.ChatUsers
import myyserver.HouseSeed
import myyserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The partner of a cat house, and the fellowship of two houses. */
@RunWith(RobolectricTestRunner::class)
class PartnersTest {
    /**
     * A fresh driver for each test instance.
     */
    private val driver = AppDriver()

    @Before
    fun server() {
        AppDriver.server()
    }

    /**
     * The wait's result is not asserted here; the page is returned whether or not its partner data
     * arrived in time.
     */
    private fun openHouse(userId: String) =
        (driver.start(Intent(driver.app, WishOrCatDetailActivity::class.java).putExtra(eventViewModel.INTENT_USER_ID, userId))
                as WishOrCatDetailActivity).also { house -> driver.waitFor { house.wishPartnerBean != null } }

    /** The invited user answers the newest of [invites] invitations in the private chat with the inviter, where the IM server delivers them. */
    private fun answer(user: Store.User, inviter: Store.User, invites: Int, button: String) {
        // The invite must exist on the server before the chat is opened, or there is nothing to
        // answer.
        assertTrue(driver.waitFor { HouseSeed.partnerInviteTo(user) != null })
        ChatUsers.logIn(user)
        ChatUsers.openChat(driver, inviter)
        // Waiting for the exact count makes sure the newest invitation has arrived before it is
        // clicked: one after the first invite, two after the second.
        assertTrue(driver.waitFor { driver.texts().count { it == "邀请你成为猫屋合伙人" } == invites })
        driver.click("【点击处理】")
        driver.click(button)
        // The server drops the pending invite once it is answered, whether it was refused or
        // accepted.
        assertTrue(driver.waitFor { HouseSeed.partnerInviteTo(user) == null })
        driver.back()
        driver.back()
    }

    @Test
    fun ownerInvitesAPartnerWhoRefusesThenAcceptsAndIsRemoved() {
        val owner = HouseSeed.user("阿花")
        val friend = HouseSeed.user("小明")
        HouseSeed.cat(owner, "咪咪")
        HouseSeed.login(owner)
        var house = openHouse(owner.id)
        assertTrue(driver.texts().contains("暂无合伙人"))

        // The partner picker lists the users the owner follows; the friend is picked there.
        synchronized(HouseSeed.store) { HouseSeed.store.follows.add(Store.Follow("USER", friend.id, owner.id)) }
        // With no partner yet, tapping the partner area opens the picker.
        driver.clickId("layoutUserBro")
        assertTrue(driver.waitFor { driver.find("小明") != null })
        driver.click("选择")
        assertTrue(driver.waitFor { ShadowToast.getTextOfLatestToast() == "邀请已发出,快去告诉ta吧!" })
        // The first invitation is refused, so the owner still has no partner.
        answer(friend, owner, 1, "拒绝")
        // answer left the friend as the acting user, so the owner logs back in before inviting
        // again.
        HouseSeed.login(owner)
        // The second invite is sent straight through the page's view model, without going through
        // the picker.
        house.mWishViewModel.partnerInvite(friend.id)
        // There are two invitation messages in the chat now, and the newest one is accepted.
        answer(friend, owner, 2, "同意")

        HouseSeed.login(owner)
        driver.back()
        // The house page is reopened so that it loads the new partner.
        house = openHouse(owner.id)
        assertTrue(driver.texts().contains("合伙人"))
        assertEquals("小明", house.broInfo?.nickname)

        driver.clickId("layoutUserBro")
        driver.click("解除合伙人")
        driver.click("确定")
        assertTrue(driver.waitFor { driver.find("暂无合伙人") != null })
        // After removal the server keeps an empty partner for the owner.
        assertEquals("", HouseSeed.partnerOf(owner))
    }

    @Test
    fun houseSendsAFellowshipCardThatTheOtherHouseAgreesTo() {
        val host = HouseSeed.user("阿花")
        val guest = HouseSeed.user("小明")
        HouseSeed.cat(host, "咪咪")
        HouseSeed.cat(guest, "球球")
        HouseSeed.login(guest)
        // The guest sends the card from the host's house page.
        openHouse(host.id)

        driver.clickId("ivWishApplyFellowShip")
        driver.click("取消")
        driver.type("editNote", "一起玩吧")
        driver.click("寄出联谊卡")
        // Sending the card opens a conversation screen.
        assertTrue(driver.waitFor { driver.current is MyyCustomConversationActivity })

        // The host, visiting the guest's house, sees the count of invitations to answer.
        HouseSeed.login(host)
        openHouse(guest.id)
        // The count must be both shown and equal to one, for the single card.
        assertTrue(driver.waitFor { driver.view<TextView>("tvApplyNum").let { it.isShown && it.text.toString() == "1" } })
        driver.start(Intent(driver.app, FellowShipListActivity::class.java))
        driver.click("我收到的")
        // The received card is listed under the sender's house name.
        assertTrue(driver.waitFor { driver.find("小明的猫屋") != null })
        driver.click("待处理")
        assertTrue(driver.texts().contains("一起玩吧"))
        driver.click("同意")
        // Agreeing changes the card's state to agreed.
        assertTrue(driver.waitFor { driver.find("已同意") != null })
    }
}
