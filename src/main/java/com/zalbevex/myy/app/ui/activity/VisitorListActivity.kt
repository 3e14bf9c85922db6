/*
 * Shows a paged list of the visitors of the user whose id arrives in the launching intent, with
 * pull-to-refresh and load-more. Every request goes through getData, which waits 50 ms and then
 * asks RequestUserViewModel for the list. The answer comes back through the visitRegList LiveData,
 * where loadListData fills the adapter and updates the load state and the refresh control. Tapping
 * a child view inside a row opens that visitor's user center.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.VisitorAdapter
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class VisitorListActivity : BaseActivity<RequestUserViewModel, ActivityTitleAndListBinding>(),
    OnItemChildClickListener {

    /**
     * Stays "" until initView reads the intent extras, and is sent unchanged with every list
     * request.
     */
    var userId = ""

    val visitorAdapter: VisitorAdapter by lazy { VisitorAdapter() }

    override fun layoutId() = R.layout.activity_title_and_list


    override fun initView(savedInstanceState: Bundle?) {
        //状态栏处理
        getStatusBarConstraintLayout(mDatabind.toolbar)
        intent.extras?.apply {
            // If the extras are missing or lack this key, userId keeps the empty default.
            userId = getString(eventViewModel.INTENT_USER_ID, "")
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "最近来访"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }
        mDatabind.layoutList.recyclerView.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = visitorAdapter
            visitorAdapter.setOnItemChildClickListener(this@VisitorListActivity)
            // The footer is added once, after the adapter is attached, so it sits under every page
            // of visitors.
            visitorAdapter.addFooterView(
                LayoutInflater.from(appContext)
                    .inflate(R.layout.adapter_footer_visitor, null, false)
            )
        }
        //请求数据
        mDatabind.layoutList.smartRefresh.post {
            // Posted, so the loading state and the first request run on a later main-thread pass,
            // after initView returns.
            loadSirLoading()
            getData(true)
        }
    }

    /**
     * Called by the refresh listener, the load-more listener, the first load and the retry path.
     * isRefresh is only forwarded to the view model.
     */
    fun getData(isRefresh: Boolean) {
        // Each call schedules its own delayed request, and nothing cancels requests that are
        // already pending.
        mDatabind.layoutList.smartRefresh.postDelayed({
            mViewModel.getVisitRegList(isRefresh, userId)
        }, 50)
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        // A retry from the load-state page repeats the first load: the loading view is shown and
        // the list is refreshed.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission is passed to loadListData, together with the text to show when the result
        // is empty.
        mViewModel.visitRegList.observe(this) { result ->
            loadListData(
                result,
                visitorAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无关注"
            )
        }

    }

    /**
     * Loading, empty and error states cover only the refresh layout, so the title bar and back
     * button stay usable.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataItem = visitorAdapter.getItem(position)
        // This local shadows the userId field: it is the visitor in the tapped row, not the user
        // whose list is shown.
        val userId = dataItem.user_info.user_id
        jumpUserCenter(this, userId)
    }

    override fun isLoadSir() = true
    override fun isStatusBarDarkTheme() = true
    override fun isTranslucentStatus() = true

}
