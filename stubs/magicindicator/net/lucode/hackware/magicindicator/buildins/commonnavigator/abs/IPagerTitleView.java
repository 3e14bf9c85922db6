/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of CommonNavigator; told how selected it is. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this title; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager moves towards this title; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
