/** Stand-in for XPopup (com.lxj.xpopup): tap on an image viewer page (the app's modified copy had it; without one a tap dismisses). */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerClickListener {
    void onClick(BasePopupView popupView, int position);
}
