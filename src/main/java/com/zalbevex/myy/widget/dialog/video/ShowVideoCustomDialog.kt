/*
 * Shows a video in a popup built on VideoViewerPopupView, with its own layout and a back view that
 * dismisses it.
 */
package com.zalbevex.myy.widget.dialog.video

import android.content.Context
import android.view.View
import com.zalbevex.myy.R
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 展示视频 Dialog
 */
class ShowVideoCustomDialog(
    var mContext: Context,
    var url: String,
) : VideoViewerPopupView(mContext),
    OnSrcViewUpdateListener {


    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate(), so the layout is already inflated and ivBack can be
        // found.
        findViewById<View>(R.id.ivBack).clickNoRepeat {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_show_video




    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
    }

}
