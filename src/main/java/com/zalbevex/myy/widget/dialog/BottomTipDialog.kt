/*
 * Shows a bottom confirm popup with an optional title, a confirm button and a cancel button.
 * Labels and colors come from the constructor; btnSucColor and hintColor are color resource ids
 * resolved with ContextCompat.getColor, not ARGB values. Confirm runs action and then dismisses,
 * while cancel only dismisses.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

@SuppressLint("ViewConstructor")
class BottomTipDialog(
    context: Context,
    private var btnSucStr: String,
    private var titleHint: String? = "",
    private var btnSucColor: Int = R.color.colorRed,
    private var hintColor: Int = R.color.colorTextColor_999,
    private var cancelStr: String? = "取消",
    private var isShowLine: Boolean = false, //在弹框标题底下是否显示分割线
    private val action: () -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The divider under the title is gone unless isShowLine is true.
        if (isShowLine) {
            findViewById<View>(R.id.vvTitleHit).visible()
        } else {
            findViewById<View>(R.id.vvTitleHit).gone()
        }
        // Only the exact empty string hides the title; a null titleHint is not equal to "" and
        // takes the visible branch.
        if (titleHint == "") {
            findViewById<TextView>(R.id.tvTitleHit).gone()
        } else {
            findViewById<TextView>(R.id.tvTitleHit).visible()
            findViewById<TextView>(R.id.tvTitleHit).text = titleHint
        }
        // The color is applied even when the title is hidden.
        findViewById<TextView>(R.id.tvTitleHit).setTextColor(ContextCompat.getColor(context, hintColor))
        findViewById<TextView>(R.id.tvBtnSuc).setTextColor(ContextCompat.getColor(context, btnSucColor))
        findViewById<TextView>(R.id.tvBtnSuc).text = btnSucStr
        findViewById<TextView>(R.id.tvCancel).text = cancelStr
        findViewById<TextView>(R.id.tvBtnSuc).clickNoRepeat {
            action.invoke()
            dismiss()
        }
        // Cancel closes the popup without calling action.
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_tip
    }
}
