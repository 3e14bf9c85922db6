/*
 * Pull-down refresh header whose only job is to change one label as the refresh layout moves
 * through its states. The layout calls onStateChanged on each transition and onFinish when loading
 * ends. onStateChanged calls SimpleComponent first and onFinish calls it last, so the base
 * handling still runs.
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

/**
 * The lists' pull-down header: one centred text following the refresh state. It shares the
 * match header's layout.
 */
public class MyyRefreshHeader extends SimpleComponent implements RefreshHeader {

    TextView tvShow;

    public MyyRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public MyyRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyyRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.myy_match_refresh_header, this);
        tvShow = findViewById(R.id.tvCenterShow);
        tvShow.setText("下拉刷新");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The result text stays until the next state change replaces it; the value returned is
        // whatever SimpleComponent returns.
        tvShow.setText(success ? "刷新完成" : "刷新失败");
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // States not listed leave the label as it was; None puts back the pull prompt so the next
        // pull starts with it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvShow.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tvShow.setText("释放立即刷新");
                break;
            case Refreshing:
                tvShow.setText("正在刷新...");
                break;
        }
    }
}
