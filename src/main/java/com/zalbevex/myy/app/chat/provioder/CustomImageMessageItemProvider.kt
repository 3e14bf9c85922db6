/*
 * Draws image messages as a fixed square, centre-cropped picture loaded through Glide, without a
 * content bubble and with read state shown. Tapping opens the kit's picture pager with the
 * message.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.rong.imkit.activity.PicturePagerActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage

/**
 * 图片消息，替换融云默认的 ImageMessageItemProvider：显示缩略图，点击查看大图。
 */
class CustomImageMessageItemProvider : BaseMessageItemProvider<ImageMessage>() {
    /**
     * These are set in the constructor, so they apply before any row is drawn.
     */
    init {
        mConfig.showReadState = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        // The ImageView is the whole content view; binding casts convertView back to it, so both
        // must change together.
        val view = ImageView(parent.context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.layoutParams = ViewGroup.LayoutParams(dp(parent.context, 120f), dp(parent.context, 120f))
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: ImageMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        val imageView = holder.convertView as ImageView
        // The thumbnail first, then the local file, then the uploaded copy.
        Glide.with(imageView).load(msg.thumUri ?: msg.localUri ?: msg.remoteUri).into(imageView)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only ImageMessage content is claimed; GIFs are a separate content type with their own
        // provider.
        return messageContent is ImageMessage
    }

    override fun getSummarySpannable(context: Context?, t: ImageMessage?): Spannable {
        // The summary never depends on the message, so a null message is fine here.
        return SpannableString("[图片]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: ImageMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        if (holder == null || uiMessage == null) return false
        // The pager gets the whole Message under the key message. Returning true marks the tap
        // handled; a null holder or uiMessage returns false instead.
        val intent = Intent(holder.context, PicturePagerActivity::class.java)
        intent.putExtra("message", uiMessage.message)
        holder.context.startActivity(intent)
        return true
    }
}
