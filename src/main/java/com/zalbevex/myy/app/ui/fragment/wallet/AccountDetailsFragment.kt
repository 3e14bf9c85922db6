/*
 * Lists the account details for one record type, which is taken from the "type" argument, in a
 * pull-to-refresh list that can also load more. Every load goes through getData to
 * getAccountDetailList, and results come back through the accountDetailsList observer into
 * loadListData. The adapter is built in initView only after the type has been read, because its
 * constructor takes that type. Tapping a row opens the reward detail only for ALMS_INCOME and
 * ALMS_COST rows.
 */
package com.zalbevex.myy.app.ui.fragment.wallet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.RewardDetailActivity
import com.zalbevex.myy.app.ui.adapter.wallet.AccountDetailsAdapter
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

/**
 * 账户明细列表
 */
class AccountDetailsFragment : BaseFragment<RequestSettingViewModel, FragmentSmartRefreshBinding>(), OnItemChildClickListener {
    /**
     * Defaults to 0 when there are no arguments or the "type" key is missing. The same value goes
     * to both the adapter and every request.
     */
    var type = 0

    /**
     * This is lateinit and is only assigned in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: AccountDetailsAdapter
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("type", 0)
        }
        listAdapter = AccountDetailsAdapter(type)
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            setOnRefreshListener { getData(true) }
            setOnLoadMoreListener { getData(false) }
        }
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = listAdapter
        }
        listAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Unlike lazyLoadData, the retry shows the loading state and sends the request right away,
     * without posting to the view's queue.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getData(true)
    }

    override fun getLoadSirRootView(): View? {
        return mDatabind.layoutList.smartRefresh
    }

    override fun layoutId(): Int {
        return R.layout.fragment_smart_refresh
    }

    fun getData(isRefresh:Boolean){
        mViewModel.getAccountDetailList(isRefresh, type)
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.layoutList.smartRefresh.post{
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // "暂无数据" is the text passed to loadListData for an empty result.
        mViewModel.accountDetailsList.observe(this) {
            loadListData(it,  listAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无数据")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = listAdapter.getItem(position)
        // Rows with any other trade_type ignore taps.
        if (data.trade_type=="ALMS_INCOME" || data.trade_type=="ALMS_COST"){
            startAct(this, RewardDetailActivity::class.java, Bundle().apply {
                putString(eventViewModel.INTENT_ID, data.trade_log_id)
                // The hint is "1" for income and "0" for cost. For example, an ALMS_COST row sends
                // its trade_log_id with the hint "0".
                putString(eventViewModel.INTENT_CHANGE_HINT, if (data.trade_type=="ALMS_INCOME") "1" else "0")
            })
        }
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun lazyLoadTime(): Long {
        return 100
    }
}
