/*
 * Binds a flat list of search result entries as header, content and footer rows, picking each
 * row's layout from the entry's itemType. Content rows cast their data to SearchConversationBean
 * and then branch on the entry's separate type field. Types 0 and 1 highlight the keyword in the
 * name and show the latest text message; they differ only in portrait, a single rounded image
 * versus a combined one. Any other type shows the plain name and either a match count or the
 * colored latest message.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.SearchConversationBean
import com.zalbevex.myy.data.model.bean.SearchSectionEntity
import com.zalbevex.myy.widget.BoldSearchUtils
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.widget.combine.CombineBitmap
import com.cyleto.common.widget.combine.layout.DingLayoutManager
import io.rong.imkit.utils.CharacterParser
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

/**
 * 搜索结果分组适配器：标题、内容、底部三种条目
 */
class SearchKeyWordsSectionAdapter : BaseMultiItemQuickAdapter<SearchSectionEntity, BaseViewHolder>(null) {
    // 将逗号分隔的多个头像地址拼合成一张群头像
    private fun loadWechatBitmap(
        iv_group_head: ImageView,
        communityHead: String
    ) {
        // Splitting on every comma turns "a,b,c" into three URLs, passed in that order to the
        // combined image.
        val strings = communityHead.split(",")
        CombineBitmap.init(appContext)
            .setLayoutManager(DingLayoutManager())
            .setSize(90)
            .setGap(2)
            .setGapColor(Color.parseColor("#FFFFFF"))
            .setUrls(*strings.toTypedArray())
            .setImageView(iv_group_head)
            .build()
    }
    init {
        // convert binds only these three itemType values; any other type falls to its empty else
        // branch.
        addItemType(SearchSectionEntity.HEADER,R.layout.adapter_conversation_search_header)
        addItemType(SearchSectionEntity.CONTENT,R.layout.adapter_conversation_search_content)
        addItemType(SearchSectionEntity.FOOTER,R.layout.adapter_conversation_search_footer)
        // Taps on the footer title and on a content row's root reach the child click listener, not
        // the item click listener.
        addChildClickViewIds(R.id.tvFooterTitle,R.id.itemSearchRootView)
    }

    override fun convert(holder: BaseViewHolder, item: SearchSectionEntity) {
        when (item.itemType) {
            SearchSectionEntity.HEADER -> {
                // For headers the data itself is the section title.
                holder.setText(R.id.tvHeaderTitle,item.data.toString())
                logi("${item.data.toString()} =========","SamTag")
            }

            SearchSectionEntity.CONTENT -> {
                 // Content entries must carry a SearchConversationBean, or this cast throws.
                 val newsData =item.data as SearchConversationBean

                // type is separate from itemType: 0 and 1 give keyword-highlighted rows, any other
                // value gives count rows.
                when(item.type){
                    0->{
                       val textName =  newsData.name
                        holder.setText(R.id.tvTitle,BoldSearchUtils.changeSearchContentStyle(textName, item.keyWords, R.color.colorPink_W))
                        holder.getView<ImageView>(R.id.ivSrcHeader).showImageRounded(newsData.portraitUrl.toString())
                        // Without a search result or its conversation, the description is cleared
                        // so a recycled view drops its old text.
                        if(newsData.searchConversationResult!=null&&newsData.searchConversationResult.conversation!=null){
                            // The latest message's text; other kinds (an image, a location) show none.
                            val message = newsData.searchConversationResult.conversation.latestMessage as? TextMessage
                            holder.setText(R.id.tvDesc,message?.content ?: "")
                        }else{
                            holder.setText(R.id.tvDesc,"")
                        }
                    }
                    1->{
                        val textName =  newsData.name
                        holder.setText(R.id.tvTitle,BoldSearchUtils.changeSearchContentStyle(textName, item.keyWords, R.color.colorPink_W))
                        // Type 1's portrait is the comma-separated URL list merged into one image.
                        loadWechatBitmap(holder.getView(R.id.ivSrcHeader), newsData.portraitUrl.toString())
                        if(newsData.searchConversationResult!=null&&newsData.searchConversationResult.conversation!=null){
                            val message = newsData.searchConversationResult.conversation.latestMessage as? TextMessage
                            holder.setText(R.id.tvDesc,message?.content ?: "")
                        }else{
                            holder.setText(R.id.tvDesc,"")
                        }
                    }
                    else->{
                        holder.setText(R.id.tvTitle, newsData.name.toString())
                        if(newsData.searchConversationResult!=null&&newsData.searchConversationResult.conversation!=null){
                            val dataCount =  newsData.searchConversationResult.matchCount
                            // Here the portrait follows the conversation: groups get the merged
                            // image, other types a single rounded one.
                            if(newsData.searchConversationResult.conversation.conversationType == Conversation.ConversationType.GROUP){
                                loadWechatBitmap(holder.getView<ImageView>(R.id.ivSrcHeader),newsData.portraitUrl.toString())
                            }else{
                                holder.getView<ImageView>(R.id.ivSrcHeader).showImageRounded(newsData.portraitUrl.toString())
                            }

                            // More than one match shows a count; one or zero shows the latest
                            // message with the keyword colored.
                            if(dataCount>1){

                            var inputStr = dataCount.toString() + "条"
                            val inputString = inputStr + "相关聊天记录"
                                // Only the count prefix is highlighted: matchCount 3 gives "3条"
                                // inside "3条相关聊天记录", and only "3条" is colored.
                                holder.setText(R.id.tvDesc,BoldSearchUtils.changeSearchContentStyle(inputString, inputStr, R.color.colorPink_W) )
                            }else{
                                val chatRecord =  newsData.searchConversationResult.conversation.latestMessage
                                holder.setText(
                                    R.id.tvDesc,
                                        CharacterParser.getColoredChattingRecord(item.keyWords, chatRecord, appContext.applicationContext, "#FE9ECC")
                                    )
                            }
                             }else{
                            // Cleared so a reused holder keeps no earlier description.
                            holder.setText(R.id.tvDesc,"")
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

}
