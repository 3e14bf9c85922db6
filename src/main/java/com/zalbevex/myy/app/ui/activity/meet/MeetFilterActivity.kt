/*
 * Hosts a filter screen that reads a header title and a JSON-encoded CatMeetFilterBean from the
 * launching intent's extras, then embeds a ChildCatMeetFragment that receives those same extras. A
 * header button opens showSuperFilter, starting from the current bean. Each confirmed selection
 * replaces that bean and is posted to eventViewModel.evenEval as EVENT_MEET_CHANGE_REFRESH. The
 * bean is the only state shared between intent parsing and the dialog, so the dialog reopens with
 * the last confirmed choice.
 */
package com.zalbevex.myy.app.ui.activity.meet

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.showSuperFilter
import com.zalbevex.myy.app.ui.fragment.meet.ChildCatMeetFragment
import com.zalbevex.myy.databinding.ActivityMeetFilterBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible
import com.cyleto.common.util.code.FragmentUtils
import com.cyleto.common.util.code.GsonUtils

/**
 *path:com.zalbevex.myy.app.ui.activity.meet
 */
class MeetFilterActivity : BaseActivity<EmptyStatusViewModel,ActivityMeetFilterBinding>() {

    override fun layoutId(): Int = com.zalbevex.myy.R.layout.activity_meet_filter


    /**
     * Current filter selection. It starts as a default bean and is replaced by the intent JSON in
     * initView and by each dialog confirmation. It is passed back into the dialog as that dialog's
     * starting state.
     */
    var filterCatMeetBean: CatMeetFilterBean = CatMeetFilterBean()


    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            val hint =
                bundle.getString(eventViewModel.INTENT_CHANGE_HINT, "筛选")
            mDatabind.layoutHeader.tvBaseTitle.text = hint
            mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
                finish()
            }
            // A missing key yields the empty string, which keeps the default bean instead of being
            // parsed.
            val filterJson =
                bundle.getString(eventViewModel.INTENT_CHANGE_TITLE, "")
            if (filterJson != "") {
                filterCatMeetBean = GsonUtils.fromJson(filterJson, CatMeetFilterBean::class.java)
            }

            // This runs only when extras exist; without extras, the right header button is neither
            // styled nor given its click handler.
            initHeaderRight()
        }

        getStatusBarLinearLayout(mDatabind.toolBar)

        val args = Bundle()
        val fragment = ChildCatMeetFragment()
        // putAll below runs after these puts, so any intent extra with the same key overrides
        // these values.
        args.putInt(eventViewModel.INTENT_CHANGE_VALUE,111)
        args.putInt(eventViewModel.INTENT_CHANGE_TYPE,1)
        //取出来传值
        val bundleVal = intent.extras
        if (bundleVal != null) {
            args.putAll(bundleVal)
        }


        fragment.arguments = args
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a duplicate in fragmentContainer.
        if (savedInstanceState == null) FragmentUtils.add(
            supportFragmentManager,
            fragment,
            R.id.fragmentContainer
        )
        FragmentUtils.show(supportFragmentManager)
    }

    private fun initHeaderRight() {
        val tvHeaderRight = mDatabind.layoutHeader.tvBtnRight
        val lpHeaderRight = tvHeaderRight.layoutParams as RelativeLayout.LayoutParams
        lpHeaderRight.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        // A fixed 22dp height with wrap-content width; the minWidth and horizontal padding set
        // below keep short labels at least 48dp wide.
        lpHeaderRight.height = tvHeaderRight.dp2px(22)
        lpHeaderRight.marginEnd = tvHeaderRight.dp2px(20)
        tvHeaderRight.layoutParams = lpHeaderRight
        tvHeaderRight.gravity = Gravity.CENTER
        tvHeaderRight.background = ContextCompat.getDrawable(
            appContext, R.drawable.shape_bg_white_r_12_border_eded
        )
        tvHeaderRight.text = "高级筛选"
        tvHeaderRight.compoundDrawablePadding = tvHeaderRight.dp2px(5)
        tvHeaderRight.visible()
        tvHeaderRight.minWidth = tvHeaderRight.dp2px(48)
        tvHeaderRight.setPadding(
            tvHeaderRight.dp2px(10),
            0,
            tvHeaderRight.dp2px(10),
            0
        )
        tvHeaderRight.setTextColor(
            ContextCompat.getColor(
                appContext,
                R.color.colorBlack333
            )
        )
        tvHeaderRight.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, R.drawable.ic_card_black_filter),
            null,
            null,
            null
        )
        tvHeaderRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvHeaderRight.clickNoRepeat {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {

        // The callback receives the dialog's selection, keeps it as the new filterCatMeetBean, and
        // broadcasts it through evenEval so observers of EVENT_MEET_CHANGE_REFRESH can reload with
        // it.
        this.showSuperFilter(filterCatMeetBean,
            { checkFilterText, selBean ->
                selBean.toJson().logi("SamFilter")
                filterCatMeetBean = selBean

                eventViewModel.evenEval.value = EventBean(
                    eventViewModel.EVENT_MEET_CHANGE_REFRESH,
                    selBean
                )
            })
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
