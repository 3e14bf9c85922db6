/*
 * Shows the user's like notifications in a pull-to-refresh list that can also load more.
 * Pull-to-refresh, load-more, the first lazy load and the retry all go through getData, which asks
 * the view model's getFabulousList for data using the isMe flag. The view model then delivers the
 * result through fabulousLists, and the observer passes it to loadListData along with the adapter,
 * the loading-state view and the refresh layout. Tapping a child view in a row either opens the
 * liker's user center or opens a detail screen chosen by the row's kind.
 */
package com.zalbevex.myy.app.ui.fragment.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.card.CardLikeListActivity
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.activity.meet.MeetDynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.message.OtherMsgFabulousAdapter
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestDynamicViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

/**
 * 消息点赞列表 fragment
 */
class FragmentMsgFabulous: BaseFragment<RequestDynamicViewModel, FragmentSmartRefreshBinding>(), OnItemChildClickListener {

    private val fabulousAdapter: OtherMsgFabulousAdapter by lazy { OtherMsgFabulousAdapter() }
    /**
     * Read from the arguments in initView and given both to the adapter and to every request. It
     * stays 0 when there are no arguments or the key is absent.
     */
    var isMe = 0
    override fun isLoadSir(): Boolean {
        return true
    }

    override fun lazyLoadTime(): Long {
        return 100
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            isMe = it.getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
            fabulousAdapter.isMe = isMe
        }
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Refresh passes true and load-more passes false. This flag is the only way the
            // request tells the two gestures apart.
            setOnRefreshListener { getData(true) }
            setOnLoadMoreListener { getData(false) }
        }
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = fabulousAdapter
        }
        fabulousAdapter.setOnItemChildClickListener(this)
    }

    private fun getData(isRefresh:Boolean){
        mViewModel.getFabulousList(isRefresh, isMe)
    }

    override fun getLoadSirRootView(): View? {
        return mDatabind.layoutList.smartRefresh
    }

    override fun layoutId(): Int {
        return R.layout.fragment_smart_refresh
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting to the refresh layout's queue runs the loading state and the first request after
        // the current UI work finishes, not inside lazyLoadData itself.
        mDatabind.layoutList.smartRefresh.post{
            loadSirLoading()
            getData(true)
        }
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        // The retry from the loading-state view repeats the same posted sequence as the first
        // load, so it always asks for the data again from the start.
        mDatabind.layoutList.smartRefresh.post{
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this fragment's lifecycle. "暂无点赞数据" is the text passed for an
        // empty result.
        mViewModel.fabulousLists.observe(this) {
            loadListData(it,  fabulousAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无点赞数据")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = fabulousAdapter.getItem(position)
        // A tap on the avatar always goes to the liker's user center, whatever the row's kind is.
        if (view.id == R.id.ivHeader){
            jumpUserCenter(this, bean.user_id.toString())
        }else{
            // The kind string must exactly match a PraiseType constant name; otherwise
            // Enum.valueOf throws IllegalArgumentException. Kinds that match but have no branch do
            // nothing.
            when(PraiseType.valueOf(bean.kind)){
                // Travel likes and travel-comment likes both open the same detail screen, with the
                // row position, the liked object's id and the user id.
                PraiseType.TRAVEL,PraiseType.TRAVEL_COMMENT -> startAct(this, MeetDynamicDetailActivity::class.java,
                    Bundle().apply {
                        putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                        putString(eventViewModel.INTENT_ID, bean.base_object_id)
                        putString(eventViewModel.INTENT_USER_ID, bean.user_id)
                    })
                PraiseType.DYNAMIC,PraiseType.DYNAMIC_COMMENT -> startAct(this, DynamicDetailActivity::class.java,
                    Bundle().apply {
                        putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                        putString(eventViewModel.INTENT_ID, bean.base_object_id)
                        putString(eventViewModel.INTENT_USER_ID, bean.user_id)
                    })
                // A liked user card only passes the object id, as a string, to the like-list
                // screen.
                PraiseType.USERCARD -> startAct(this, CardLikeListActivity::class.java, Bundle().apply {
                    putString(eventViewModel.INTENT_ID, bean.base_object_id.toString())
                })
                else -> {}
            }
        }

    }
}
