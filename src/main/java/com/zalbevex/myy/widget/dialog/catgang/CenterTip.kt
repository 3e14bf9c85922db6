/*
 * Shows a full-screen tip popup with a title, optional content and up to two buttons, filling all
 * its views in onCreate from the constructor values. The confirm button runs the caller's action
 * and then dismisses. The cancel button only dismisses. Tapping the root view dismisses only while
 * the cancel button is shown, so a dialog without cancel stays open on such taps.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone

class CenterTip(
    var mContext: Context,
    var title: String,
    var content: String,
    var sucStr: String = "退出主页",
    var cancelStr: String? = "取消",
    var isShowCancel: Boolean = true, var isShowSuc: Boolean = true, var action: () -> Unit
) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_center_h_btn_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvBtn).text = sucStr
        findViewById<TextView>(R.id.tvCancel).text = cancelStr
        findViewById<View>(R.id.tvCancel).visibleOrGone(isShowCancel)
        findViewById<View>(R.id.tvBtn).visibleOrGone(isShowSuc)
        // The content view is hidden only for an exactly empty string; the title has no such
        // check.
        findViewById<View>(R.id.tvContent).visibleOrGone(content != "")
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.tvBtn).clickNoRepeat {
            // action runs before dismiss, so it executes while the popup is still showing.
            action()
            dismiss()
        }
        findViewById<View>(R.id.rootView).clickNoRepeat {
            if (isShowCancel) dismiss()
        }
    }
}
