/*
 * Shows the system message list, bound to a lazily created SystemMessageAdapter. initView sets up
 * the header, the list, and the pull-to-refresh and load-more gestures; both gestures call
 * getData, which calls getSysMessageList with a refresh flag. The first load is posted: it shows
 * the LoadSir loading state, then requests a refresh. Each result from sysMessageLists goes to
 * CacheUtil for its total and to loadListData for display. A tap on an item child opens either the
 * wish detail or the cat group that the message points to.
 */
package com.zalbevex.myy.app.ui.activity.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wish.WishDetailActivity
import com.zalbevex.myy.app.ui.adapter.SystemMessageAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestDynamicViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * @description:
 *  系统消息
 */
class SystemMessageActivity : BaseActivity<RequestDynamicViewModel, ActivityTitleAndListBinding>(),
    OnItemChildClickListener {
    /**
     * Built on first access, which is when initView sets it as the RecyclerView adapter; the
     * observer and click handler then reuse that same instance.
     */
    private val sysMessageAdapter: SystemMessageAdapter by lazy {
        SystemMessageAdapter()
    }

    override fun layoutId() = R.layout.activity_title_and_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarConstraintLayout()
        mDatabind.layoutHeader.tvBaseTitle.text = "系统消息"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutList.smartRefresh?.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-to-refresh passes true and load-more passes false; getData passes the flag to
            // the view model unchanged.
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }
        mDatabind.layoutList.recyclerView.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = sysMessageAdapter
        }
        //页面初始化完毕后，立即调用接口
        mDatabind.layoutList.smartRefresh.post {
            // This runs inside post, so the loading state and the first request run after initView
            // has returned and the view is attached.
            loadSirLoading()
            getData(true)
        }
        // Child-view taps on adapter rows are routed to onItemChildClick below.
        sysMessageAdapter.setOnItemChildClickListener(this)
    }

    //加载数据
    private fun getData(isRefresh: Boolean) {
        mViewModel.getSysMessageList(isRefresh)
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    //重试
    override fun loadSirClickGetData() {
        // Retry repeats the initial sequence: it posts, shows loading, then requests a refresh.
        super.loadSirClickGetData()
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.sysMessageLists.observe(this) {
            // The total is stored on every emission, whether it came from a refresh or a
            // load-more.
            CacheUtil.setSysMsgNum(it.total)
            loadListData(it, sysMessageAdapter, loadSir, mDatabind.layoutList.smartRefresh)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = sysMessageAdapter.getItem(position)
        // The wish id is checked first, so a message with both ids non-empty opens the wish
        // detail; if both are empty, the tap does nothing.
        if (item.extra_info.wish_id != "") {
            val bundle = Bundle().apply {
                putInt(eventViewModel.INTENT_CHANGE_POSITION, -1)
                putString(eventViewModel.INTENT_ID, item.extra_info.wish_id)
                putString(eventViewModel.INTENT_USER_ID, item.extra_info.user_id)
            }
            startAct(WishDetailActivity::class.java, bundle)
        } else if (item.extra_info.cat_group_id != "") {
            jumpCatGang(item.extra_info.cat_group_id)
        }
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
