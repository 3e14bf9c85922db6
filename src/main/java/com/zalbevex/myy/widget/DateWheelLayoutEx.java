package com.zalbevex.myy.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * The app's year / month / day wheel (birthday and date pickers), used from layouts.
 */
public class DateWheelLayoutEx extends DateWheelLayout {

    public DateWheelLayoutEx(Context context) {
        super(context);
    }

    public DateWheelLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
