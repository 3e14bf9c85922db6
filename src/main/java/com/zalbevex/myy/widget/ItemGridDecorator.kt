/*
 * Sets item offsets for a two-column grid by layout position: the first row gets a 10dp top
 * margin, every item a 10dp bottom margin, and each column a 15dp outer and 4.5dp inner side gap.
 */
package com.zalbevex.myy.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyleto.common.util.code.ConvertUtils

class ItemGridDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = ConvertUtils.dp2px(15f)

        val position = parent.getChildLayoutPosition(view)
        if (position == 0 || position == 1) {
            outRect.top = ConvertUtils.dp2px(10f)
        }
        outRect.bottom = ConvertUtils.dp2px(10f)

        // Even positions are the left column; e.g. position 3 gets 4.5dp left and 15dp right, so
        // the columns sit 9dp apart.
        when (position % 2) {
            0 -> {
                outRect.left = padding
                outRect.right = ConvertUtils.dp2px(4.5f)
            }
            1 -> {
                outRect.right = padding
                outRect.left = ConvertUtils.dp2px(4.5f)
            }
        }
    }
}
