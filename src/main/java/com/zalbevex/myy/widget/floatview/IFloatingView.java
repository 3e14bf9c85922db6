/*
 * Declares a chainable API for a floating magnet view: set its content, layout params and
 * listener, show or remove it, and attach or detach it from a frame layout or an activity.
 */
package com.zalbevex.myy.widget.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView customView(int resource);

    FloatingView customView(FloatingMagnetView view);

    FloatingMagnetView getView();

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView listener(MagnetViewListener magnetViewListener);

    FloatingView show(FloatViewBean viewBean);

    FloatingView remove();

    FloatingView attach(FrameLayout frameLayout);

    FloatingView detach(FrameLayout frameLayout);

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);
}
