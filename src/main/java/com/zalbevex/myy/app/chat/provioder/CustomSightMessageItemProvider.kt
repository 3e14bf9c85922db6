package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import io.rong.message.SightMessage
import io.rong.sight.player.SightPlayerActivity

/**
 * 小视频消息，替换融云默认的 SightMessageItemProvider：显示封面和时长，点击播放。
 */
class CustomSightMessageItemProvider : BaseMessageItemProvider<SightMessage>() {
    init {
        mConfig.showReadState = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        val context = parent.context
        val view = FrameLayout(context)
        val cover = ImageView(context)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        view.addView(cover, FrameLayout.LayoutParams(dp(context, 120f), dp(context, 160f)))
        val duration = TextView(context)
        duration.setTextColor(Color.WHITE)
        duration.setPadding(dp(context, 6f), dp(context, 4f), dp(context, 6f), dp(context, 4f))
        view.addView(duration, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END))
        return ViewHolder(context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: SightMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        val view = holder.convertView as FrameLayout
        val cover = view.getChildAt(0) as ImageView
        Glide.with(cover).load(msg.thumbUri ?: msg.localPath).into(cover)
        // Seconds shown as m:ss, e.g. 75 gives "1:15".
        (view.getChildAt(1) as TextView).text =
            String.format("%d:%02d", msg.duration / 60, msg.duration % 60)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is SightMessage
    }

    override fun getSummarySpannable(context: Context?, t: SightMessage?): Spannable {
        return SpannableString("[小视频]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: SightMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        if (holder == null || uiMessage == null || t == null) return false
        val intent = Intent(holder.context, SightPlayerActivity::class.java)
        intent.putExtra("Message", uiMessage.message)
        intent.putExtra("SightMessage", t)
        holder.context.startActivity(intent)
        return true
    }
}
