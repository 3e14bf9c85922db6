/*
 * Shows a two-tab coin detail screen: a horizontal tab strip above a ViewPager2 that holds one
 * AccountDetailsFragment per tab. initView fills titleList, and initFragment builds the pages from
 * it and wires up the strip and the pager. The two are then kept in step from both sides. Tapping
 * a tab moves the pager, and any page change rewrites each tab's isSelect flag through
 * changeStatus. The page callback is registered in initFragment and removed again in onDestroy.
 */
package com.zalbevex.myy.app.ui.activity.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.init
import com.zalbevex.myy.app.ui.adapter.wallet.RadioTabAdapter
import com.zalbevex.myy.app.ui.fragment.wallet.AccountDetailsFragment
import com.zalbevex.myy.data.model.bean.wallet.RadioTabBean
import com.zalbevex.myy.databinding.ActivityAccountDetailsBinding
import com.zalbevex.myy.viewmodel.request.RequestDynamicViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 猫贝明细
 *
 */

class AccountDetailsActivity : BaseActivity<RequestDynamicViewModel, ActivityAccountDetailsBinding>(),
    OnItemChildClickListener {
    /**
     * Tab labels with their selection flags; the index of each entry is also the type argument
     * passed to the page built for it.
     */
    var titleList = ArrayList<RadioTabBean>()
    var fragments = ArrayList<Fragment>()
    /**
     * Page shown first; initFragment jumps to it without animation.
     */
    var pos: Int = 0
    var type: Int = 0
    val tabAdapter: RadioTabAdapter by lazy { RadioTabAdapter() }
    override fun layoutId(): Int = R.layout.activity_account_details


    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "猫贝明细"
        // Index 0 starts selected, matching the pager's first page when pos is 0.
        titleList = arrayListOf(
            RadioTabBean("获取", true),
            RadioTabBean("使用")
        )
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        //初始化fragment
        initFragment()
    }

    private fun initFragment() {
        // One page a tab: type 0 lists what was got, type 1 what was used.
        titleList.indices.forEach { t ->
            fragments.add(AccountDetailsFragment().apply { arguments = Bundle().apply { putInt("type", t) } })
        }
        //实例化ViewPager适配器
        mDatabind.viewPager2Fragment.init(this, fragments)
        mDatabind.recyclerViewTab.run {
            // Horizontal orientation lays the tabs out in a single row.
            layoutManager = LinearLayoutManager(appContext).apply { orientation = RecyclerView.HORIZONTAL }
            adapter = tabAdapter
        }
        tabAdapter.setNewInstance(titleList)
        tabAdapter.setOnItemChildClickListener(this)
        mDatabind.viewPager2Fragment.registerOnPageChangeCallback(onPageCallBack)
        // Registered before the jump, so the callback is already in place when the pager settles
        // on pos.
        mDatabind.viewPager2Fragment.setCurrentItem(pos, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        mDatabind.viewPager2Fragment.unregisterOnPageChangeCallback(onPageCallBack)
    }

    /**
     * Keeps the tab strip in step when the user swipes between pages rather than tapping a tab.
     */
    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            changeStatus(position)
        }
    }

    /**
     * A tap scrolls the pager and updates the tabs at once; if the page actually changes,
     * onPageSelected calls changeStatus again with the same position, which gives the same flags.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mDatabind.viewPager2Fragment.setCurrentItem(position)
        changeStatus(position)
    }


    /**
     * Marks only the tab at position as selected, e.g. position 1 turns the flags [true, false]
     * into [false, true]. The same bean objects are gathered into a fresh list and passed to
     * setNewInstance so the adapter redraws every tab.
     */
    private fun changeStatus(position: Int) {
        val list = ArrayList<RadioTabBean>()
        tabAdapter.data.forEachIndexed { index, radioTabBean ->
            radioTabBean.isSelect = index == position
            list.add(radioTabBean)
        }
        tabAdapter.setNewInstance(list)
    }

    //状态栏字体深色
    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    //是否是透明状态栏
    override fun isTranslucentStatus(): Boolean {
        return true
    }

}
