/*
 * A magnet floating view that inflates the given layout (layout_float_view by default) into itself
 * and fills it from a FloatViewBean through setData.
 */
package com.zalbevex.myy.widget.floatview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.cyleto.common.ext.view.visibleOrGone

class EnFloatingView @JvmOverloads constructor(
    context: Context,
    resource: Int = R.layout.layout_float_view
) : FloatingMagnetView(context, null) {

    init {
        inflate(context, resource, this)
    }

    fun setData(bean: FloatViewBean) {

        // An empty showHeaderMore hides vvShowMore as gone and skips loading ivShowMore, while the
        // title and the centre image are set in every case.
        findViewById<View>(R.id.vvShowMore).visibleOrGone(bean.showHeaderMore != "")
        if (bean.showHeaderMore != ""){
            //浮动界面外围按钮
            findViewById<ImageView>(R.id.ivShowMore).showImage(bean.showHeaderMore)
        }
        //浮动界面中间按钮
        findViewById<ImageView>(R.id.ivShow).showImage(bean.showHeader)

        findViewById<TextView>(R.id.tvShowNum).text = bean.showTitle


    }

}
