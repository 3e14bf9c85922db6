/*
 * Lets the user edit one text value handed over by another screen and sends the result back
 * through the shared eventViewModel. initView reads the starting value, type, length limit, hint,
 * button text and title from the intent extras. changeBtnStatus then keeps the character counter
 * and the submit button in step with the text. On submit, type 95599 also saves the text as the
 * signature and closes only once changeUserInfoRes reports success; every other type closes at
 * once.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.text.InputFilter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.databinding.ActivityChangeMultiEditBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat

class ChangeMultiEditActivity : BaseActivity<RequestUserViewModel, ActivityChangeMultiEditBinding>() {

    var hint: String = ""
    var submit: String = ""
    var oldName: String = ""
    var type: Int = -1
    /**
     * This is the maximum input length. It stays 100 when the intent has no extras, but a bundle
     * without the key gives 40.
     */
    var num: Int = 100

    override fun layoutId(): Int {
        return R.layout.activity_change_multi_edit
    }

    override fun isStatusBarDarkTheme(): Boolean = true
    override fun isTranslucentStatus(): Boolean = true


    override fun initView(savedInstanceState: Bundle?) {
        (mDatabind.toolbar).getStatusBarLinearLayout()

        //获取intent 传过来的数据
        intent?.extras?.run {
            //当前显示的值
            oldName = getString(eventViewModel.INTENT_CHANGE_VALUE, "")
            //显示修改的类型
            type = getInt(eventViewModel.INTENT_CHANGE_TYPE, -1)
            //设置输入的字数
            num = getInt(eventViewModel.INTENT_CHANGE_TXT_NUM, 40)
            //编辑时的提示语
            hint = getString(eventViewModel.INTENT_CHANGE_HINT, "")
            //提交按钮的文字显示
            submit = getString(eventViewModel.INTENT_CHANGE_SUBMIT, "保存")

            val title = getString(eventViewModel.INTENT_CHANGE_TITLE, "修改数据")

            mDatabind.layoutHeader.tvBaseTitle.text = title
            mDatabind.editName.filters = arrayOf(InputFilter.LengthFilter(num))
            // Truncating keeps the starting value within num so the counter never reads over the
            // limit: with num 40, a 50-character value keeps its first 40 characters.
            if (oldName.length > num) {
                oldName = oldName.substring(0, num)
            }
            if (oldName.isNotEmpty()) {
                mDatabind.editName.setText(oldName)
                mDatabind.editName.setSelection(oldName.length)
                //设置提交按钮是否可点击
                changeBtnStatus(oldName)
            } else {
                changeBtnStatus("")
            }
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            //关闭界面
            finish()
        }
        // Without extras, submit stays empty and changeBtnStatus is not called until the first
        // edit, so the counter and the button state start from the layout.
        mDatabind.layoutHeader.tvBtnRight.text = submit
        mDatabind.editName.afterTextChange {
            changeBtnStatus(it)
        }
        // The EventBean is posted before, and regardless of, the signature request, so the calling
        // screen already holds the new text while this one waits.
        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            //提交数据
            val inputName = mDatabind.editName.text.toString()
            //将修改的数据发送回原来的界面，更新界面
            eventViewModel.evenEval.value =
                EventBean(eventViewModel.EVENT_CHANGE_MUTIL_EDIT, inputName, type)
            //确认是修改简介，直接调接口修改
            if (type == 95599) {
                mViewModel.changeUserInfo(signature = inputName)
            } else {
                //关闭界面
                finish()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only the signature path reaches this observer; on failure the screen stays open with the
        // error toast.
        mViewModel.changeUserInfoRes.observe(this, {
            if (it.isSuccess) {
                toast("修改成功")
                this.finish()
            } else {
                toast(it.errorMsg.toString())
            }
        })
    }

    private fun changeBtnStatus(it: String) {
        if (hint != "") mDatabind.editName.hint = hint
        // The counter shows the current length over the limit, e.g. "12/40"; empty text disables
        // the submit button and greys it.
        mDatabind.tvShowNum.text = "${it.length}/${num}"
        if (it.isNotEmpty()) {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = true
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorBlack333))
        } else {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = false
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorCCC))
        }
    }

}
