/*
 * Shows a paged, pull-to-refresh list of fellowship invitations, and for each item lets the user
 * open its group chat, open a user's detail page, or see a status dialog. The first load runs from
 * lazyLoadData. Later loads come from refresh, load-more, the retry view, onResume once a first
 * result has arrived, and any successful invite operation. Every one of these paths calls getData,
 * which rereads rootType from the arguments and asks the view model for a page. The fellowShipList
 * observer passes each result to loadListData, which fills the adapter and updates the refresh and
 * empty states.
 */
package com.zalbevex.myy.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.app.ui.adapter.FellowShipAdapter
import com.zalbevex.myy.data.model.enums.FellowShipApplyStatusType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestWishViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.fellowship.CenterShowFellowShipStatusDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class FellowShipListFragment :
    BaseFragment<RequestWishViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {
    private val fellowShipAdapter: FellowShipAdapter by lazy {
        FellowShipAdapter()
    }
    /**
     * Set from the fragment arguments and 0 when the key is absent; only 0 keeps a pending item as
     * wait in the dialog, while any other value offers changeStatus.
     */
    var rootType=0;
    override fun layoutId(): Int = R.layout.fragment_smart_refresh

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            rootType=getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }
        var layoutManager = LinearLayoutManager(appContext)
        layoutManager.initialPrefetchItemCount = 10
        val sharedPool = RecyclerView.RecycledViewPool()
        // Caps recycled views of view type 0 at 10 in a pool owned by this fragment's list.
        sharedPool.setMaxRecycledViews(0, 10)
        mDatabind.layoutList.recyclerView.run {
            setItemViewCacheSize(30)
            setRecycledViewPool(sharedPool)
            this.layoutManager = layoutManager
            adapter = fellowShipAdapter
            fellowShipAdapter.setOnItemChildClickListener(this@FellowShipListFragment)
        }
        mDatabind.layoutList.smartRefresh.run {
            setRefreshFooter(MyyRefreshFooter(appContext))
            setRefreshHeader(MyyRefreshHeader(appContext))
            // Load-more passes false to fetch the next page; refresh uses the default true to
            // start again from the first page.
            setOnLoadMoreListener {
                getData(false)
            }
            setOnRefreshListener {
                getData()
            }
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // post delays the loading view and first request until the refresh layout's queued work
        // runs.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData()
        }
    }

    fun getData(isRefresh: Boolean = true) {
        // With no arguments nothing is requested, so neither a page load nor a refresh reaches the
        // view model.
        arguments?.run {
            rootType=getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
            mViewModel.getFellowShipList(isRefresh, rootType)
        }

    }

    /**
     * Stays false until the first list result is observed, so onResume does not duplicate the
     * initial lazy load.
     */
    var isLoad: Boolean = false
    override fun onResume() {
        super.onResume()
        if (isLoad) getData()

    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getData()
    }

    /**
     *创建liveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.fellowShipList.observe(this) { resultState ->
            isLoad = true
            loadListData(
                resultState,
                fellowShipAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无数据",
            )

        }
        // After a successful accept or reject, the list reloads from the first page so the item
        // shows its new status.
        mViewModel.inviteOperateStatus.observe(this) {
            if (it.isSuccess) {
                getData()
            }
        }
    }

    override fun isLoadSir(): Boolean = true

    /**
     * Opens the group conversation in the custom conversation activity, not the default one.
     */
    fun jumpGroup(groupId:String){
        RouteUtils.routeToConversationActivityCustom(context, Conversation.ConversationType.GROUP, groupId, MyyCustomConversationActivity::class.java)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = fellowShipAdapter.getItem(position)
        when (view.id) {
            R.id.layoutJumpHome -> {//点击进入群聊
                jumpGroup(item.group_id)
            }
            R.id.layoutHeader,R.id.tvName -> {
                // Only the first entry of user_infos is opened, and an empty list makes the tap do
                // nothing.
                if (item.user_infos.isNotEmpty()) {
                    val userInfo = item.user_infos.get(0)
                    val bundle = bundleOf(eventViewModel.INTENT_USER_ID to userInfo.user_id)
                    startAct(WishOrCatDetailActivity::class.java, bundle)
                }
            }
            R.id.rootView -> {
                // Stays invalid when no enum code matches item.status.
                var defaultType = FellowShipApplyStatusType.invalid

                // The first matching code wins. For example, the wait code with rootType 1 becomes
                // changeStatus, the agree code becomes jumpGroup, and any other matching code is
                // used as is.
                for (type in FellowShipApplyStatusType.values()) {
                    if (type.code == item.status) {
                        if(type==FellowShipApplyStatusType.wait){//待处理需要判断来源
                            defaultType=if(rootType==0) FellowShipApplyStatusType.wait else FellowShipApplyStatusType.changeStatus
                        }else if(type==FellowShipApplyStatusType.agree){//同意为已经创建群聊
                            defaultType=FellowShipApplyStatusType.jumpGroup
                        }else{
                            defaultType = type
                        }
                        break
                    }
                }
                XPopup.Builder(appContext)
                    .asCustom(
                        CenterShowFellowShipStatusDialog(
                            requireActivity(),
                            defaultType,
                            item.user_infos,
                            item.note,
                            { position, status, note ->
                                when (status) {
                                    // Here position is the dialog's choice, shadowing the adapter
                                    // position: 0 rejects with "reject", 1 accepts through
                                    // inviteOperate's default second argument, and other values do
                                    // nothing.
                                    FellowShipApplyStatusType.changeStatus -> {
                                        when (position) {
                                            0 -> {
                                                mViewModel.inviteOperate(item.invite_id, "reject")//拒绝
                                            }
                                            1 -> {
                                                mViewModel.inviteOperate(item.invite_id)//同意
                                            }
                                        }
                                    }
                                    // Does the same as tapping layoutJumpHome, reusing the item's
                                    // group_id.
                                    FellowShipApplyStatusType.jumpGroup->{
                                        jumpGroup(item.group_id)
                                    }
                                    else -> {}
                                }
                            })
                    )
                    .show()
            }
        }

    }

}
