/*
 * Base for swipeable card items. It holds a context and per-card swipe settings, and subclasses
 * build the card view in getView, which may reuse convertView.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础的卡片Item
 */
public abstract class BaseCardItem {

    /**
     * Set once by the constructor and left for subclasses to inflate views with.
     */
    protected Context mContext;

    /*
     * 以下属性为设置属性，跟布局无直接关系
     */

    /**
     * 是否允许快速消失
     */
    public boolean fastDismissAllowed = true;

    /**
     * 侧滑方向
     */
    public int swipeDir = 15;

    /**
     * 飞出方向
     */
    public int dismissDir = 15;

    /**
     * 最大偏移角度
     */
    public int maxRotation = 12;

    public BaseCardItem(Context context){
        this.mContext = context;
    }

    /**
     * 实现绘制方法
     */
    public abstract View getView(View convertView, ViewGroup parent);
}
