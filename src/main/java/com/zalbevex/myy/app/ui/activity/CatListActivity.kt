/*
 * Shows the current user's cat list in a pull-to-refresh list. The first load, pull-to-refresh,
 * load-more and the retry action all go through getData, which asks the view model for a page
 * after a delay. The catList observer then hands each result to loadListData, together with the
 * adapter, the loadSir state holder and the refresh layout, so the list and the refresh state are
 * settled in one place.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.CatListAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class CatListActivity : BaseActivity<RequestUserViewModel, ActivityTitleAndListBinding>() {

    val catListAdapter: CatListAdapter by lazy { CatListAdapter() }

    override fun layoutId(): Int {
        return R.layout.activity_title_and_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mDatabind.toolbar).getStatusBarConstraintLayout()
        mDatabind.layoutHeader.tvBaseTitle.text = "猫咪列表"

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        // Pulling down asks for the first page again (isRefresh true); pulling up asks for the
        // next page (false).
        mDatabind.layoutList.smartRefresh.let {
            it.setRefreshHeader(MyyRefreshHeader(it.context))
            it.setRefreshFooter(MyyRefreshFooter(it.context))
            it.setOnRefreshListener {
                //刷新
                getData(true)
            }
            it.setOnLoadMoreListener {
                //加载更多
                getData(false)
            }
        }
        mDatabind.layoutList.recyclerView.let {
            it.layoutManager = LinearLayoutManager(appContext)
            it.adapter = catListAdapter
        }

        // This is posted to the refresh layout so the loading state and the first request run
        // after the view is attached; loadSirClickGetData repeats the same two steps when the user
        // retries.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    /**
     * Each request is sent 3000 ms after the call, for the user id held in CacheUtil.
     */
    fun getData(isRefresh: Boolean) {
        mDatabind.layoutList.smartRefresh.postDelayed({
            mViewModel.getCatList(isRefresh, CacheUtil.getUserId())
        }, 3000)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.catList.observe(this) {
            loadListData(it,
                catListAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无猫咪"
            )
        }
    }


    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    /**
     * Loading, empty and error states are shown over the refresh layout rather than over the whole
     * screen.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun isStatusBarDarkTheme(): Boolean = true
    override fun isTranslucentStatus(): Boolean = true
    override fun isLoadSir(): Boolean = true
}
