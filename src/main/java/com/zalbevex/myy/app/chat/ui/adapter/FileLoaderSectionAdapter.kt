/*
 * Shows image, short-video and GIF chat messages grouped under month section headers, with an
 * optional selection mode. Headers are bound in convertHeader, and media rows in convert, where
 * each Message's content type picks the thumbnail source and whether the duration overlay shows.
 * setModel switches selection mode and rebinds every row so the status icons follow each item's
 * isSelect. The current month's label is computed once in init and compared with each header's
 * text.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageDefault
import com.zalbevex.myy.data.model.bean.FileLoaderSection
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Description: 文件管理适配器
 */
class FileLoaderSectionAdapter :
    BaseSectionQuickAdapter<FileLoaderSection, BaseViewHolder>(
        R.layout.adapter_item_file_loader_section,
        R.layout.adapter_item_file_loader
    ) {
    init {
        // Taps on the thumbnail and the video overlay reach the item-child click listener rather
        // than the item click listener.
        addChildClickViewIds(R.id.ivShowThumbnail,R.id.layoutVideo)
    }
    // 是否显示复选框
    var selectModel = false
    /**
     * Holds the month at construction time as four-digit year + 年 + two-digit month + 月. It is set
     * once by the init below and never refreshed while the adapter lives.
     */
    var nowItem = ""

    init {
        val sim = SimpleDateFormat("yyyy")
        val date = Date()
        val times = date.time
        nowItem = sim.format(times) + "年" + SimpleDateFormat("MM").format(times) + "月"
    }

    // 设置是否显示复选框
    fun setModel(selectModel: Boolean) {
        // Assigning selectModel directly skips this rebind, so visible rows keep their old icon
        // state until they are redrawn.
        this.selectModel = selectModel
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FileLoaderSection) {
        if (selectModel) {
            holder.setGone(R.id.ivChangeStatus, false)
            // A null isSelect fails this comparison and shows the unselected icon.
            if (item.isSelect == true) {
                holder.setImageResource(R.id.ivChangeStatus, R.drawable.ic_img_select)
            } else {
                holder.setImageResource(R.id.ivChangeStatus, R.drawable.ic_img_default)
            }
        } else {
            holder.setGone(R.id.ivChangeStatus, true)
        }
        if (item.data != null) {
            // Non-header items must carry a Message, or this cast throws.
            var bean = item.data as Message
            if (bean.content is ImageMessage) {
                holder.setGone(R.id.layoutVideo, true)
                val bodyImageMessage = bean.content as ImageMessage
                val thumUri =
                    bodyImageMessage.thumUri
                val ivThumbnail = holder.getView<ImageView>(R.id.ivShowThumbnail)
                ivThumbnail.showImageDefault(thumUri)
            } else if (bean.content is SightMessage) {
                holder.setGone(R.id.layoutVideo, false)
                val msg = bean.content as SightMessage
                val thumbUri = msg.thumbUri
                if (null != thumbUri) {
                    val ivThumbnail = holder.getView<ImageView>(R.id.ivShowThumbnail)
                    ivThumbnail.showImageDefault(thumbUri)
                } else {
                    holder.getView<ImageView>(R.id.ivShowThumbnail).showImageDefault("")
                }
                val duration = msg.duration
                var time: String
                // Formats the duration as mm:ss. For example, 7 gives 00:07 and 42 gives 00:42.
                // 125 reaches the last branch: 125 / 60 = 2 and 125 % 60 = 5, so it gives 02:05.
                if (duration < 10) {
                    time = "00:0$duration"
                } else if (duration in 10..59) {
                    time = "00:$duration"
                } else {
                    time = "%02d:%02d".format(duration / 60, duration % 60)
                }
                holder.setText(R.id.ivVideoSize, time)
            } else if (bean.content is GIFMessage) {
                holder.setGone(R.id.layoutVideo, true)
                val bodyImageMessage = bean.content as GIFMessage
                // GIFs load their remoteUri, not a thumbnail URI.
                val thumUri =
                    bodyImageMessage.remoteUri
                val ivThumbnail = holder.getView<ImageView>(R.id.ivShowThumbnail)
                ivThumbnail.showImageDefault(thumUri)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: FileLoaderSection) {
        // This only matches when the header's data prints in the same year-month form as nowItem.
        // That header gets the fixed 本月 label, and every other header shows its own data text.
        if (nowItem == item.data.toString()) {
            helper.setText(R.id.tvSectionTitle, "本月")
        } else {
            helper.setText(R.id.tvSectionTitle, item.data.toString())
        }
    }
}
