package com.zalbevex.myy.widget.floatview;

/**
 * 事件回调接口
 */
public interface MagnetViewListener {
    /**
     * remove
     *
     * @param magnetView
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * click event
     *
     * @param magnetView
     */
    void onClick(FloatingMagnetView magnetView);
}
