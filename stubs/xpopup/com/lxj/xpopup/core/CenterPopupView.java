/** Stand-in for XPopup (com.lxj.xpopup): a popup whose view sits in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Centers the view at its own size and appears at once in this stub, unlike XPopup, which animates
 * it in.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        return withGravity(impl, Gravity.CENTER);
    }

    static FrameLayout.LayoutParams withGravity(View impl, int gravity) {
        ViewGroup.LayoutParams given = impl.getLayoutParams();
        FrameLayout.LayoutParams params = given instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given)
                : given != null ? new FrameLayout.LayoutParams(given)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        return params;
    }
}
