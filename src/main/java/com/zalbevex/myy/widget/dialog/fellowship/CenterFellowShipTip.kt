/*
 * Shows a full-screen tip whose background and confirm button depend on type, and reports the
 * user's choice through action, with 0 for confirm and 1 for cancel. Tapping the root view only
 * closes the tip and does not call action.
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

class CenterFellowShipTip(
    var mContext: Context,
    var type: Int,
    var action: (Int) -> Unit
) :
    FullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        val ivShowBg = findViewById<ImageView>(R.id.ivShowBg)
        val tvCancel = findViewById<View>(R.id.tvCancel)
        val tvBtnSuc = findViewById<View>(R.id.tvBtnSuc)
        // Type 0 and any value other than 1 show the confirm button, each with its own background.
        // Type 1 hides the button, which leaves cancel and the root tap as the only exits.
        when(type){
            0 -> {
                tvBtnSuc.visible()
                ivShowBg.setImageResource(R.drawable.ic_fellow_ship_dialog_tip_suc_bg)
            }
            1 -> {
                tvBtnSuc.gone()
                ivShowBg.setImageResource(R.drawable.ic_fellow_ship_dialog_tip_bg)
            }
            else -> {
                tvBtnSuc.visible()
                ivShowBg.setImageResource(R.drawable.ic_fellow_ship_dialog_tip_change_bg)
            }
        }

        // This is the same view as tvBtnSuc, looked up again by id.
        findViewById<View>(R.id.tvBtnSuc).clickNoRepeat {
            action.invoke(0)
            dismiss()
        }
        // Closing here calls no action, so the caller gets no result for this exit.
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
        tvCancel.clickNoRepeat {
            action.invoke(1)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_apply_fellow_ship
    }

}
