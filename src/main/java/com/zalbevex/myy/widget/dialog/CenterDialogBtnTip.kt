/*
 * Full-screen tip popup whose title, optional message and two buttons are each shown or hidden by
 * constructor values. With the defaults, only the confirm button labelled "退出主页" shows and cancel
 * is hidden. Confirm runs the action and then closes, while cancel only closes. Whether a root tap
 * closes the popup depends on isShowCancel.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone

/**
 * 只有两种内容展示的提示框
 */
@SuppressLint("ViewConstructor")
class CenterDialogBtnTip(var mContext: Context, var title: String,// 标题
                         var cancelStr: String? = "取消",// 取消
                         var sucStr: String? = "退出主页",
                         var isShowSuc: Boolean = true,
                         var isShowCancel: Boolean = false,
                         var content: String = "",
                         var action: () -> Unit) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_user_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvCancel).text = cancelStr
        findViewById<TextView>(R.id.tvBtn).text = sucStr
        // The default empty content hides the message view. Any other text shows it, even if it is
        // only spaces.
        findViewById<TextView>(R.id.tvContent).visibleOrGone(content != "")
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvCancel).visibleOrGone(isShowCancel)
        findViewById<TextView>(R.id.tvBtn).visibleOrGone(isShowSuc)
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
        // vvTemp is visible only when both buttons are shown. For example, isShowSuc=true with
        // isShowCancel=false leaves it GONE.
        findViewById<TextView>(R.id.vvTemp).visibleOrGone(isShowSuc && isShowCancel)


        findViewById<View>(R.id.tvBtn).clickNoRepeat {
            action()
            dismiss()
        }
        // A root tap closes the popup only when the cancel button is enabled, so with the default
        // flags a root tap leaves it open.
        findViewById<View>(R.id.rootView).clickNoRepeat {
            if (isShowCancel) {
                dismiss()
            }
        }
    }
}
