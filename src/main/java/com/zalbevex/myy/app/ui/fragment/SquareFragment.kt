/*
 * Shows a three-page pager under a tab indicator, with a top-right icon whose action depends on
 * the page. Pages 0 and 1 are both ChildSquareFragment, told apart by an int argument of 0 or 1,
 * and page 2 is CatGangSquareFragment. The indicator callback set up in initFragment writes the
 * selected page into index and swaps the icon image. The icon's click handler then reads index: on
 * page 2 it opens a popup menu of actions, and on any other page it starts the user search screen.
 */
package com.zalbevex.myy.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.squareBindViewPager
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.SearchUserListActivity
import com.zalbevex.myy.app.ui.activity.catgang.AddCatGangCheckActivity
import com.zalbevex.myy.app.ui.activity.catgang.CatGangContainerActivity
import com.zalbevex.myy.app.ui.fragment.gang.CatGangSquareFragment
import com.zalbevex.myy.databinding.FragmentSquareBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.catgang.CatGangPopTopDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.ConvertUtils

class SquareFragment : BaseFragment<EmptyStatusViewModel, FragmentSquareBinding>() {
    /**
     * Selected page, starting at 0 to match the pager's first page; only the indicator callback in
     * initFragment changes it.
     */
    var index: Int = 0
    /**
     * Tab titles handed to the indicator; their count of three must match
     * ViewPagerAdapter.getCount so every page has a tab.
     */
    var titleList = arrayListOf("推荐", "关注", "猫帮")

    override fun layoutId(): Int {
        return R.layout.fragment_square
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        val ivSearch = mDatabind.ivSearch
        ivSearch.clickNoRepeat {
            // Index 2 is the CatGangSquareFragment page, where the icon shows the filter image and
            // opens the popup menu instead of search.
            if (index == 2) {
                showAttach(it)
            } else
                startAct(SearchUserListActivity::class.java)
        }
        initFragment()

    }

    override fun onSaveInstanceState(bundle: Bundle) {
        try {
            // Puts a placeholder entry into the bundle before the base class saves state; any
            // exception is swallowed so saving still reaches super.
            bundle.putString("save", "save")
        } catch (e: Exception) {
        }
        super.onSaveInstanceState(bundle)
    }

    /**
     * The menu's action receives a chosen position: 0 starts AddCatGangCheckActivity, 1 starts
     * CatGangContainerActivity with INTENT_CHANGE_TYPE 1, and 2 starts it with INTENT_CHANGE_TYPE
     * 0. Any other value does nothing.
     */
    private fun showAttach(v: View) {
        val catGangMenu =
            CatGangPopTopDialog(mContext = requireActivity(), action = {
                when (it) {
                    0 -> {
                        startAct(AddCatGangCheckActivity::class.java)
                    }
                    1 -> {
                        startAct(
                            CatGangContainerActivity::class.java,
                            Bundle().apply {
                                putInt(
                                    eventViewModel.INTENT_CHANGE_TYPE,
                                    1
                                )
                            })
                    }
                    2 -> {
                        startAct(
                            CatGangContainerActivity::class.java,
                            Bundle().apply { putInt(eventViewModel.INTENT_CHANGE_TYPE, 0) })
                    }
                }
            })
        // Anchors the popup at the tapped icon, shifted 15dp horizontally, with no dimmed
        // background. Because the popup is destroyed on dismiss, each tap builds a fresh dialog.
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .atView(v)
            .isLightStatusBar(true)
            .offsetX(ConvertUtils.dp2px(15f))
            .hasShadowBg(false)
            .asCustom(
                catGangMenu
            )
            .show()
    }

    private fun initFragment() {

        mDatabind.viewPagerFragment.run {
            adapter = ViewPagerAdapter(childFragmentManager)
            isEnabled = false
            // The callback receives the newly selected page. For example, picking the third tab
            // sets index to 2 and shows the filter icon; picking tab 0 or 1 restores the search
            // icon.
            mDatabind.magicIndicator.squareBindViewPager(this, titleList) {
                index = it
                mDatabind.ivSearch.setImageResource(if (index == 2) R.drawable.ic_black_filter_gang else R.drawable.ic_serarch_black)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages the fragment manager has not created yet,
     * so each argument bundle is set once per page instance.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Positions 0 and 1 build the same fragment class and differ only in the
                // INTENT_CHANGE_VALUE argument of 0 or 1.
                0 -> ChildSquareFragment().apply {
                    arguments =
                        Bundle().apply {
                            putInt(
                                eventViewModel.INTENT_CHANGE_VALUE,
                                0
                            )
                        }
                }

                1 -> ChildSquareFragment().apply {
                    arguments =
                        Bundle().apply {
                            putInt(
                                eventViewModel.INTENT_CHANGE_VALUE,
                                1
                            )
                        }
                }

                else -> {
                    // Any position other than 0 or 1 yields the cat gang page; with getCount
                    // returning 3, that is only position 2.
                    CatGangSquareFragment()
                }

            }
        }

        override fun getCount(): Int {
            return 3
        }

    }
}
