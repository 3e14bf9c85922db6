/*
 * Full-screen popup with one message line plus confirm and cancel buttons. Only the confirm button
 * runs the action callback; cancel and a tap on the root view just close the popup.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class CenterConfirmCancelNotTitleTipDialog(
    context: Context,
    private var title: String = "提示",
    private var cancelBtn: String = "取消",
    private var confirmBtn: String = "确定",
    private val action: () -> Unit,

    ) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_confirm_cancel_not_title_tip
    }

    override fun onCreate() {
        super.onCreate()
        // The title parameter, which defaults to "提示", goes into tvContent; no other text view
        // gets it.
        findViewById<TextView>(R.id.tvContent).text = title
        // The ?.let lookups skip wiring a view if findViewById returns null, so a layout without
        // that id does not throw here.
        findViewById<TextView>(R.id.tvBtnConfirm)?.let {
            it.text = confirmBtn
            it.clickNoRepeat {
                action()
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tvCancel)?.let {
            it.text = cancelBtn
            it.clickNoRepeat {
                dismiss()
            }
        }

        findViewById<View>(R.id.rootView)?.clickNoRepeat {
            dismiss()
        }
    }
}
