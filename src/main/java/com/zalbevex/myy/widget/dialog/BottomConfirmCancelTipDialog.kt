/*
 * Shows a bottom popup with a title, a message and two buttons, with texts set from the
 * constructor or their defaults. Confirm runs action and then dismisses, while cancel only
 * dismisses and never calls action.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * description :底部提示框→ 取消，确定
 */
@SuppressLint("ViewConstructor")
class BottomConfirmCancelTipDialog(
    context: Context,
    private var title: String = "提示",
    private var content: String = "提示内容",
    private var cancelBtn: String = "取消",
    private var confirmBtn: String = "确定",
    private val action: () -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitleHit).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        // The safe call means that if no view with this id is found, the text and click handler
        // are not set.
        findViewById<TextView>(R.id.tvBtnConfirm)?.run {
            text = confirmBtn
            clickNoRepeat {
                action.invoke()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvCancel)?.run {
            text = cancelBtn
            clickNoRepeat {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_confirm_cancel_tip
    }
}
