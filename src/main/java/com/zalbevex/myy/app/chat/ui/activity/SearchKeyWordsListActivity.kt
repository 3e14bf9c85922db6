/*
 * Shows the messages in one conversation that match a keyword, under a header row with that
 * conversation's avatar and name and a caption header. initView reads the extras targetId, name,
 * keyWords, uri and type, fills both headers and asks the view model to search. createObserver
 * passes each successful result list, with the keyword, to the adapter. Tapping the header opens
 * the conversation, and tapping a child view in a result row opens it at that message, both
 * through jumpChat.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.adapter.SearchKeyWordsHistoryMessageAdapter
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.databinding.ActivitySearchKeyWordsListBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.widget.combine.CombineBitmap
import com.cyleto.common.widget.combine.layout.DingLayoutManager
import com.cyleto.common.widget.niceimageview.NiceImageView

import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderStaticConfig
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class SearchKeyWordsListActivity: BaseActivity<ImViewModel, ActivitySearchKeyWordsListBinding>(), OnItemChildClickListener {
    /**
     * A type of 0 selects a GROUP conversation and a combined multi-image avatar; any other value
     * selects PRIVATE and a single rounded image.
     */
    var type = 0
    var targetId = ""
    var keyWords = ""
    var name = ""
    var uri = ""
    private val headerTop by lazy {
        LayoutInflater.from(this).inflate(R.layout.header_adapter_search_keywords, null, false)
    }
    private val headerTopHit by lazy {
        LayoutInflater.from(this).inflate(R.layout.adapter_conversation_search_header, null, false)
    }
    private val historyMessageAdapter: SearchKeyWordsHistoryMessageAdapter by lazy { SearchKeyWordsHistoryMessageAdapter() }


    override fun layoutId(): Int {
        return R.layout.activity_search_key_words_list
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {


        mDatabind.toolbar.getStatusBarConstraintLayout()

        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
        historyMessageAdapter.setOnItemChildClickListener(this)

        mDatabind.recyclerViewConsOrGroup?.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = historyMessageAdapter
        }

        // The explicit indexes 0 and 1 keep the conversation header above the caption header.
        historyMessageAdapter.addHeaderView(headerTop, 0)
        historyMessageAdapter.addHeaderView(headerTopHit, 1)
        // When there are no extras, none of this runs, so no search is requested and both headers
        // stay unfilled.
        intent?.extras?.apply {
            targetId = getString("targetId", "")
            name = getString("name", "")
            keyWords = getString("keyWords", "")
            uri = getString("uri", "")
            type = getInt("type", 0)
            mDatabind.tvTitleHit.text = "搜索结果："+keyWords
            // The result is not returned here; it arrives later through searchHistoryMessage,
            // which createObserver observes.
            mViewModel.searchIMMessage(targetId, if (type==0){ Conversation.ConversationType.GROUP}else Conversation.ConversationType.PRIVATE, keyWords)
            headerTop?.apply {
                val ivHeader = findViewById<NiceImageView>(R.id.ivHeader)
                if (type == 0){
                    // For groups, uri is a comma-separated list of image addresses that
                    // loadWechatBitmap combines into one picture.
                    loadWechatBitmap(ivHeader, uri)
                }else {
                    findViewById<NiceImageView>(R.id.ivHeader).showImageRounded(uri, 20)

                }
                findViewById<TextView>(R.id.tvTitle).text = name


                // The listener is on the whole header view, and the default messageId of -1 opens
                // the conversation without jumping to a message.
                clickNoRepeat {
                    jumpChat(targetId, if (type == 0){ Conversation.ConversationType.GROUP}else Conversation.ConversationType.PRIVATE)

                }
            }
            headerTopHit?.apply {
                findViewById<TextView>(R.id.tvHeaderTitle).text = "相关聊天记录"

                    }
        }


    }

    override fun createObserver() {
        mViewModel.searchHistoryMessage.observe(this, Observer {
            // A failed search is ignored, so the list keeps whatever it showed before.
            if (it.isSuccess) {
                // The keyword is handed over before the new list, so it is already set when the
                // new rows bind.
                historyMessageAdapter.setKeyWord(keyWords)
                historyMessageAdapter.setNewInstance(it.data as MutableList<Message>?)
            }
        })
    }

    private fun loadWechatBitmap(imageView: ImageView, urls:String) {
        // For example, "a,b,c" gives three URLs, and a string with no comma gives a list holding
        // just that string.
        val list: List<String> = urls.split(",")

        CombineBitmap.init(appContext)
            .setLayoutManager(DingLayoutManager()) // 设置图片的组合形式
            .setSize(90) // 组合后Bitmap的尺寸
            .setGap(2) // 单个图片之间的距离
            .setGapColor(Color.parseColor("#FFFFFF")) // 单个图片间距的颜色
            .setUrls(*list.toTypedArray()) // 网络图片
            .setImageView(imageView) // 生成图片展示的ImageView
            .build() // 构建方法
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row's item is cast to Message, so every item in the adapter must be a Message.
        val item = adapter.getItem(position) as Message
        jumpChat(item.targetId, item.conversationType, item.messageId, item.sentTime)

    }

    private fun jumpChat(targetId: String, conversationType: Conversation.ConversationType, messageId: Int=-1, sentTime : Long=-1L) {
        val bundle = Bundle()
        // A messageId of -1 means no target message. Otherwise the id and send time go into a
        // static map, so id 42 with sentTime 5000 stores "42" → "5000", and sentTime is also put
        // in the bundle as "indexTime".
        if (messageId != -1){
            MessageItemProviderStaticConfig.changeSearchMessageItem[messageId.toString()] = sentTime.toString()
            bundle.putLong("indexTime",sentTime)
        }
        // The bundle goes along with the conversation type and target id to
        // MyyCustomConversationActivity.
        RouteUtils.routeToConversationActivityCus(
            this,
            MyyCustomConversationActivity::class.java,
            conversationType, targetId, bundle

        )
    }

}
