/*
 * An attached popup offers three filter choices. Each click passes its code to action (0 for
 * tvAddCreateCatGang, 1 for tvMeCatGang, 2 for tvAllCatGang) and then closes the popup.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.content.Context
import android.view.View

import com.zalbevex.myy.R
import com.lxj.xpopup.core.AttachPopupView
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 类描述   筛选类型
 */
class CatGangPopTopDialog(var mContext: Context, var action:(Int)->Unit) :
    AttachPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvAddCreateCatGang).clickNoRepeat {
            action(0)
            dismiss()
        }
        findViewById<View>(R.id.tvMeCatGang).clickNoRepeat {
            action(1)
            dismiss()
        }
        findViewById<View>(R.id.tvAllCatGang).clickNoRepeat {
            action(2)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filter_cat_gang_pop
    }
}
