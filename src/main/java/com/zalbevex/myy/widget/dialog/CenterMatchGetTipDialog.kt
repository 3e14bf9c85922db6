/*
 * Full-screen popup whose content comes entirely from its layout, with two buttons. Confirm calls
 * action(0) and cancel calls action(1), each before closing. A tap on the root view closes the
 * popup without calling action.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class CenterMatchGetTipDialog(
    var mContext: Context,
    var action: (Int) -> Unit) :
    FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_match_get_tip
    }

    override fun onCreate() {
        super.onCreate()
        // The buttons are looked up as plain View because no text is set on them.
        val tvCancel = findViewById<View>(R.id.tvCancel)
        val tvBtnSuc = findViewById<View>(R.id.tvBtnSuc)
        tvBtnSuc.clickNoRepeat {
            action(0)
            dismiss()
        }
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
        tvCancel.clickNoRepeat {
            action(1)
            dismiss()
        }

    }

}
