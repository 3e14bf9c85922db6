/*
 * Shows a full-screen popup with a title, a message and two labelled buttons. The texts come from
 * the constructor values and are filled in onCreate, which the base popup runs after inflating the
 * layout named by getImplLayoutId. Each button reports the choice through the single action
 * callback and then closes the popup.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class CenterColorBtnTipDialog(
    var mContext: Context, var title: String, var content: String, //提示框内容
    var sucBtn: String,//提示框确认按钮文字
    var cancelBtn: String,//提示框取消按钮文字
    var action: (Int) -> Unit) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_color_btn_tip
    }

    override fun onCreate() {
        super.onCreate()

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvBtnSuc = findViewById<TextView>(R.id.tvBtnSuc)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        tvBtnSuc.text = sucBtn
        tvCancel.text = cancelBtn

        // The callback runs before dismiss. It gets 0 for the confirm button and 1 for cancel.
        tvBtnSuc.clickNoRepeat {
            action(0)
            dismiss()
        }


        tvCancel.clickNoRepeat {
            action(1)
            dismiss()
        }

        //弹窗内容区域点击
        findViewById<View>(R.id.rootView).clickNoRepeat {

        }

    }
}
