/** Stand-in for XPopup (com.lxj.xpopup): the popup animations the app names (kept as an option; the stand-in shows popups without animation). */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromBottom,
    ScaleAlphaFromCenter
}
