/*
 * Binds SystemMessageBean rows with the creation time, the title and HTML-formatted content. Taps
 * on layoutContent go to the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.SystemMessageBean

class SystemMessageAdapter : BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(R.layout.adapter_system_message) {
    init {
        addChildClickViewIds(R.id.layoutContent)
    }
    override fun convert(holder: BaseViewHolder, item: SystemMessageBean) {
        holder.setText(R.id.tvMessageTime,item.create_time.toString())
        holder.setText(R.id.tvNotificationTitle,item.title.toString())
        // Html.fromHtml parses the content markup into styled text before it reaches the TextView.
        holder.setText(R.id.tvNotificationContent,Html.fromHtml(item.content.toString()))
    }
}
