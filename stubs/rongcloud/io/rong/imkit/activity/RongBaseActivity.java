/** Stand-in for RongCloud IMKit (io.rong.imkit.activity.RongBaseActivity): an activity with the kit's title bar above its content. */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.rong.imkit.widget.TitleBar;

public class RongBaseActivity extends AppCompatActivity {
    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = new TitleBar(this);
        mTitleBar.setOnBackClickListener(v -> onBackPressed());
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, content, true);
        setContentView(content);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mTitleBar.getParent() != null) ((ViewGroup) mTitleBar.getParent()).removeView(mTitleBar);
        root.addView(mTitleBar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** Colours the status bar (dark icons on a light colour). */
    public void initStatusBar(int colorResId) {
        int color = ContextCompat.getColor(this, colorResId);
        getWindow().setStatusBarColor(color);
        boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
