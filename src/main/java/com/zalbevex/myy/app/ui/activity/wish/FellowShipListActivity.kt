/*
 * Shows two pages of FellowShipListFragment in a ViewPager, switched either by tapping the tvSend
 * and tvReceive tabs or by swiping. Both paths meet in setIndex, which restyles the two tabs. A
 * tap also moves the pager, while a swipe reaches setIndex through changeListener with isClick
 * false, because the pager has already moved. The adapter tells the two fragments apart only by an
 * int argument, 0 for the first page and 1 for the second. The listener is added in initFragment
 * and removed again in onDestroy.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ui.fragment.FellowShipListFragment
import com.zalbevex.myy.databinding.ActivityFellowShipListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class FellowShipListActivity :
    BaseActivity<EmptyStatusViewModel, ActivityFellowShipListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        mDatabind.layoutHeader.tvBaseTitle.text = "联谊申请记录"

        //初始化fragment
        initFragment()
        //初始化点击事件
        mDatabind.tvSend.clickNoRepeat {
            setIndex(0)
        }
        mDatabind.tvReceive.clickNoRepeat {
            setIndex(1)
        }

    }

    //定义一个ViewPager页面变化监听器
    val changeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            setIndex(position, false)
        }
    }

    override fun createObserver() {
        super.createObserver()

    }

    /*
    初始化Fragment
     */
    private fun initFragment() {
        //配置ViewPager
        mDatabind.viewPagerFragment.apply {
            this.adapter =
                ViewPagerAdapter(supportFragmentManager)

            //配置ViewPager的监听事件
            this.addOnPageChangeListener(changeListener)
        }
    }

    /*
    点击页面的控制器
    index => 页面下标
    isClick => 是否是点击事件
     */
    private fun setIndex(index: Int = 0, isClick: Boolean = true) {
        mDatabind.tvSend.setTextColor(
            ContextCompat.getColor(
                appContext,
                if (index == 0) R.color.colorWhite else R.color.colorTextColor_66
            )
        )
        mDatabind.tvReceive.setTextColor(
            ContextCompat.getColor(
                appContext,
                if (index == 0) R.color.colorTextColor_66 else R.color.colorWhite
            )
        )
        mDatabind.tvSend.background = ContextCompat.getDrawable(
            appContext,
            if (index == 0) R.drawable.ic_fellow_ship_title else R.color.transparentColor
        )
        mDatabind.tvReceive.background = ContextCompat.getDrawable(
            appContext,
            if (index == 0) R.color.transparentColor else R.drawable.ic_fellow_ship_title
        )

        //是否是点击事件
        if (isClick) {
            mDatabind.viewPagerFragment.currentItem = index
        }
    }


    /*
    fragment适配器
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Each page gets a new fragment whose INTENT_CHANGE_VALUE argument equals its
                // position, so page 0 carries 0 and page 1 carries 1.
                0 -> FellowShipListFragment().also {
                    val bundle = Bundle()
                    bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
                    it.arguments = bundle
                }
                1 -> FellowShipListFragment().also {
                    val bundle = Bundle()
                    bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 1)
                    it.arguments = bundle
                }
                else -> Fragment()
            }
        }

        /**
         * Fixed at two to match the two tabs, so the pager only asks for positions 0 and 1 and
         * never reaches getItem's else branch.
         */
        override fun getCount(): Int {
            return 2
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        //将ViewPager的页面变化监听器删除
        mDatabind.viewPagerFragment.removeOnPageChangeListener(changeListener)
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_fellow_ship_list
    }
}
