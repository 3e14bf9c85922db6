/*
 * Shows a bottom sheet with two plain-coloured choices and a cancel row. It reuses the two-item
 * layout, and the first and second rows report 0 and 1 to the callback before closing. Cancel only
 * closes the sheet.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible

class BottomTwoTipDialog(context: Context, private val item1: String, private val item2: String, private val action: (Int) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_two_item
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSave).text = item1
        findViewById<TextView>(R.id.tvSelectMessagePos).text = item2
        // The first row and the vvSave view are forced visible regardless of the layout's default.
        findViewById<View>(R.id.tvSave).visible()
        findViewById<View>(R.id.vvSave).visible()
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
