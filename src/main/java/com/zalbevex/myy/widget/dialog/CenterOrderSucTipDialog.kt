/*
 * Full-screen popup whose content comes entirely from its layout. Its one button runs the action
 * callback and then dismisses the popup. No other view gets a click handler here.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class CenterOrderSucTipDialog(
    var mContext: Context,
    var action: () -> Unit
) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_order_suc_tip
    }

    override fun onCreate() {
        super.onCreate()
        val tvBtnSuc = findViewById<View>(R.id.tvBtnSuc)
        tvBtnSuc.clickNoRepeat {
            action()
            dismiss()
        }
    }

}
