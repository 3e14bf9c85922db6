/*
 * Keeps a clear icon in the end slot of an EditText that appears only while the field is focused
 * and holds text. The icon is picked and sized once in init. setClearIconVisible then swaps it in
 * and out of the right compound slot whenever focus or text changes. A tap released over that slot
 * empties the text, and that text change hides the icon again.
 */
package com.zalbevex.myy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalbevex.myy.R;

/**
 * An edit text with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties it. The icon is the layout's drawableEnd, or a gray cross when there is none.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the end slot in the relative array and the right slot in the absolute one, so
        // a layout using either drawableEnd or drawableRight supplies the icon.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getCompoundDrawables()[2];
        }
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_switch_close_gray);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables does not size drawables, so these bounds are what gets drawn:
            // at most 1.2 times the text size, e.g. 40px text gives 48px, a 64px icon shrinks to
            // 48 and one without intrinsic size gets 48.
            int size = (int) (getTextSize() * 1.2f);
            int width = mClearDrawable.getIntrinsicWidth() > 0 ? Math.min(mClearDrawable.getIntrinsicWidth(), size) : size;
            int height = mClearDrawable.getIntrinsicHeight() > 0 ? Math.min(mClearDrawable.getIntrinsicHeight(), size) : size;
            mClearDrawable.setBounds(0, 0, width, height);
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is filled only while the icon is visible, so a hidden icon never clears
        // the text; the hit area runs from the icon's left edge to the inner edge of the right
        // padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconStart = getWidth() - getTotalPaddingRight();
            boolean touchable = event.getX() > iconStart && event.getX() < getWidth() - getPaddingRight();
            if (touchable) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.hasFocus = focused;
        Editable text = getText();
        setClearIconVisible(focused && text != null && text.length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Only while focused, so text set from code on an unfocused field leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
