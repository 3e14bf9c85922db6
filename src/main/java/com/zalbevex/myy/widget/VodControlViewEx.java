/*
 * Video control bar that keeps the base control view's behaviour but hides its fullscreen button.
 * Each constructor calls init only after the base constructor has built the view that holds the
 * fullscreen id.
 */
package com.zalbevex.myy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

import xyz.doikki.videocontroller.component.VodControlView;

public class VodControlViewEx extends VodControlView {
    public VodControlViewEx(@NonNull Context context) {
        super(context);

        init();
    }

    public VodControlViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public VodControlViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the bar keeps its
        // layout.
        findViewById(R.id.fullscreen).setVisibility(INVISIBLE);
    }
}
