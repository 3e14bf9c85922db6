/*
 * Draws matched search text in a colour resource resolved through the application context and
 * fake-bolds it, on top of StyleSpan's own style.
 */
package com.zalbevex.myy.widget

import android.text.TextPaint
import android.text.style.StyleSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.zalbevex.myy.R
import com.cyleto.common.base.appContext

class SearchStyleSpan(style: Int, @ColorRes var color: Int = R.color.colorPink) : StyleSpan(style) {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(appContext, color)
        ds.isFakeBoldText = true
        super.updateDrawState(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        // Fake bold is set when measuring too, so the measured width matches the bolded text as
        // drawn.
        paint.isFakeBoldText = true
        super.updateMeasureState(paint)
    }
}
