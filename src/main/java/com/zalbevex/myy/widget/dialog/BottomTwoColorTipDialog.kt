/*
 * Shows a bottom sheet with two choices and a cancel row, the second choice drawn in red. Picking
 * the first choice passes 0 to the callback and picking the second passes 1, then the sheet
 * closes. Cancel closes the sheet without calling the callback.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible

/**
 * The callback receives only 0 or 1, never a value for cancel.
 */
class BottomTwoColorTipDialog(
    context: Context, private val item1: String,
    private val item2: String,
    private val action: (Int) -> Unit
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_two_item
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSave).text = item1
        findViewById<TextView>(R.id.tvSelectMessagePos)?.apply {
            text = item2
            setTextColor(ContextCompat.getColor(appContext, R.color.colorRed))
        }
        // The first row and the vvSave view are made visible here, so the layout's own visibility
        // for them does not decide what appears.
        findViewById<View>(R.id.tvSave).visible()
        findViewById<View>(R.id.vvSave).visible()
        // The callback runs before dismiss, while the popup is still attached.
        findViewById<View>(R.id.tvSave).clickNoRepeat {
            action.invoke(0)
            dismiss()
        }
        findViewById<View>(R.id.tvSelectMessagePos).clickNoRepeat {
            action.invoke(1)
            dismiss()
        }
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }

    }
}
