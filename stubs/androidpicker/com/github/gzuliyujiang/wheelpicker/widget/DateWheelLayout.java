/**
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): a year / month / day picker made
 * of three NumberPicker wheels side by side, kept inside setRange(start, end). Sizes are pixels.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private int dateMode;
    private DateFormatter dateFormatter;
    private OnDateSelectedListener onDateSelectedListener;
    private int indicatorColor;
    private int itemSpace;
    private int visibleItemCount = 3;
    private int textSize;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        setRange(DateEntity.target(year - 100, 1, 1), DateEntity.target(year + 100, 12, 31));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            update(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        update(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setDefaultValue(DateEntity value) {
        update(value.getYear(), value.getMonth(), value.getDay());
    }

    /** Sets each wheel's range from the start/end dates and the chosen year and month, keeping the date inside. */
    private void update(int year, int month, int day) {
        year = clamp(year, startValue.getYear(), endValue.getYear());
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = year == endValue.getYear() && month == endValue.getMonth()
                ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        fill(yearWheel, startValue.getYear(), endValue.getYear(), year, 0);
        fill(monthWheel, minMonth, maxMonth, month, 1);
        fill(dayWheel, minDay, maxDay, day, 2);
    }

    private void fill(NumberPicker wheel, int min, int max, int value, int kind) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            int n = min + i;
            labels[i] = dateFormatter == null ? String.valueOf(n)
                    : kind == 0 ? dateFormatter.formatYear(n) : kind == 1 ? dateFormatter.formatMonth(n) : dateFormatter.formatDay(n);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        update(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    /** 0 = year, month and day (the only mode the app uses). */
    public int getDateMode() {
        return dateMode;
    }

    /**
     * The mode is only stored and no wheel is hidden, unlike AndroidPicker, where the other modes
     * drop the year or the day wheel.
     */
    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    /** Colour of the lines around the selected row; a transparent colour hides them. */
    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // This only shows or hides NumberPicker's divider lines, and only on API 29 and above; the
        // colour itself is never drawn, unlike AndroidPicker, whose indicator lines take it.
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels()) {
                wheel.setSelectionDividerHeight(Color.alpha(indicatorColor) == 0 ? 0 : 2);
            }
        }
    }

    /** Space between rows: each wheel is made visibleItemCount rows of this height. */
    public int getItemSpace() {
        return itemSpace;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        sizeWheels();
    }

    /** NumberPicker always shows three rows; the count sets the wheel height with itemSpace. */
    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        sizeWheels();
    }

    private void sizeWheels() {
        if (itemSpace <= 0) return;
        for (NumberPicker wheel : wheels()) {
            wheel.getLayoutParams().height = itemSpace * visibleItemCount;
            wheel.requestLayout();
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        setTextSize((float) textSize);
    }

    public void setTextSize(float textSize) {
        this.textSize = (int) textSize;
        // Below API 29 the size is only stored and the wheel rows keep the system size;
        // AndroidPicker's wheels take the size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels()) wheel.setTextSize(textSize);
        }
        applyColors();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyColors();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        applyColors();
    }

    /** The wheel rows take textColor; the selected row (the wheel's own text field) takes selectedTextColor. */
    private void applyColors() {
        for (NumberPicker wheel : wheels()) {
            if (Build.VERSION.SDK_INT >= 29) wheel.setTextColor(textColor);
            for (int i = 0; i < wheel.getChildCount(); i++) {
                View child = wheel.getChildAt(i);
                if (child instanceof EditText) ((EditText) child).setTextColor(selectedTextColor);
            }
            wheel.invalidate();
        }
    }

    private NumberPicker[] wheels() {
        return new NumberPicker[]{yearWheel, monthWheel, dayWheel};
    }
}
