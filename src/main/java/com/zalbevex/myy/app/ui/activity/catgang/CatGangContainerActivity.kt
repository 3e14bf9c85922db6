/*
 * Shows one of two cat gang screens in a single container, chosen by the int passed under
 * INTENT_CHANGE_TYPE: 0 hosts CatGangListFragment, and any other value hosts CatGangFragment. The
 * header title follows the same choice. Only in case 0 does the header's right button become a
 * filter. That filter opens a bottom dialog and posts the chosen id on eventViewModel.evenEval for
 * whatever observes it.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ui.fragment.gang.CatGangFragment
import com.zalbevex.myy.app.ui.fragment.gang.CatGangListFragment
import com.zalbevex.myy.databinding.ActivityCatGangContainerBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.catgang.BottomFilterCatGangSchoolDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible
import com.cyleto.common.util.code.FragmentUtils

class CatGangContainerActivity :
    BaseActivity<EmptyStatusViewModel, ActivityCatGangContainerBinding>() {

    /**
     * 0：全部猫帮
     * 1：我的猫帮
     */
    var type = 0
    override fun layoutId(): Int {
        return R.layout.activity_cat_gang_container
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.let {
            // Missing extras or a missing key leave type at 0. Any value other than 0 is treated
            // the same as 1.
            type = it.getInt(eventViewModel.INTENT_CHANGE_TYPE, 0)
            mDatabind.layoutHeader.tvBaseTitle.text = if (type == 0) "全部猫帮" else "我的猫帮"
            if (type == 0) {
                // The filter button is set up only for the full list, so case 1 leaves the right
                // header view untouched.
                initHeaderRight()
            }
            mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
                finish()
            }
        }

        getStatusBarLinearLayout(mDatabind.toolBar)
        //添加Fragment
        if (type == 0) {
            val catGangListFragment = CatGangListFragment()
            // The list fragment always gets INTENT_CHANGE_VALUE 0 in its arguments.
            Bundle().apply {
                this.putInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
                catGangListFragment.arguments = this
            }
            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores the earlier one, so the new instance built above goes unused and no
            // duplicate is stacked.
            if (savedInstanceState == null) FragmentUtils.add(supportFragmentManager, catGangListFragment, R.id.fragmentContainer)
            FragmentUtils.show(supportFragmentManager)
        } else {
            val catGangFragment = CatGangFragment()
            if (savedInstanceState == null) FragmentUtils.add(supportFragmentManager, catGangFragment, R.id.fragmentContainer)
            FragmentUtils.show(supportFragmentManager)
        }
    }

    /**
     * Turns the header's right TextView into a rounded filter button with a leading icon and a
     * 48dp minimum width. The cast requires its parent to be a RelativeLayout. Assigning
     * layoutParams back makes the changed size take effect.
     */
    private fun initHeaderRight() {
        mDatabind.layoutHeader.tvBtnRight.run {
            (layoutParams as RelativeLayout.LayoutParams).let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = this.dp2px(22)
                it.marginEnd = this.dp2px(20)
                layoutParams = it
            }
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_r_12_border_eded)
            text = "筛选"
            compoundDrawablePadding = this.dp2px(5)
            visible()
            minWidth = this.dp2px(48)
            setPadding(this.dp2px(10), 0, this.dp2px(10), 0)
            setTextColor(ContextCompat.getColor(appContext, R.color.colorBlack333))
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_card_black_filter), null, null, null
            )
            textSize = 12f

            this.clickNoRepeat {
                showFilterDialog()
            }
        }
    }

    /**
     * Observers of evenEval receive EVENT_CAT_GANG_FILTER_REFRESH with the selected id, and the
     * button label is updated in the same callback.
     */
    private fun showFilterDialog() {
        XPopup.Builder(appContext)
            .asCustom(BottomFilterCatGangSchoolDialog(this) { id, title ->
                eventViewModel.evenEval.value = EventBean(
                    eventViewModel.EVENT_CAT_GANG_FILTER_REFRESH,
                    id
                )
                // An empty id puts the default label back. Any other id shows the chosen title
                // instead.
                mDatabind.layoutHeader.tvBtnRight.text = if (id == "") "筛选" else title

            })
            .show()
    }
    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

}
