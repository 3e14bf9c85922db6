/*
 * Builds a bottom sheet's content from plain views. createImplView stacks a title row, the item
 * rows and a cancel row in a vertical LinearLayout, using row for every text line and divider for
 * the grey gaps. Each item row keeps its index and text in its own click handler, which runs the
 * caller's callback before closing the sheet.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 底部列表 dialog: an optional title, one row per item and a cancel row. Tapping a row calls
 * click(position, item) and closes the sheet; cancel only closes it. The rows are built in code.
 */
class BottomListDialog(
    context: Context,
    private val list: List<String>,
    private val title: String = "",
    private val click: (Int, String) -> Unit
) : BottomPopupView(context) {

    /**
     * Same dialog with the handler before the title, for callers who pass them in that order.
     */
    constructor(
        context: Context,
        list: List<String>,
        onSelectItem: (Int, String) -> Unit,
        title: String = ""
    ) : this(context, list, title, onSelectItem)

    override fun createImplView(): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        // With an empty title neither the title row nor its divider is added.
        if (title.isNotEmpty()) {
            val titleView = row(title)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorTextColor_999))
            root.addView(titleView)
            root.addView(divider(1))
        }
        list.forEachIndexed { index, item ->
            if (index > 0) {
                root.addView(divider(1))
            }
            val itemView = row(item)
            itemView.clickNoRepeat {
                // The callback runs before dismiss, while the sheet is still showing.
                click.invoke(index, item)
                dismiss()
            }
            root.addView(itemView)
        }
        // An 8dp gap sets cancel apart; with an empty list the sheet holds only the cancel row,
        // plus any title.
        root.addView(divider(8))
        val cancel = row("取消")
        cancel.clickNoRepeat {
            dismiss()
        }
        root.addView(cancel)
        return root
    }

    private fun row(text: String): TextView {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        val padding = dp(14)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack333))
        textView.text = text
        return textView
    }

    private fun divider(heightDp: Int): View {
        val view = View(context)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(heightDp))
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorEdEd))
        return view
    }

    /**
     * Rounds to the nearest pixel: 14dp at density 2.75 is 38.5 and becomes 39.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
