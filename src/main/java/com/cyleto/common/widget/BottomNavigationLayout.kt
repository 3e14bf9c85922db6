/*
 * A horizontal bottom navigation bar built from inflated item layouts. Callers call
 * addChangeViewList to inflate one selectable item per title, then addFixedView for one extra
 * item, then invalidateView to attach them; invalidateView needs addFixedView first because
 * fixedChildrenView is lateinit. Every part of an item is found by a view tag ("tvTitle",
 * "ivChange", "vvTop", "tvBadgeCustom", "ivBadgeCustom"), so the item layouts must carry these
 * tags. Selection is held in cusItemIndex, which changeViewStatus updates and the click handlers
 * read to ignore repeat taps.
 */
package com.cyleto.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import com.cyleto.common.widget.niceimageview.NiceImageView

@SuppressLint("UseCompatLoadingForDrawables")
class BottomNavigationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    //fixedChildrenView
    private lateinit var fixedChildrenView: View

    //ChildrenList
    private val changeChildrenViewList = ArrayList<View>()

    //topResDrawable
    var topResDrawable = 0
    /**
     * Index of the selected item; a click on this index does not run the action.
     */
    var cusItemIndex = 0

    /**
     * Shows the top indicator only on the item at [position] and marks it as selected.
     */
    private fun changeViewStatus(position: Int) {
        // Each item layout must contain a view tagged "vvTop"; only the item at position gets the
        // indicator, and the rest are cleared.
        changeChildrenViewList.forEachIndexed { index, view ->
            val vvTop = view.findViewWithTag<View>("vvTop")
            if (index == position) {
                vvTop.background = context.getDrawable(topResDrawable)
            } else {
                vvTop.background = null
            }
        }
        // Stored even when position matches no item, in which case no indicator is shown.
        cusItemIndex = position
    }

    fun getBottomItemView(pos: Int): View? {
        // Returns null when pos is past the end, e.g. pos 4 with four items.
        return if (changeChildrenViewList.size > 0 && changeChildrenViewList.size > pos) {
            changeChildrenViewList[pos]
        } else {
            null
        }
    }


    /**
     *
     * if num <= 0 hide the badge
     * if num >= 100 setText indicate(99+)
     * else setText indicateString
     *
     * @param pos
     * @param num
     */
    fun setMessageBadge(pos: Int, num: Int) {
        if (changeChildrenViewList.size > 0 && changeChildrenViewList.size > pos) {
            val tvBadgeCustom =
                changeChildrenViewList[pos].findViewWithTag<TextView>("tvBadgeCustom")
            tvBadgeCustom?.apply {
                if (num <= 0) {
                    this.gone()
                } else {
                    this.visible()
                    // For example, 5 shows "5", 99 shows "99", and 100 or more shows "99+".
                    this.text = if (num < 100) num.toString() else "99+"
                }
                // postInvalidate schedules a redraw and may be called off the UI thread.
                this.postInvalidate()
            }
        }
    }


    /**
     * Shows the image badge when num > 0, otherwise hides it.
     */
    fun setMessageBadgeIv(pos: Int, num: Int) {
        // Same bounds check as setMessageBadge; only the image's visibility changes, and no count
        // is shown.
        if (changeChildrenViewList.size > 0 && changeChildrenViewList.size > pos) {
            val tvBadgeCustom =
                changeChildrenViewList[pos].findViewWithTag<NiceImageView>("ivBadgeCustom")
            tvBadgeCustom?.apply {
                if (num <= 0) {
                    this.gone()
                } else {
                    this.visible()
                }
                this.postInvalidate()
            }
        }
    }

    /**
     * addChangeViewList
     */
    fun addChangeViewList(
        resId: Int, titles: ArrayList<String>, resDrawableLis: ArrayList<Int>,
        topResDrawable: Int,
        clickPos: Int = 0, action: (pos: Int, v: View) -> Unit
    ): BottomNavigationLayout {
        this.topResDrawable = topResDrawable
        this.cusItemIndex = clickPos
        // resDrawableLis must hold at least as many entries as titles, since it is indexed by the
        // same index.
        titles.forEachIndexed { index, string ->
            val cusView = LayoutInflater.from(context).inflate(resId, null, false)
            // Width 0 with weight 1 makes the items share the row's width equally, each 64dp tall.
            cusView.layoutParams = LayoutParams(0, dp2px(64), 1f)
            cusView?.apply {
                val tvTitle = this.findViewWithTag<TextView>("tvTitle")
                tvTitle.text = string
                val ivChange = this.findViewWithTag<ImageView>("ivChange")
                ivChange.setImageDrawable(context.getDrawable(resDrawableLis[index]))
                changeChildrenViewList.add(cusView)
                // Runs after every add, so clickPos gets its indicator once its item has been
                // added.
                changeViewStatus(clickPos)
                // index is captured per item; the action runs before the indicator moves to the
                // tapped item.
                this.clickNoRepeat {
                    if (this@BottomNavigationLayout.cusItemIndex != index) {
                        action(index, it)
                        changeViewStatus(index)
                    }
                }
            }
        }
        return this
    }


    /**
     * addFixedView
     */
    fun addFixedView(
        resId: Int, titles: String, resDrawable: Int,
        action: () -> Unit
    ): BottomNavigationLayout {
        fixedChildrenView = LayoutInflater.from(context).inflate(resId, null, false)
        // Wraps its width and is 94dp tall, taller than the 64dp selectable items.
        fixedChildrenView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(94))
        fixedChildrenView.apply {
            val tvTitle = this.findViewWithTag<TextView>("tvTitle")
            tvTitle.text = titles
            val ivChange = this.findViewWithTag<ImageView>("ivChange")
            ivChange.setImageDrawable(context.getDrawable(resDrawable))
            // Always runs the action and leaves the selection unchanged.
            this.clickNoRepeat {
                action()
            }
        }
        return this
    }

    /**
     * invalidateView
     */
    fun invalidateView() {
        this.orientation = HORIZONTAL
        // Lets children draw outside this layout's bounds and padding.
        this.clipChildren = false
        this.clipToPadding = false
        // Clearing first means repeat calls rebuild the row instead of adding the views twice; the
        // fixed view is always added last.
        this.removeAllViews()
        changeChildrenViewList.forEach { addView(it) }
        addView(fixedChildrenView)
        this.invalidate()
    }

    /**
     * Changes the selection from code without running any item's click action.
     */
    fun changeViewData(clickPos: Int) {
        changeViewStatus(clickPos)
        this.invalidate()
    }
}
