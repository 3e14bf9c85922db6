/*
 * Image viewer popup that only supplies its own layout and keeps the constructor context in a
 * public field.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import com.zalbevex.myy.R
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class ShowImageCustomDialog(mContext: Context) : ImageViewerPopupView(mContext),
    OnSrcViewUpdateListener {
    var mContext: Context

    init {
        this.mContext = mContext;
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_show_image;
    }

    /**
     * The body is empty, so a position change does not update any source view here.
     */
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {

    }
}
