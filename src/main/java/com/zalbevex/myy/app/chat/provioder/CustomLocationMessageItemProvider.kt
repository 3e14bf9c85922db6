/*
 * Draws location messages as two stacked texts, a bold name over a smaller grey address, both cut
 * from the message's poi string. Tapping opens AMapPreviewActivity with the message. Binding
 * relies on the child order built in onCreateMessageContentViewHolder.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalbevex.myy.app.chat.ui.activity.AMapPreviewActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.MessageContent

/**
 * 位置消息，替换融云默认的 LocationMessageItemProvider：显示地点名称和地址，点击在 AMapPreviewActivity 中查看。
 * The poi text is "title~address", as AMapPreviewActivity reads it.
 */
class CustomLocationMessageItemProvider : BaseMessageItemProvider<LocationMessage>() {
    init {
        // Only read state is changed; the content keeps the base bubble and portrait defaults.
        mConfig.showReadState = true
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        // Children are added title first, then address; binding reads them by index 0 and 1.
        val context = parent.context
        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        val title = newTextView(context)
        title.setTypeface(title.typeface, Typeface.BOLD)
        view.addView(title)
        val address = newTextView(context)
        address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        address.setTextColor(Color.parseColor("#999999"))
        view.addView(address)
        return ViewHolder(context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: LocationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        val view = holder.convertView as LinearLayout
        // A null poi becomes empty, giving a blank title. "Park~ North Gate" gives the title Park
        // and, after the trim, the address North Gate. A poi without ~ is all title with an empty
        // address, and only the first two pieces are ever used.
        val split = (msg.poi ?: "").split("~")
        (view.getChildAt(0) as TextView).text = split[0]
        (view.getChildAt(1) as TextView).text = if (split.size > 1) split[1].trim() else ""
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is LocationMessage
    }

    override fun getSummarySpannable(context: Context?, t: LocationMessage?): Spannable {
        return SpannableString("[位置]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: LocationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        if (holder == null || t == null) return false
        val intent = Intent(holder.context, AMapPreviewActivity::class.java)
        // The LocationMessage itself goes under the key location. A null holder or message returns
        // false, leaving the tap unhandled.
        intent.putExtra("location", t)
        holder.context.startActivity(intent)
        return true
    }
}
