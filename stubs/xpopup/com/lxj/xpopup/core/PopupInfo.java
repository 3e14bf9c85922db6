/** Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder gives a popup. */
package com.lxj.xpopup.core;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean hasShadowBg = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    // Kept as given: the stand-in shows and hides without animation or drag.
    public int animationDuration = -1;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
    public boolean isLightStatusBar = false;
    /** AttachPopupView: the view it opens under, shifted right by offsetX pixels. */
    public View atView;
    public int offsetX = 0;
}
