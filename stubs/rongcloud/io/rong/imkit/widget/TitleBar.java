/** Stand-in for RongCloud IMKit (io.rong.imkit.widget.TitleBar): back button, title and right button, built in code. */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleBar(Context context) {
        super(context);
        int h = dp(48);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        setBackgroundColor(Color.WHITE);
        left = text(context, "返回", 15);
        left.setCompoundDrawablePadding(dp(4));
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h, Gravity.START | Gravity.CENTER_VERTICAL));
        title = text(context, "", 17);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxWidth(dp(220));
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h, Gravity.CENTER));
        right = text(context, "···", 20);
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private TextView text(Context context, String s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getLeftView() {
        return left;
    }

    public View getRightView() {
        return right;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnBackClickListener(OnClickListener l) {
        left.setOnClickListener(l);
    }

    public void setOnRightIconClickListener(OnClickListener l) {
        right.setOnClickListener(l);
    }
}
