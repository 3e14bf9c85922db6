package com.cyleto.common.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyleto.common.widget.banner.indicator.base.IIndicator;

/**
 * A row of round sliders, one a page, with the current page's slider in the checked colour. Put
 * it in the layout next to the banner and hand it to the banner's setIndicatorView, which sets
 * its look. A single page shows nothing.
 */
public class IndicatorView extends View implements IIndicator {

    private int slideMode;
    private int sliderHeight;
    private int normalWidth;
    private int checkedWidth;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int pageSize;
    private int position;
    private float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        sliderHeight = dp8;
        normalWidth = dp8;
        checkedWidth = dp8;
    }

    @Override
    public void setIndicatorStyle(int slideMode, int sliderHeight, int normalWidth, int checkedWidth,
                                  int normalColor, int checkedColor) {
        this.slideMode = slideMode;
        this.sliderHeight = sliderHeight;
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        requestLayout();
        invalidate();
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    private int slotWidth() {
        return Math.max(normalWidth, checkedWidth);
    }

    /** The space between two sliders: one normal slider's width. */
    private int gap() {
        return normalWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageSize > 1 ? pageSize : 0;
        int width = count == 0 ? 0 : count * slotWidth() + (count - 1) * gap();
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        int slot = slotWidth();
        int gap = gap();
        int total = pageSize * slot + (pageSize - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            drawSlider(canvas, left + i * (slot + gap) + slot / 2f, centerY, normalWidth);
        }
        // On the last page (a looping banner going back to the first) the slider jumps.
        float checked = position;
        if (position + 1 < pageSize) {
            if (slideMode != 0) {
                checked = position + positionOffset;
            } else if (positionOffset > 0.5f) {
                checked = position + 1;
            }
        }
        paint.setColor(checkedColor);
        drawSlider(canvas, left + checked * (slot + gap) + slot / 2f, centerY, checkedWidth);
    }

    /** A slider: a pill as wide as width and at most as tall, so a square one is a dot. */
    private void drawSlider(Canvas canvas, float centerX, float centerY, int width) {
        float height = Math.min(sliderHeight, width);
        rect.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
    }
}
