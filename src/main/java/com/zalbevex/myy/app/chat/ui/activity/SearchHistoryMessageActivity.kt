/*
 * Searches the message history of one conversation as the user types and lists the matches;
 * tapping a match opens that conversation at the message. Each text change stores the keyword and
 * calls getData, which either clears the list or counts a pending request and asks ImViewModel to
 * search. The observer on searchHistoryMessage lowers that count and renders only when no request
 * is still outstanding. The conversation id and the group or private type come from intent extras
 * read in initView.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.adapter.SearchHistoryMessageAdapter
import com.zalbevex.myy.databinding.ActivitySearchHistoryMessageBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderStaticConfig
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 全局搜索聊天记录的详情
 *
 */
class SearchHistoryMessageActivity :
    BaseActivity<ImViewModel, ActivitySearchHistoryMessageBinding>(), OnItemChildClickListener {

    var type = 0 //0 群聊搜索，其他 单聊搜索
    private val historyMessageAdapter: SearchHistoryMessageAdapter by lazy { SearchHistoryMessageAdapter() }
    var targetId = ""
    var keyWords = ""
    /**
     * Searches sent but not yet answered: raised in getData, lowered in the observer. Typing "a"
     * then "ab" makes it 2, so the first reply brings it to 1 and is skipped, and only the reply
     * that reaches 0 is rendered.
     */
    private var pendingSearches = 0

    override fun layoutId(): Int = R.layout.activity_search_history_message
    override fun isLoadSir(): Boolean = true
    override fun isTranslucentStatus(): Boolean = true
    override fun isStatusBarDarkTheme(): Boolean = true
    override fun getLoadSirRootView(): View = mDatabind.recyclerViewSearch

    override fun initView(bundle: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        intent?.extras?.let {
            // Without extras, targetId stays empty and type stays 0, which means a group search.
            targetId = it.getString("targetId", "")
            type = it.getInt("type", 0)
        }
        mDatabind.tvSearchCancel.clickNoRepeat {
            finish()
        }
        mDatabind.recyclerViewSearch.let {
            it.layoutManager = LinearLayoutManager(appContext)
            it.adapter = historyMessageAdapter
        }
        historyMessageAdapter.setOnItemChildClickListener(this)

        mDatabind.editSearch.requestFocus()
        mDatabind.editSearch.afterTextChange {
            keyWords = it
            getData()
        }
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData()
    }

    private fun addHeader() {
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.header_adapter_search, null, false)
        historyMessageAdapter.addHeaderView(headerView)
    }

    fun getData() {
        // An empty keyword clears the list without sending a search, so pendingSearches is not
        // raised.
        if (keyWords == "") {
            historyMessageAdapter.setNewInstance(arrayListOf())
            return
        }
        loadSirLoading()
        pendingSearches++
        mViewModel.searchIMMessage(
            targetId,
            if (type == 0) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE,
            keyWords
        )
    }


    override fun createObserver() {
        mViewModel.searchHistoryMessage.observe(this) {
            // The guard keeps the count from going negative if a reply arrives when nothing was
            // counted.
            if (pendingSearches > 0) pendingSearches--
            // Only the result of the latest search is shown; earlier ones are skipped.
            if (pendingSearches > 0) return@observe
            // If the field was cleared while the search ran, the result is dropped and only the
            // loading state ends.
            if (keyWords == "") {
                loadSirSuc()
                return@observe
            }
            // Headers are removed before each render so repeated searches don't stack them; one is
            // added back only for a non-empty list.
            historyMessageAdapter.removeAllHeaderView()
            if (it.isSuccess) {
                // The posted call runs after this block finishes, so it comes after the new list
                // is set below.
                mDatabind.editSearch.post {
                    loadSirSuc()
                }
                it.data?.let {list->
                    if (list.size > 0)
                        addHeader()
                }
                historyMessageAdapter.setKeyWord(keyWords)
                historyMessageAdapter.setNewInstance(it.data)
            } else {
                // A failed search is shown as the empty state, not as an error.
                loadEmpty("暂无聊天记录")
            }
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a Message.
        val message = adapter.getItem(position) as Message
        val bundle = Bundle()
        // Stores the message's id and sent time in a shared static map, keyed by the id as a
        // string. The sent time also goes into the bundle as "indexTime" before routing to the
        // conversation screen for the message's type and target.
        MessageItemProviderStaticConfig.changeSearchMessageItem
            .put(message.messageId.toString(), message.sentTime.toString())
        bundle.putLong("indexTime", message.sentTime)
        RouteUtils.routeToConversationActivityCus(
            this@SearchHistoryMessageActivity,
            MyyCustomConversationActivity::class.java,
            message.conversationType,
            message.targetId,
            bundle
        )
    }
}
