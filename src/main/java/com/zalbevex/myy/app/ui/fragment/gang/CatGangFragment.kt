/*
 * Shows two tabs of cat-gang lists in a pager. The pager is built only when the base class's lazy
 * load fires, not in initView. Both pages are the same list fragment. Each page tells them apart
 * by an int argument, 1 or 2, stored under eventViewModel.INTENT_CHANGE_VALUE. A tab indicator is
 * bound to the pager with the titles below.
 */
package com.zalbevex.myy.app.ui.fragment.gang

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.catGangBindViewPager
import com.zalbevex.myy.databinding.FragmentCatGangBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel

class CatGangFragment : BaseFragment<EmptyStatusViewModel, FragmentCatGangBinding>() {

    /**
     * Tab titles in page order: index 0 labels the page given value 1, and index 1 labels the page
     * given value 2.
     */
    var titleList = arrayListOf("我的猫帮", "关注猫帮")

    override fun layoutId(): Int = R.layout.fragment_cat_gang

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadTime(): Long {
        return 100
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        initFragment()
    }

    private fun initFragment() {
        // The child fragment manager ties the pages' lifecycle to this fragment.
        mDatabind.viewPagerFragmentGang.adapter = ViewPagerAdapter(childFragmentManager)
        mDatabind.viewPagerFragmentGang.isEnabled=false
        mDatabind.magicIndicatorGang.catGangBindViewPager(mDatabind.viewPagerFragmentGang, titleList) {

        }
    }

    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Position 0 gets argument 1; any other position gets argument 2.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                CatGangListFragment().apply {

                    val bundle = Bundle()
                    bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 1)
                    arguments = bundle
                }
            } else {
                CatGangListFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 2)
                    arguments = bundle
                }
            }
        }
        /**
         * Fixed at two pages, which must match the size of titleList.
         */
        override fun getCount(): Int {
            return 2
        }
    }

}
