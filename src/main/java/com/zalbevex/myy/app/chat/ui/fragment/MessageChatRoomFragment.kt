package com.zalbevex.myy.app.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.chat.ui.adapter.MessageChatRoomAdapter
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * 通讯录中的群聊列表。Tapping a chat room opens its group conversation.
 */
class MessageChatRoomFragment : BaseFragment<ImViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    private val chatRoomAdapter by lazy { MessageChatRoomAdapter() }

    override fun isLoadSir() = true
    override fun layoutId(): Int = R.layout.fragment_smart_refresh

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = chatRoomAdapter
        }
        chatRoomAdapter.setOnItemChildClickListener(this)
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(appContext))
            setEnableLoadMore(false)
            setOnRefreshListener {
                getData()
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posted so the loading state and the first request run after the current init pass.
        mDatabind.layoutList.recyclerView.post {
            loadSirLoading()
            getData()
        }
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getData()
    }

    fun getData() {
        mViewModel.getMessageChatRoomList_2()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.messageChatRoomList.observe(this) { resultState ->
            mDatabind.layoutList.smartRefresh.finishRefresh()
            if (resultState.isSuccess) {
                val list = resultState.data ?: arrayListOf()
                if (list.isEmpty()) {
                    loadEmpty("暂无群聊")
                } else {
                    loadSirSuc()
                }
                chatRoomAdapter.setNewInstance(list)
            } else {
                loadSirFail(resultState.errorMsg.toString())
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = chatRoomAdapter.getItem(position)
        RouteUtils.routeToConversationActivityCustom(
            context,
            Conversation.ConversationType.GROUP,
            item.group_id,
            MyyCustomConversationActivity::class.java
        )
    }
}
