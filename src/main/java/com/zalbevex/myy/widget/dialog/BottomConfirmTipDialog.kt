/*
 * Shows a bottom popup with a title, a message and one button, with texts set from the constructor
 * or their defaults. The button runs action and then dismisses.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * description :底部提示框→ 一个确定按钮
 */
class BottomConfirmTipDialog(
    context: Context,
    private var title: String = "提示",
    private var content: String = "提示内容",
    private var confirmBtn: String = "确定",
    private val action: () -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // These lookups have no null check, so the layout must contain both ids.
        findViewById<TextView>(R.id.tvTitleHit).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvBtnConfirm)?.run {
            text = confirmBtn
            clickNoRepeat {
                action.invoke()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_confirm_tip
    }
}
