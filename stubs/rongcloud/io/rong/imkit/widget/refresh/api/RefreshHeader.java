/** Stand-in for RongCloud IMKit's refresh widget (io.rong.imkit.widget.refresh.api.RefreshHeader): the pull-down view. */
package io.rong.imkit.widget.refresh.api;

public interface RefreshHeader extends RefreshComponent {
}
