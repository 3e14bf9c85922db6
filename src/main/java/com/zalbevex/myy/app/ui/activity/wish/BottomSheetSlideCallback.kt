package com.zalbevex.myy.app.ui.activity.wish

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyleto.common.ext.view.visibleOrInvisible

/**
 * Shows the title bar only when the bottom sheet is fully expanded, the content otherwise.
 */
class BottomSheetSlideCallback(private val activity: WishOrCatDetailActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Exact 1f comparison: any partial offset, even 0.99, shows the content instead.
        activity.mDatabind.layoutShowTitle.visibleOrInvisible(slideOffset == 1f)
        // Always the opposite of the title, so exactly one of the two shows.
        activity.mDatabind.layoutShowContent.visibleOrInvisible(slideOffset != 1f)
    }

    /**
     * State changes are ignored; only the slide offset drives visibility.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
}
