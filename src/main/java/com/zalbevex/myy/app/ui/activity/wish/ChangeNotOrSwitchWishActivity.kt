/*
 * Lets the user edit a text and toggle an on/off switch, then hands both back through the shared
 * eventViewModel when the right header button is pressed. isOpen starts from a boolean intent
 * extra and is flipped by tapping the switch image, and setSwitch redraws the image from it. Every
 * text change goes through changeBtnStatus, which updates the length counter and enables the
 * publish button only for non-empty text. Publishing posts an EventBean to evenEval and then
 * finishes the activity.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle

import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.databinding.ActivityChangeNoteOrSwitchWishBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat

class ChangeNotOrSwitchWishActivity : BaseActivity<RequestUserViewModel, ActivityChangeNoteOrSwitchWishBinding>() {

    /**
     * Used only as the right-hand number of the counter, so 12 typed characters show "12/100".
     */
    var num = 100//最大输入数
    var isOpen = true//开关状态

    override fun initView(savedInstanceState: Bundle?) {

        getStatusBarLinearLayout(mDatabind.toolbar)

        // Missing extras give null and leave isOpen at true, and a bundle without this key also
        // yields true through the default.
        var change = intent?.extras?.getBoolean(eventViewModel.INTENT_CHANGE_VALUE,true)
        if (change!=null){
            isOpen = change
        }

        mDatabind.layoutHeader.tvBaseTitle.text = "公告编辑"
        // Runs before the text listener is attached, so the counter starts at "0/100" and publish
        // starts disabled.
        changeBtnStatus("")
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        mDatabind.layoutHeader.tvBtnRight.text = "发布"
        mDatabind.editWishContent.afterTextChange {
            changeBtnStatus(it)
        }

        setSwitch()
        mDatabind.ivBtnSwitch.clickNoRepeat {
            isOpen = !isOpen
            setSwitch()
        }

        // Sends the text and the switch, as 1 for on and 0 for off, in a single EventBean, and
        // only then finishes the activity.
        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            //传递编辑的愿望
            eventViewModel.evenEval.value = EventBean(
                eventViewModel.EVENT_CHANGE_WISH_EDIT, mDatabind.editWishContent.text.toString(), if (isOpen)1 else 0
            )

            finish()
        }

    }

    /*
    设置开关按钮的状态
     */
    private fun setSwitch() {
        mDatabind.ivBtnSwitch.setImageResource(if (isOpen) R.drawable.ic_switch_open_yellow else R.drawable.ic_switch_close_gray)
    }

    /*
    更改限制字数、按钮的状态
     */
    private fun changeBtnStatus(it: String) {
        mDatabind.tvShowNum.text = "${it.length}/$num"
        // Empty text disables and greys the publish button, so an empty edit cannot be sent.
        if (it.isNotEmpty()) {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = true
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorBlack333))
        } else {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = false
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorCCC))
        }
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_change_note_or_switch_wish
    }
}
