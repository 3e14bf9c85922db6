package com.zalbevex.myy.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [left] pixels before every item but the first; a negative value makes each item overlap
 * the one before it.
 */
class ItemLeftDecorator(private val left: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) > 0) {
            outRect.left = left
        }
    }
}
