package com.zalbevex.myy.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * The square tabs' indicator: a filled rounded box behind the selected title that slides with
 * the pager; the caller sets its fill colour.
 */
public class WrapPagerIndicatorEx extends WrapPagerIndicator {

    public WrapPagerIndicatorEx(Context context) {
        super(context);
    }
}
