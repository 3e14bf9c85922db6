/** Stand-in for XPopup (com.lxj.xpopup): confirm button callback of ConfirmPopupView. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
