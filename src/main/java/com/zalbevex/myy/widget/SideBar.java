/*
 * Draws a vertical list of index entries and turns touches on them into entry callbacks.
 * itemHeight and top hold the layout math shared by drawing and hit testing, so both agree on
 * where each entry sits. mChoose, the highlighted index, is set both by touches and by
 * setScrollPos, and onDraw paints whichever index it holds. With no entries nothing is drawn and
 * touches go unhandled.
 */
package com.zalbevex.myy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index bar beside a list: the entries of setIndexText, one under the other, centred in
 * the bar's height. Touching or sliding over an entry reports it to the listener; setScrollPos
 * highlights the entry of the list's current position.
 */
public class SideBar extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String s);
    }

    private final List<String> mIndexText = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemMaxHeight;
    private OnTouchLetterChangedListener mListener;
    /**
     * -1 means nothing is highlighted; any index outside the list highlights nothing either.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mItemMaxHeight = 20 * density;
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    /** Replaces the entries; null clears them. */
    public void setIndexText(List<String> indexText) {
        mIndexText.clear();
        if (indexText != null) {
            mIndexText.addAll(indexText);
        }
        // A highlight past the new end would point at no entry, so it is dropped.
        if (mChoose >= mIndexText.size()) {
            mChoose = -1;
        }
        invalidate();
    }

    /** Highlights the entry at pos. */
    public void setScrollPos(int pos) {
        // pos is not range-checked; the view redraws only when the highlight moves.
        if (mChoose != pos) {
            mChoose = pos;
            invalidate();
        }
    }

    private float itemHeight() {
        int count = mIndexText.size();
        if (count == 0) {
            return 0;
        }
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Rows share the padded height, capped at 20dp: at density 3 with 600px free, 26 entries
        // get about 23px each, while 5 entries get the 60px cap.
        return Math.min(mItemMaxHeight, available / (float) count);
    }

    private float top() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the block of rows: 5 rows of 60px in 600px start 150px below the top padding.
        return getPaddingTop() + (available - itemHeight() * mIndexText.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float top = top();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Font top is negative and bottom positive, so this centres the glyph box in the row: top
        // -12, bottom 3 and a 60px row give a baseline 34.5px down.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < mIndexText.size(); i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? 0xFF333333 : 0xFF999999);
            mPaint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(mIndexText.get(i), x, top + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int index = (int) ((event.getY() - top()) / itemHeight);
                // Touches above or below the block clamp to the first or last entry.
                index = Math.max(0, Math.min(mIndexText.size() - 1, index));
                // A down always reports its entry, a move only when it reaches another one, so
                // sliding within one row calls the listener once.
                if (index != mChoose || event.getAction() == MotionEvent.ACTION_DOWN) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onTouchLetterChanged(mIndexText.get(index));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
