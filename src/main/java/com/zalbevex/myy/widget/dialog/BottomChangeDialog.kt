/*
 * Shows a bottom sheet with two choices: tapping tvSave reports 0 and tapping tvSelectMessagePos
 * reports 1, and each tap then dismisses the dialog. tvSave and vvSave are made visible only when
 * isTwo is true; otherwise they keep whatever visibility the layout gives them.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible

class BottomChangeDialog(
    context: Context,
    private val isTwo: Boolean = true,
    private val action: (i:Int) -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        if(isTwo){
            findViewById<View>(R.id.tvSave).visible()
            findViewById<View>(R.id.vvSave).visible()
        }
        findViewById<View>(R.id.tvSave)
            .clickNoRepeat {
                action.invoke(0)
                dismiss() }
        findViewById<View>(R.id.tvSelectMessagePos)
            .clickNoRepeat {
                action.invoke(1)
                dismiss() }
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_two_item
}
