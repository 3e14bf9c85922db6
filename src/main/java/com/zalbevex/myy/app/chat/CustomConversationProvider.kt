package com.zalbevex.myy.app.chat

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cyleto.common.base.appContext
import com.cyleto.common.widget.combine.CombineBitmap
import com.cyleto.common.widget.combine.layout.DingLayoutManager
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.BaseConversationProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation

/**
 * 会话列表条目：默认 Provider，同时替换单聊的 PrivateConversationProvider。
 * A group's portrait is a comma-separated list of its members' avatar URLs, combined into one
 * image the way the search screens do it; every other row is drawn as the kit draws it.
 */
class CustomConversationProvider : BaseConversationProvider() {

    override fun isItemViewType(item: BaseUiConversation): Boolean {
        return true
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        item: BaseUiConversation,
        position: Int,
        list: MutableList<BaseUiConversation>?,
        listener: IViewProviderListener<BaseUiConversation>?
    ) {
        super.bindViewHolder(holder, item, position, list, listener)
        val portraitUrls = item.mConversationPortrait?.toString() ?: return
        if (item.mCore.conversationType == Conversation.ConversationType.GROUP && portraitUrls.contains(",")) {
            // The portrait is the first child of the row the kit builds.
            val portrait = (holder.convertView as ViewGroup).getChildAt(0) as ImageView
            Glide.with(portrait).clear(portrait)
            CombineBitmap.init(appContext)
                .setLayoutManager(DingLayoutManager())
                .setSize(90)
                .setGap(2)
                .setGapColor(Color.parseColor("#FFFFFF"))
                .setUrls(*portraitUrls.split(",").toTypedArray())
                .setImageView(portrait)
                .build()
        }
    }
}
