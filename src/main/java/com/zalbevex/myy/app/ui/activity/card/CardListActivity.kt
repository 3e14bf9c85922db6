/*
 * Hosts a single-page ViewPager showing either the signed-in user's own cards or another user's
 * cards. The choice comes from comparing the user id in the intent extras with CacheUtil.userId.
 * That comparison also sets the header title and whether the title hint is shown. The fragment is
 * created by ViewPagerAdapter, which passes the user id and a change-type flag through its
 * arguments.
 */
package com.zalbevex.myy.app.ui.activity.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.fragment.card.MeAddCardListFragment
import com.zalbevex.myy.app.ui.fragment.card.MeCardListFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityCardListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CardListActivity : BaseActivity<RequestCatMeetViewModel, ActivityCardListBinding>() {

    var user_id = ""
    var isSelf = false
    var schoolCode: String = ""

    override fun layoutId(): Int = R.layout.activity_card_list

    override fun isTranslucentStatus() = true

    override fun isStatusBarDarkTheme() = true
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)
        intent.extras?.run {
            user_id = this.getString(eventViewModel.INTENT_USER_ID, "")
            // If there are no extras this block is skipped, isSelf stays false and the title is
            // not set.
            isSelf = user_id == CacheUtil.userId
            if (isSelf){
                mDatabind.layoutHeader.tvBaseTitle.text = "首页卡片"
                mDatabind.tvTitleHint.visible()
            }else{
                mDatabind.layoutHeader.tvBaseTitle.text = "Ta的卡片"
                mDatabind.tvTitleHint.gone()
            }
            initFragment()
        }
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        initClick()
        // Sets the adapter again, so the pager is filled even when there are no extras; each call
        // replaces the previous adapter.
        initFragment()
    }

    private fun initClick() {
        // The right header icon opens the add-card screen.
        mDatabind.layoutHeader.ivRight.clickNoRepeat { startAct(CardAddActivity::class.java) }
    }

    fun initFragment() {
        mDatabind.viewpager.adapter = ViewPagerAdapter(supportFragmentManager,isSelf,user_id)

    }

    /**
     * A nested class that does not hold a reference to the activity, so it receives isSelf and
     * userId through its constructor.
     */
    class ViewPagerAdapter(fm: FragmentManager,var isSelf:Boolean,var userId:String) :
        FragmentPagerAdapter(fm) {
        /**
         * Exactly one page, so getItem is only asked for position 0.
         */
        override fun getCount(): Int  = 1

        /**
         * Own cards use MeAddCardListFragment with change type 0; anyone else's use
         * MeCardListFragment with change type 1. Both get the user id.
         */
        override fun getItem(position: Int): Fragment = if(isSelf){
            MeAddCardListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE,0)
                bundle.putString(eventViewModel.INTENT_USER_ID,this@ViewPagerAdapter.userId)
                arguments = bundle
            }
        }else{
            MeCardListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE,1)
                bundle.putString(eventViewModel.INTENT_USER_ID,this@ViewPagerAdapter.userId)
                arguments = bundle
            }
        }
    }
}
