/*
 * Shows a pull-to-refresh, paged list of attention messages requested through
 * RequestDynamicViewModel. Refresh and load-more gestures both call getAttentionList, with true
 * for the first page and false for the next page. The view model's attentionLists result goes to
 * loadListData, which fills the adapter, switches the LoadSir states and finishes the refresh
 * layout. Tapping a child view in a row opens that user's center.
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
import com.zalbevex.myy.app.ui.adapter.message.OtherMsgAttentionAdapter
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.viewmodel.request.RequestDynamicViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

class FragmentMsgAttention : BaseFragment<RequestDynamicViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    private val attentionAdapter: OtherMsgAttentionAdapter by lazy { OtherMsgAttentionAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // The flag tells the view model whether to restart from the first page (true) or fetch
            // the next page (false).
            setOnRefreshListener { getData(true) }
            setOnLoadMoreListener { getData(false) }
        }
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = attentionAdapter
        }
        attentionAdapter.setOnItemChildClickListener(this)
    }

    private fun getData(isRefresh: Boolean) {
        mViewModel.getAttentionList(isRefresh)
    }

    /**
     * LoadSir's loading, empty and error views replace only the refresh layout.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting defers the loading state and first request until the view's queue runs them.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun lazyLoadTime(): Long {
        return 100
    }

    /**
     * A retry tap on a LoadSir status view reloads from the first page, like the initial load.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The same observer handles refresh and load-more results; loadListData also shows the
        // empty text when there is no data.
        mViewModel.attentionLists.observe(this) {
            loadListData(
                it,
                attentionAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无关注数据"
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any registered child view in a row leads to the same user center; user_id is passed as a
        // string.
        val item = attentionAdapter.getItem(position)
        jumpUserCenter(this, item.user_id.toString())
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_smart_refresh
    }
}
