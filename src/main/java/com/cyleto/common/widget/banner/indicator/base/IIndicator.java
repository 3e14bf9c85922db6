package com.cyleto.common.widget.banner.indicator.base;

/**
 * A page indicator that a {@link com.cyleto.common.widget.banner.bannerview.BannerViewPager}
 * drives: implemented by a View placed in the layout, handed to the banner with
 * setIndicatorView. Positions are real page indexes (0 to pageSize - 1), also when the banner
 * loops.
 */
public interface IIndicator {

    /**
     * The look of the sliders, in px and colours. slideMode 0 moves the checked slider from page
     * to page; any other mode slides it along with the swipe.
     */
    void setIndicatorStyle(int slideMode, int sliderHeight, int normalWidth, int checkedWidth,
                           int normalColor, int checkedColor);

    /** How many pages there are. */
    void setPageSize(int pageSize);

    /** The banner shows page position, moved by positionOffset (0 to 1) towards the next page. */
    void onPageScrolled(int position, float positionOffset);
}
