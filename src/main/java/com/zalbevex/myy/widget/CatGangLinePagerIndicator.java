package com.zalbevex.myy.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalbevex.myy.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The cat gang tabs' indicator: a thick rounded yellow bar under the lower part of the selected
 * title, like a highlighter stroke; the callers set its mode, height, radius and offset.
 */
public class CatGangLinePagerIndicator extends LinePagerIndicator {

    public CatGangLinePagerIndicator(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.colorYellow));
    }
}
