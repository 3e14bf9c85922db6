/*
 * Lists the account-cancellation reasons in a plain vertical list and, on a tap, opens
 * UserAccountCancellationReasonActivity with that reason's number and text. The page stays open
 * under the next one; it finishes only when eventViewModel.evenEval carries
 * EVENT_CANCELLATION_CLOSE_PAGE, so a later page in the flow can close it.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationSelectBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

/**
 * 账号注销: choice of the reason, between the start page and the reason page. The chosen reason
 * goes on as "reason" (its number, from 1) and as "str" (its text, the next page's title).
 */
class UserAccountCancellationSelectActivity :
    BaseActivity<EmptyStatusViewModel, ActivityUserAccountCancellationSelectBinding>() {

    /**
     * The order fixes the numbers sent on: position 0, 不想用了, goes out as "1", and 其他原因 at position
     * 4 goes out as "5", so reordering changes what the next page receives.
     */
    private val reasons = listOf(
        "不想用了",
        "账号出现异常",
        "担心隐私泄露",
        "需要解绑手机号",
        "其他原因"
    )

    /**
     * Uses the platform's simple_list_item_1 row, whose only view is text1.
     */
    private val selectAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun layoutId(): Int = R.layout.activity_user_account_cancellation_select

    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "账户注销"
        mDatabind.layoutHeader.viewLine.gone()

        mDatabind.recyclerViewSelect.layoutManager = LinearLayoutManager(this)
        mDatabind.recyclerViewSelect.adapter = selectAdapter
        // toMutableList hands the adapter a new list, so reasons stays untouched and the click
        // listener can keep indexing it by the same positions.
        selectAdapter.setNewInstance(reasons.toMutableList())
        selectAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The number travels as a string, e.g. a tap on the third row puts "3".
            bundle.putString("reason", (position + 1).toString())
            bundle.putString("str", reasons[position])
            startAct(UserAccountCancellationReasonActivity::class.java, bundle)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Any evalStr other than the close constant is ignored, so this page only finishes on that
        // one event.
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_CANCELLATION_CLOSE_PAGE) {
                finish()
            }
        }
    }
}
