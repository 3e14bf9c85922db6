/*
 * Hosts the cat-meet list as a child fragment and opens a shared filter dialog in either post mode
 * or filter mode. The dialog's callback decides the next screen. A post selection is passed as a
 * Serializable to the add screen. A filter selection is passed as JSON, together with its tag
 * text, to the filter results screen.
 */
package com.zalbevex.myy.app.ui.fragment.meet

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.showMeetFilter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.meet.AddCatMeetActivity
import com.zalbevex.myy.app.ui.activity.meet.MeetFilterActivity
import com.zalbevex.myy.databinding.FragmentCatMeetBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.FragmentUtils

class CatMeetFragment : BaseFragment<EmptyStatusViewModel, FragmentCatMeetBinding>() {
    override fun layoutId() = R.layout.fragment_cat_meet
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        val bundle = Bundle()
        val childCatMeetFragment = ChildCatMeetFragment()
        // The child is told which list to show through its arguments, with the value 2 under
        // INTENT_CHANGE_VALUE.
        bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 2)
        childCatMeetFragment.arguments = bundle
        // The check stops a second child from being stacked in the container when the view is
        // built again while the fragment manager still holds the old one.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null)
            FragmentUtils.add(childFragmentManager, childCatMeetFragment, R.id.fragmentContainer)
        FragmentUtils.show(childFragmentManager)
        mDatabind.tvFilter.clickNoRepeat {
            // Passing 1 opens the dialog in filter mode, while the add button below uses the
            // default 0 for posting.
            showAddDialog(1)
        }
        mDatabind.ivAddSend.clickNoRepeat {
            showAddDialog()
        }
    }

    /**
     * @param showType 0发帖 1筛选
     */
    private fun showAddDialog(showType: Int = 0) {
        // Each opening starts from an empty bean, so no earlier choice is carried over.
        var selectItems = CatMeetFilterBean()
        showMeetFilter(showType, selectItems) { type, data ->
            selectItems = data
            // Nothing happens unless a travel tag was chosen; the branch follows the type reported
            // by the dialog, not showType.
            if (selectItems.travel_tags != null) {
                if (type == 0) {
                    jumpAddCatMeet(selectItems)
                } else {
                    val json = selectItems.toJson()
                    val bundle = Bundle()
                    bundle.putString(eventViewModel.INTENT_CHANGE_TITLE, json)
                    bundle.putString(
                        eventViewModel.INTENT_CHANGE_HINT,
                        selectItems.travel_tags?.tagStr
                    )
                    startAct(MeetFilterActivity::class.java, bundle)
                }
            }
        }

    }

    private fun jumpAddCatMeet(selectItems: CatMeetFilterBean) {
        val bundle = Bundle()
        bundle.putSerializable(eventViewModel.INTENT_CHANGE_VALUE, selectItems)
        startAct(AddCatMeetActivity::class.java, bundle)
    }
}
