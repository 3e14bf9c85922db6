package com.zalbevex.myy.widget.book.flip;

public interface FlipOver {

    /**
     * Implementations supply the page count and build the page shown at an index and size.
     */
    interface PageProvider {

        // Get total pages count
        int getPageCount();

        // Update the page at the specified index, then return the updated page
        FlipOverPage updatePage(int index, int width, int height);

    }

    interface OnPageFlipListener {
        void onFlipStart();
        void onPageClick();
    }

    void setOnPageFlipListener(OnPageFlipListener listener);

    void setPageProvider(PageProvider provider);

}
