/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.api.RefreshFooter): the pull-up (load more) view. */
package io.rong.imkit.widget.refresh.api;

public interface RefreshFooter extends RefreshComponent {
    /** Shows (or stops showing) that there is nothing more to load; true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
