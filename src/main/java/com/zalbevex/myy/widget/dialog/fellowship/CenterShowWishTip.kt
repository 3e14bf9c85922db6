/*
 * Full-screen confirmation popup whose content depends on type: 0 shows the confirm button with
 * one background, and any other value hides it and uses another background. Confirm reports 0 and
 * cancel reports 1 through action, and both then dismiss. Tapping the root view dismisses without
 * a callback.
 */
package com.zalbevex.myy.widget.dialog.fellowship

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CenterShowWishTip(
    var mContext: Context,
    var type:Int,
    var action: (Int) -> Unit
) :
    FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_apply_fellow_ship
    }

    override fun onCreate() {
        super.onCreate()
        val ivShowBg = findViewById<ImageView>(R.id.ivShowBg)
        //取消
        val tvCancel = findViewById<View>(R.id.tvCancel)
        //确定
        val tvBtnSuc = findViewById<View>(R.id.tvBtnSuc)
        // Only type 0 exposes confirm; for other values the listener below is attached but the
        // hidden button cannot be tapped.
        if(type ==0 ){
            tvBtnSuc.visible()
            ivShowBg.setImageResource(R.drawable.ic_wish_delete_bro)
        }else{
            tvBtnSuc.gone()
            ivShowBg.setImageResource(R.drawable.ic_apply_fellow_ship)
        }
        tvBtnSuc.clickNoRepeat {
            action.invoke(0)
            dismiss()
        }
        val rootView = findViewById<View>(R.id.rootView)
        rootView.clickNoRepeat {
            dismiss()
        }
        tvCancel.clickNoRepeat {
            action.invoke(1)
            dismiss()
        }
    }
}
