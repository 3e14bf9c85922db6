/*
 * Collects a written reason for account cancellation and then moves on to phone code verification.
 * The title defaults to a fixed text but is replaced by the "str" extra whenever the intent
 * carries extras. Next forwards the incoming extras to PhoneCheckSendCodeActivity, adding the
 * change type and the description. The screen also observes eventViewModel.evenEval and finishes
 * on the cancellation close event, so a later page in the flow can close it.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.login.PhoneCheckSendCodeActivity
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationReasonBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

class UserAccountCancellationReasonActivity:
    BaseActivity<EmptyStatusViewModel,ActivityUserAccountCancellationReasonBinding>()
{
    override fun layoutId(): Int = R.layout.activity_user_account_cancellation_reason

    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "账户注销"

        intent?.let {
            it.extras?.let {
                // With extras present but no "str" key, the default "" is used and the title
                // becomes empty.
                val str = it.getString("str","")
                mDatabind.layoutHeader.tvBaseTitle.text = str
            }
        }

        mDatabind.layoutHeader.viewLine.gone()

        //点击下一步
        mDatabind.btnNext.clickNoRepeat {
            // If the activity was started without extras, this block is skipped and Next does not
            // navigate.
            intent.extras?.let {
                it.putString(
                    eventViewModel.INTENT_CHANGE_TYPE,ChangeSendCode.AccountCancel.name)
                it.putString("description",mDatabind.editDescription.text.toString())

                startAct(PhoneCheckSendCodeActivity::class.java,it)
            }
        }
        //编辑变化
        mDatabind.editDescription.afterTextChange {
            // Shows the current length over a fixed total, so 12 typed characters display
            // "12/500"; the 500 is only the displayed figure.
            mDatabind.tvTextNum.text = it.length.toString() + "/500"
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to this activity's lifecycle, and any event other than the close event is ignored.
        eventViewModel.evenEval.observe(this){
            if(it.evalStr == eventViewModel.EVENT_CANCELLATION_CLOSE_PAGE){
                finish()
            }
        }
    }


}
