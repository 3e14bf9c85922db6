/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.simple.SimpleComponent): base of header/footer views; does nothing by itself. */
package io.rong.imkit.widget.refresh.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import io.rong.imkit.widget.refresh.api.RefreshComponent;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;

/**
 * Header/footer base that is its own view, ignores moves and state changes, and gives 0 from
 * onFinish and false from setNoMoreData.
 */
public class SimpleComponent extends RelativeLayout implements RefreshComponent {

    public SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** No "no more data" look of its own. */
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
