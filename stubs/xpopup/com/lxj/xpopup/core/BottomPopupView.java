/** Stand-in for XPopup (com.lxj.xpopup): a popup whose view sits at the bottom of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        return CenterPopupView.withGravity(impl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
