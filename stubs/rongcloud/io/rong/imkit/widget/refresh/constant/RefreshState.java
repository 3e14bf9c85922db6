/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.constant.RefreshState): states of a refresh layout. */
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
