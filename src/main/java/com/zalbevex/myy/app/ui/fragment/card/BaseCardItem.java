/*
 * Abstract card item that keeps the Context it was built with and public, per-item swipe, dismiss
 * and rotation settings, and leaves creating the card's view to subclasses.
 */
package com.zalbevex.myy.app.ui.fragment.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCardItem {
    protected Context mContext;

    public BaseCardItem(Context context) {
        this.mContext = context;
    }

    //设置滑动的方向
    public boolean fastDismissAllowed = true;
    // LEFT | RIGHT | UP | DOWN
    public int swipeDir = 15;

    // LEFT | RIGHT | UP | DOWN
    public int dismissDir = 15;

    //设置卡片的位移角度
    public int maxRotation = 8;

    public abstract View getView(View contentView, ViewGroup parent);
}
