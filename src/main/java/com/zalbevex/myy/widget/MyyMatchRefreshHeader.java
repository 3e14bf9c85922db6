/*
 * Pull-to-refresh header view that inflates its own layout into itself and changes its label text
 * as the refresh layout reports state changes. The two shorter constructors both pass through to
 * the three-argument one, so the label reference is always set before any state callback reads it.
 */
package com.zalbevex.myy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.simple.SimpleComponent;

public class MyyMatchRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Label taken from the inflated layout; assigned once during construction and rewritten on
     * each handled state change.
     */
    TextView tvShow;

    public MyyMatchRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public MyyMatchRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyyMatchRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Adds the layout as children of this view; this has to come before findViewById, or the
        // label lookup finds nothing.
        inflate(context, R.layout.myy_match_refresh_header, this);
        tvShow = findViewById(R.id.tvCenterShow);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Hands the result straight from the base class back to the refresh layout.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Only None, PullDownToRefresh and Refreshing change the text; any other state leaves the
        // last text shown. None and PullDownToRefresh share one text, so going back to idle clears
        // the loading text.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvShow.setText("松开更新列表");
                break;
            case Refreshing:
                tvShow.setText("数据加载中.....");
                break;
        }

    }
}
