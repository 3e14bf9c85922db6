/** Stand-in for XPopup (com.lxj.xpopup): a popup placed just under the Builder's atView, shifted right by offsetX. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        FrameLayout.LayoutParams params = CenterPopupView.withGravity(impl, Gravity.TOP | Gravity.START);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] at = new int[2];
            int[] self = new int[2];
            atView.getLocationInWindow(at);
            getLocationInWindow(self);
            params.leftMargin = at[0] - self[0] + popupInfo.offsetX;
            // Always below atView, unlike XPopup, which opens above it when there is too little
            // room below.
            params.topMargin = at[1] - self[1] + atView.getHeight();
        }
        return params;
    }
}
