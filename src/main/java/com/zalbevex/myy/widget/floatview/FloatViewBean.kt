/*
 * Data for EnFloatingView, where an empty showHeaderMore means no outer image.
 */
package com.zalbevex.myy.widget.floatview

class FloatViewBean(
    var showNum: Int,
    var showTitle: String,
    var showHeader: String,
    var showHeaderMore:String ="",
)
