/*
 * Shows a full-screen popup whose layout depends on type and reports the user's choice to the
 * caller through action before it closes itself. onCreate picks the variant once: type 0 shows the
 * cancel button and the short background, and any other type shows the entry row titled with
 * nickName and the long background. Each button sends a fixed code to action and then dismisses.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CenterShowCatDetailDialog(
    var mContext: Context,
    var type: Int = 0,
    var nickName: String = "",
    var action: (Int) -> Unit
) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_in_cat_detail
    }

    override fun onCreate() {
        super.onCreate()
        val layoutCenterView = findViewById<View>(R.id.layoutCenterView)
        val tvCancel = findViewById<View>(R.id.tvCancel)
        val layoutBro = findViewById<View>(R.id.layoutBro)

        if (type==0){
            tvCancel.visible()
            layoutBro.gone()
            layoutCenterView.setBackgroundResource(R.drawable.ic_me_not_cat_bg)
        }else{
            tvCancel.gone()
            layoutBro.visible()
            findViewById<TextView>(R.id.tvBro).text = "进入${nickName}的猫屋"
            layoutCenterView.setBackgroundResource(R.drawable.ic_me_not_cat_bg_long)
        }

        // Sends 0, and action runs before dismiss is called.
        findViewById<View>(R.id.tvBtnSuc).clickNoRepeat {
            action.invoke(0)
            dismiss()
        }

        // Closes without calling action, so the caller gets no code on this path.
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }

        // Sends 1; this row is visible only when type is not 0.
        layoutBro.clickNoRepeat {
            action.invoke(1)
            dismiss()
        }

        // Sends 2; this button is visible only when type is 0.
        tvCancel.clickNoRepeat {
            action.invoke(2)
            dismiss()
        }


    }


}
