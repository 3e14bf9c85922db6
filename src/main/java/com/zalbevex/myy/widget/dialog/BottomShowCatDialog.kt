/*
 * Shows a bottom popup whose text is drawn in a font from the app's assets, with one button that
 * runs action and then closes the popup via smartDismiss.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class BottomShowCatDialog(
    context: Context,
    private val action: () -> Unit
) : BottomPopupView(context) {

    /**
     * Loaded from assets when the dialog object is constructed, before onCreate, and once per
     * instance; if the asset is missing, createFromAsset throws during construction.
     */
    var typeFace: Typeface = Typeface.createFromAsset(appContext.assets, "cat_id_card.TTF")

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCatIdCard).typeface = typeFace
        findViewById<View>(R.id.layoutBtnAddCat).clickNoRepeat {
            // The callback runs before the popup starts closing.
            action.invoke()
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_show_cat
    }
}
