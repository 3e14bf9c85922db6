/*
 * Builds one tab entirely in code: the icon and title stacked in a centred column, plus a badge
 * and a dot, all styled from XML attributes. BottomBarLayout switches the tab's look through
 * setStatus and drives the marks through setUnreadNum and showNotify. The badge and dot are added
 * at the top centre and only reach the column's top right corner in onLayout, once the column's
 * size is known.
 */
package com.cyleto.common.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalbevex.myy.R

/**
 * One tab of [BottomBarLayout]: an icon above a title, with an unread-count badge and a dot at
 * their top right. XML attributes (see attrs_common.xml): bbi_iconNormal, bbi_iconSelected,
 * bbi_iconSize, bbi_itemText, bbi_itemTextSize, bbi_textColorNormal, bbi_textColorSelected.
 */
class BottomBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconNormal: Drawable?
    private val iconSelected: Drawable?
    private val textColorNormal: Int
    private val textColorSelected: Int

    private val icon = ImageView(context)
    private val title = TextView(context)
    private val badge = TextView(context)
    private val dot = View(context)
    private val column: LinearLayout

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem)
        iconNormal = a.getDrawable(R.styleable.BottomBarItem_bbi_iconNormal)
        // Without a selected icon the normal one is reused, so selecting the tab then changes only
        // the title colour.
        iconSelected = a.getDrawable(R.styleable.BottomBarItem_bbi_iconSelected) ?: iconNormal
        val iconSize = a.getDimensionPixelSize(R.styleable.BottomBarItem_bbi_iconSize, dp(24f))
        title.text = a.getText(R.styleable.BottomBarItem_bbi_itemText)
        // getDimension already returns px, so the size is set as px; setting it as sp would scale
        // it a second time.
        title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            a.getDimension(R.styleable.BottomBarItem_bbi_itemTextSize, dp(11f).toFloat())
        )
        textColorNormal = a.getColor(R.styleable.BottomBarItem_bbi_textColorNormal, Color.parseColor("#999999"))
        textColorSelected = a.getColor(R.styleable.BottomBarItem_bbi_textColorSelected, Color.parseColor("#333333"))
        a.recycle()

        column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        column.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        title.gravity = Gravity.CENTER
        column.addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        badge.setTextColor(Color.WHITE)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        badge.gravity = Gravity.CENTER
        // A height of 16dp with an 8dp corner radius makes a one-digit badge a circle and a wider
        // text such as "99+" a pill.
        badge.minWidth = dp(16f)
        badge.setPadding(dp(4f), 0, dp(4f), 0)
        badge.background = GradientDrawable().apply {
            setColor(Color.RED)
            cornerRadius = dp(8f).toFloat()
        }
        badge.visibility = View.GONE
        // Both marks start at the top centre of the frame; onLayout then moves them with
        // translations rather than with gravity.
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, dp(16f), Gravity.TOP or Gravity.CENTER_HORIZONTAL))

        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        dot.visibility = View.GONE
        addView(dot, LayoutParams(dp(8f), dp(8f), Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        // Every tab starts with the normal look until BottomBarLayout selects one.
        setStatus(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The badge and the dot sit on the top right corner of the icon and title.
        for (mark in arrayOf(badge, dot)) {
            // The column and the marks are both centred horizontally, so shifting by half the
            // column's width puts a mark's centre on the column's right edge, e.g. 24px for a 48px
            // column.
            mark.translationX = column.width / 2f
            // This centres the mark on the column's top edge, clamped so it never rises above the
            // frame: column.top 6 and a 16px badge give 6 - 8 = -2, so 0.
            mark.translationY = maxOf(0f, column.top - mark.height / 2f)
        }
    }

    /** Shows the selected or normal icon and title colour. */
    fun setStatus(selected: Boolean) {
        icon.setImageDrawable(if (selected) iconSelected else iconNormal)
        title.setTextColor(if (selected) textColorSelected else textColorNormal)
    }

    /** Shows [num] unread ("99+" above 99) on the badge; 0 or less hides it. */
    fun setUnreadNum(num: Int) {
        // Hiding the count does not bring the dot back.
        if (num <= 0) {
            badge.visibility = View.GONE
        } else {
            badge.text = if (num > 99) "99+" else num.toString()
            badge.visibility = View.VISIBLE
            // A count replaces the dot, but showNotify(true) leaves the badge alone, so the order
            // of calls decides which marks show.
            dot.visibility = View.GONE
        }
    }

    /** Shows or hides the dot that marks news without a count. */
    fun showNotify(show: Boolean) {
        dot.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The result is truncated toward zero, e.g. 11dp at density 1.5 gives 16.5, so 16px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
