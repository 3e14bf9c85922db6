/*
 * Hosts a two-page pager for the match screen and keeps two tab labels in step with it. Tapping a
 * label restyles both labels and moves the pager. Swiping fires the page-change callback, which
 * only restyles, so both paths meet in setIndex without looping. The callback is registered when
 * the pager is built and removed in onDestroy.
 */
package com.zalbevex.myy.app.ui.fragment.match

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.databinding.FragmentMatchBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 匹配
 */
class MatchFragment : BaseFragment<EmptyStatusViewModel, FragmentMatchBinding>() {


    /**
     * Only its size is read, as the pager's page count, so two entries mean two pages.
     */
    var titleList = arrayListOf("", "")

    override fun layoutId(): Int = R.layout.fragment_match

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        initFragment()
        // The send-work label relies on the default index 0, and the get-work label passes 1.
        mDatabind.tvSendWork.clickNoRepeat { setIndex() }
        mDatabind.tvGetWork.clickNoRepeat { setIndex(1) }
    }

    override fun createObserver() {
        super.createObserver()

    }

    /**
     * 初始化fragment
     */
    private fun initFragment() {
        mDatabind.viewPager2Fragment.apply {

            //去除滑动到边缘的阴影
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
            registerOnPageChangeCallback(callback)
            //                           設置適配器
            adapter = object : FragmentStateAdapter(this@MatchFragment) {
                override fun getItemCount() = titleList.size
                // Positions 0 and 1 map to the two match pages. The page count of two keeps any
                // other position, which would give a blank Fragment, from being requested.
                override fun createFragment(position: Int) =
                    when (position) {
                        0 -> MatchSendWorkFragment()
                        1 -> MatchGetWorkFragment()
                        else -> Fragment()
                    }
            }
        }


    }

    /**
     * 页卡监听
     */
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // isClick is false because the pager already shows this page, so only the labels need
            // restyling.
            setIndex(position, false)
        }
    }


    /**
     * Index 0 styles the send-work label as active and the get-work label as inactive, and any
     * other index swaps them. For example, index 1 gives tvGetWork white text on ic_match_top_bg,
     * and tvSendWork dark text on a transparent background.
     */
    private fun setIndex(index: Int = 0, isClick: Boolean = true) {
        //发送工单
        mDatabind.tvSendWork.setTextColor(
            ContextCompat.getColor(
                appContext,
                if (index == 0)
                    R.color.colorWhite
                else R.color.colorBlack333
            )
        )

        //接单
        mDatabind.tvGetWork.setTextColor(
            ContextCompat.getColor(
                appContext,
                if (index == 0)
                    R.color.colorBlack333
                else R.color.colorWhite
            )
        )

        //发送工单
        mDatabind.tvSendWork.background = ContextCompat.getDrawable(
            appContext,
            if (index == 0)
                R.drawable.ic_match_top_bg
            else R.color.transparentColor
        )

        //接单
        mDatabind.tvGetWork.background = ContextCompat.getDrawable(
            appContext,
            if (index == 0)
                R.color.transparentColor
            else R.drawable.ic_match_top_bg
        )

        // Only taps move the pager. The move then triggers onPageSelected, which calls back here
        // with isClick false.
        if (isClick)
            mDatabind.viewPager2Fragment.currentItem = index
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.viewPager2Fragment.unregisterOnPageChangeCallback(callback)
    }
}
