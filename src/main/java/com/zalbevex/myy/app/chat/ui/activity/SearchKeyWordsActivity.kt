/*
 * Runs a keyword search over contacts, groups and chat records, and routes a tapped result to a
 * conversation or to a detail list. Each edit of the search field resets the hit counter and asks
 * ImViewModel for two searches, or posts empty results when the field is cleared. Two LiveData
 * observers fill one adapter each, add their sizes to the shared counter and let showTip decide
 * whether the hint stays visible. Footer taps start a new instance of this screen with a narrower
 * search type. Item taps open the conversation at the matched message when there is at most one
 * match, and otherwise open SearchKeyWordsListActivity.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.adapter.SearchKeyWordsSectionAdapter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.util.KeyBordStateUtil
import com.zalbevex.myy.data.model.bean.SearchConversationBean
import com.zalbevex.myy.data.model.bean.SearchSectionEntity
import com.zalbevex.myy.databinding.ActivitySearchKeyWordsBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderStaticConfig
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * description:联系人，群组 列表搜索
 */

class SearchKeyWordsActivity : BaseActivity<ImViewModel, ActivitySearchKeyWordsBinding>(),
    OnItemChildClickListener {

    /**
     * Summed over both result lists, so the tip is shown only when neither list has anything; it
     * must be zeroed before each new search or counts from earlier keywords would pile up.
     */
    var itemSize = 0 // 命中总数
    /**
     * Passed unchanged to both view-model searches; it stays 0 unless the launching bundle sets
     * it, as the footer click path does with 1, 2 or -1.
     */
    private var searchType = 0

    private val keyBordStateUtil: KeyBordStateUtil by lazy {
        KeyBordStateUtil(this)
    }

    //联系人，群组列表搜索适配器
    private val searchAdapterConsOrGroup: SearchKeyWordsSectionAdapter by lazy {
        // Two separate adapter instances let onItemChildClick tell which list was tapped by
        // comparing the adapter it receives.
        SearchKeyWordsSectionAdapter()
    }

    //聊天记录搜索适配器
    private val searchAdapterConversation: SearchKeyWordsSectionAdapter by lazy {
        SearchKeyWordsSectionAdapter()
    }

    /**
     * Holds the last non-empty query or the keyword passed in the extras.
     */
    private var keyWords = "" // 搜索关键字

    override fun layoutId(): Int = R.layout.activity_search_key_words

    override fun isTranslucentStatus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)

        // A non-empty query fires both searches with the same searchType. An empty one posts
        // successful empty lists to both LiveData fields, so the observers below clear the
        // adapters, and then showTip("") leaves a blank but visible tip.
        mDatabind.editKeyWordSearch.afterTextChange {
            itemSize = 0
            if (it.isNotEmpty()) {
                mViewModel.searchKeyWordsConsOrGroup(it, searchType)
                mViewModel.searchKeyWordsConversation(it, searchType)
                keyWords = it
            } else {
                mDatabind.tvHintTip.visible()
                mViewModel.searchAllConsOrGroup.value = UpdateUiState(
                    isSuccess = true,
                    data = arrayListOf(),
                )
                mViewModel.searchAllConversation.value = UpdateUiState(
                    isSuccess = true,
                    data = arrayListOf(),
                )
                showTip("")
            }
        }

        mDatabind.tvCancel.clickNoRepeat {
            finish()
        }

        // This activity is the child-click listener for both lists; onItemChildClick works out
        // which adapter raised the event.
        searchAdapterConsOrGroup.setOnItemChildClickListener(this)
        searchAdapterConversation.setOnItemChildClickListener(this)

        mDatabind.recyclerViewConsOrGroup.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = searchAdapterConsOrGroup
        }
        mDatabind.recyclerViewConversation.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = searchAdapterConversation
        }
        // Reads the bundle built by onItemChildClick when this screen reopens itself for a
        // narrower search. A non-empty keyword is put into the field and also shows the back
        // button.
        intent?.extras?.let {
            searchType = it.getInt("searchType", 0)
            keyWords = it.getString("keyWords", "")
            if (keyWords != "") {
                mDatabind.editKeyWordSearch.setText(keyWords)
                mDatabind.ivBtnBack.visible()
            }
        }
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
    }

    private fun initKey() {
        keyBordStateUtil.addOnKeyBordStateListener(object :
            KeyBordStateUtil.onKeyBordStateListener {
            override fun onSoftKeyBoardShow(keyboardHeight: Int) {

            }

            override fun onSoftKeyBoardHide() {
            }

        })
    }


    /**
     * Each observer adds its list size to itemSize before calling showTip. Example: 3 contacts and
     * 0 records give itemSize 3, so the second observer's showTip leaves the tip alone.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.searchAllConsOrGroup.observe(this, Observer { state ->
            if (state.isSuccess && state.data != null) {
                itemSize += state.data!!.size
                mDatabind.tvHintTip.gone()
                searchAdapterConsOrGroup.setNewInstance(state.data as MutableList<SearchSectionEntity>)
            }
            showTip(state.errorMsg)
        })
        mViewModel.searchAllConversation.observe(this, Observer { state ->
            if (state.isSuccess && state.data != null) {
                mDatabind.tvHintTip.gone()
                itemSize += state.data!!.size
                searchAdapterConversation.setNewInstance(state.data as MutableList<SearchSectionEntity>)
            }
            showTip(state.errorMsg)
        })
    }


    /**
     * Acts only while itemSize is zero or less. An empty message clears the tip text. Otherwise
     * the message is wrapped in a colored font tag, inserted into the search_key_words_tip string
     * and rendered as HTML.
     */
    private fun showTip(errorMsg: String) {
        if (itemSize <= 0) {
            mDatabind.tvHintTip.visible()
            if (errorMsg == "") {
                mDatabind.tvHintTip.text = ""
            } else {
                mDatabind.tvHintTip.text = Html.fromHtml(
                    appContext.getString(
                        R.string.search_key_words_tip,
                        "<font color='#FE9ECC'>$errorMsg</font>"
                    )
                )
            }
        }
    }


    /**
     * Detaches the keyboard listener held by the lazy helper when the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyBordStateUtil.removeOnKeyBordStateListener()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Footer tap: item type 0 becomes searchType 1, type 1 becomes 2 and any other type
        // becomes -1. This screen is then relaunched with the item's keyword, so a contact footer
        // (type 0) opens a search with searchType 1.
        if (view.id == R.id.tvFooterTitle) {
            val bundle = Bundle()
            val item = if (adapter == searchAdapterConsOrGroup) {
                searchAdapterConsOrGroup.data[position]
            } else searchAdapterConversation.data[position]
            item?.let {
                when (item.type) {
                    0 -> {
                        bundle.putInt("searchType", 1)
                    }
                    1 -> {
                        bundle.putInt("searchType", 2)
                    }
                    else -> bundle.putInt("searchType", -1)
                }
                bundle.putString("keyWords", item.keyWords)
                startAct(SearchKeyWordsActivity::class.java, bundle)
            }
        }
        // Row tap: the item's data is read as a SearchConversationBean to reach its conversation
        // search result.
        if (view.id == R.id.itemSearchRootView) {
            val bundle = Bundle()
            val item = if (adapter == searchAdapterConsOrGroup) {
                searchAdapterConsOrGroup.data[position]
            } else searchAdapterConversation.data[position]

            item?.let {
                val data = item.data as SearchConversationBean
                val searchConversation = data.searchConversationResult.conversation
                // For at most one match, the latest message id is stored against its sent time in
                // the shared static map, and the conversation opens with that time as indexTime.
                if (data.searchConversationResult.matchCount <= 1) {//直接跳消息点
                    val bundle2 = Bundle()
                    MessageItemProviderStaticConfig.changeSearchMessageItem.put(
                        searchConversation.latestMessageId.toString(),
                        searchConversation.sentTime.toString()
                    )
                    bundle2.putLong("indexTime", searchConversation.sentTime)
                    RouteUtils.routeToConversationActivityCus(
                        this,
                        MyyCustomConversationActivity::class.java,
                        searchConversation.conversationType,
                        searchConversation.targetId,
                        bundle2
                    )
                } else {
                    //联系人，群组，命中详情页面
                    when (item.type) {
                        // The detail page's "type" mapping is reversed from the footer's: item
                        // type 0 sends 1 and type 1 sends 0.
                        0 -> bundle.putInt("type", 1)
                        1 -> bundle.putInt("type", 0)
                        else -> {
                            // For other item types the conversation type decides: PRIVATE gives 1,
                            // GROUP gives 0 and anything else gives -11.
                            when (data.searchConversationResult.conversation.conversationType) {
                                Conversation.ConversationType.PRIVATE -> {
                                    bundle.putInt("type", 1)
                                }
                                Conversation.ConversationType.GROUP -> {
                                    bundle.putInt("type", 0)
                                }
                                else -> bundle.putInt("type", -11)
                            }
                        }
                    }
                    // The detail page receives the keyword plus the bean's id, name and portrait
                    // URI, the last one turned into a string.
                    bundle.putString("keyWords", item.keyWords)
                    bundle.putString("targetId", data.id)
                    bundle.putString("name", data.name)
                    bundle.putString("uri", data.portraitUrl.toString())
                    startAct(SearchKeyWordsListActivity::class.java, bundle)
                }
            }
        }
    }
}
