package com.cyleto.common.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A horizontal tab bar whose children are [BottomBarItem]s (declared in XML). Tapping a tab
 * selects it and tells the [OnItemSelectedListener], also when it was already selected.
 */
class BottomBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(bottomBarItem: BottomBarItem, previousPosition: Int, currentPosition: Int)
    }

    private var currentItem = 0
    private var listener: OnItemSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    private val items: List<BottomBarItem>
        get() = (0 until childCount).mapNotNull { getChildAt(it) as? BottomBarItem }

    override fun onFinishInflate() {
        super.onFinishInflate()
        items.forEachIndexed { index, item ->
            item.setOnClickListener { onItemClick(index) }
        }
        updateStatus()
    }

    private fun onItemClick(position: Int) {
        val previous = currentItem
        currentItem = position
        updateStatus()
        listener?.onItemSelected(items[position], previous, position)
    }

    private fun updateStatus() {
        items.forEachIndexed { index, item -> item.setStatus(index == currentItem) }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    /** Marks tab [position] selected without telling the listener. */
    fun setCurrentItem(position: Int) {
        if (position !in items.indices) return
        currentItem = position
        updateStatus()
    }

    /** Shows [num] unread on tab [position]; 0 or less hides the count. */
    fun setUnread(position: Int, num: Int) {
        items.getOrNull(position)?.setUnreadNum(num)
    }

    /** Shows the dot on tab [position]. */
    fun showNotify(position: Int) {
        items.getOrNull(position)?.showNotify(true)
    }

    /** Hides the dot on tab [position]. */
    fun hideNotify(position: Int) {
        items.getOrNull(position)?.showNotify(false)
    }
}
