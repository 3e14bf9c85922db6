/*
 * Shows a bottom sheet for picking a map app for navigation. Each row appears only when its app is
 * installed. A tap passes the row's index to the action callback and closes the sheet.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import com.zalbevex.myy.R
import com.zalbevex.myy.app.util.MapUtil
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible

/**
 * 底部ActionSheet dialog
 */
class NavMapDialog(context: Context, private val action: (Int) -> Unit) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Each check can only make its text row and its vv companion view visible; when the app is
        // missing, those views keep whatever visibility the layout gives them.
        if (MapUtil.isGdMapInstalled()) {
            findViewById<View>(R.id.tvAMap).visible()
            findViewById<View>(R.id.vvAMap).visible()
        }
        if (MapUtil.isBaiduMapInstalled()) {
            findViewById<View>(R.id.tvBaiduMap).visible()
            findViewById<View>(R.id.vvBaiduMap).visible()
        }
        if (MapUtil.isTencentMapInstalled()) {
            findViewById<View>(R.id.tvTencentMap).visible()
            findViewById<View>(R.id.vvTencentMap).visible()
        }

        // Listeners are attached whether or not the row was shown. The three rows report 0, 1 and
        // 2 in this order, and the sheet is dismissed after the callback returns.
        findViewById<View>(R.id.tvAMap).clickNoRepeat {
            this.action.invoke(0)
            dismiss()
        }
        findViewById<View>(R.id.tvBaiduMap).clickNoRepeat {
            this.action.invoke(1)
            dismiss()
        }
        findViewById<View>(R.id.tvTencentMap).clickNoRepeat {
            this.action.invoke(2)
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nav_map
    }
}
