/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.api.RefreshComponent): a header or footer view. */
package io.rong.imkit.widget.refresh.api;

import android.view.View;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public interface RefreshComponent {
    View getView();

    /** Called while pulled; percent = offset / height (1 = far enough to release). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Refreshing or loading ended; returns how long (ms) to keep showing before collapsing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
