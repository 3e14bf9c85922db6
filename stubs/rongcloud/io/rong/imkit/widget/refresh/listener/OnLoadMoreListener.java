/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.listener.OnLoadMoreListener). */
package io.rong.imkit.widget.refresh.listener;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
