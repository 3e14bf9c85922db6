/*
 * Shows the interaction-message screen: a horizontal row of three tabs (likes, comments, new
 * follows), each with its count, above a ViewPager2 that holds one fragment per tab. The counts
 * come in as a parcelable intent extra, fall back to a default-built OtherMsgNumSave when the
 * extra is missing, and are saved through CacheUtil before they are shown. A tap on a tab checks
 * it and moves the pager to the same index, so the tab list and the fragment list must keep the
 * same order.
 */
package com.zalbevex.myy.app.ui.activity.message

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.init
import com.zalbevex.myy.app.ui.adapter.message.OtherMessageAdapter
import com.zalbevex.myy.app.ui.fragment.message.FragmentMsgAttention
import com.zalbevex.myy.app.ui.fragment.message.FragmentMsgCommentary
import com.zalbevex.myy.app.ui.fragment.message.FragmentMsgFabulous
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.OtherMessageTopCheckBean
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.zalbevex.myy.databinding.ActivityOtherMessageListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 互动消息: likes, comments and new followers received, one tab each with its count
 * ([OtherMsgNumSave] from the conversation list's header). Opening it marks the counts as seen.
 */
class OtherMessageListActivity : BaseActivity<EmptyStatusViewModel, ActivityOtherMessageListBinding>() {

    /**
     * Built lazily on first access, which is inside initView, where it is attached to the top
     * RecyclerView.
     */
    private val topAdapter by lazy { OtherMessageAdapter() }

    override fun layoutId() = R.layout.activity_other_message_list

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "互动消息"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }

        // Saving here makes CacheUtil.otherMsgNum return these same counts later, stored as JSON
        // under its own key.
        val nums = intent.getParcelableExtra(eventViewModel.INTENT_CHANGE_VALUE) ?: OtherMsgNumSave()
        CacheUtil.setOtherMsgNum(nums)
        mDatabind.recyclerViewTop.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.recyclerViewTop.adapter = topAdapter
        // The list index is the tab index: 0 is 赞 and pairs with FragmentMsgFabulous, 1 is 评论 with
        // FragmentMsgCommentary, 2 is 新增关注 with FragmentMsgAttention.
        topAdapter.setList(arrayListOf(
            OtherMessageTopCheckBean(title = "赞", num = nums.praise_count),
            OtherMessageTopCheckBean(title = "评论", num = nums.comment_count),
            OtherMessageTopCheckBean(title = "新增关注", num = nums.follow_count)
        ))
        // The first tab starts checked to match the pager, which opens on page 0.
        topAdapter.setCheck(0)
        topAdapter.setOnItemChildClickListener { _, _, position ->
            topAdapter.setCheck(position)
            // Passing false jumps straight to the page without the smooth-scroll animation, e.g.
            // from tab 0 to tab 2 without passing through tab 1.
            mDatabind.viewPager2Fragment.setCurrentItem(position, false)
        }
        // The fragment order must stay in step with the tab list above, or a tap would show
        // another tab's content.
        mDatabind.viewPager2Fragment.init(this, arrayListOf<Fragment>(FragmentMsgFabulous(), FragmentMsgCommentary(), FragmentMsgAttention()), false)
    }
}
