/*
 * Lets the user edit one text value of at most 15 characters and hands the result back through a
 * shared event. initView reads the starting value, a type code and a title from the intent extras,
 * then fills the field. Every text change goes through changeBtnStatus, which updates the counter
 * and enables saving only for non-empty text. Saving posts an EventBean with the text and the
 * received type to eventViewModel.evenEval, then closes the screen.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.text.InputFilter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.databinding.ActivityChangeSingleEditBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat

class ChangeSingleEditActivity : BaseActivity<EmptyStatusViewModel, ActivityChangeSingleEditBinding>() {
    var oldName: String = ""
    /**
     * Stays -1 when the extra is missing, and is sent back unchanged in the saved event.
     */
    var type = -1 //传递过来的类型
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        // If the intent or its extras are null, the field stays empty and changeBtnStatus is not
        // run at start, so the counter and button keep their layout state until the first edit.
        intent?.run {
            extras?.run {
                oldName = getString(eventViewModel.INTENT_CHANGE_VALUE, "")
                // The qualifier is needed because inside intent?.run a bare type would resolve to
                // Intent.type.
                this@ChangeSingleEditActivity.type = getInt(eventViewModel.INTENT_CHANGE_TYPE, -1)
                val title = getString(eventViewModel.INTENT_CHANGE_TITLE, "修改数据")
                mDatabind.layoutHeader.tvBaseTitle.text = title
                mDatabind.editName.filters = arrayOf(InputFilter.LengthFilter(15))
                // Keeps oldName within the 15-character limit so the cursor position set below
                // fits the text; a 20-character value becomes its first 15.
                oldName = if (oldName.length > 15) {
                    oldName.substring(0, 15)
                } else {
                    oldName
                }
                if (oldName.isNotEmpty()) {
                    mDatabind.editName.setText(oldName)
                    mDatabind.editName.setSelection(oldName.length)//将光标移至文字末尾
                    changeBtnStatus(oldName)
                } else {
                    // Needed because no setText happens here, so the text listener never runs to
                    // show 0/15 and disable saving.
                    changeBtnStatus("")
                }
            }
        }
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBtnRight.text = "保存"

        mDatabind.editName.afterTextChange {
            changeBtnStatus(it)
        }

        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            val newName = mDatabind.editName.text.toString()
            // Any non-empty text is posted, even if it equals oldName.
            eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CHANGE_SINGLE_EDIT, newName, type)
            finish()
        }
    }

    private fun changeBtnStatus(it: String) {
        // For example, "abc" shows 3/15.
        mDatabind.tvNum.text = "${it.length}/15"
        if (it.isNotEmpty()) {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = true
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorRed))
        } else {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = false
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorCCC))
        }
    }

    override fun layoutId(): Int = R.layout.activity_change_single_edit

    override fun isStatusBarDarkTheme(): Boolean = true
    override fun isTranslucentStatus(): Boolean = true
}
