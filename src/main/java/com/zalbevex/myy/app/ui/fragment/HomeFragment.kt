/*
 * Shows a filterable, pull-to-refresh list of home items and opens a user page or a detail screen
 * when parts of an item are tapped. Every load goes through getData, which passes a refresh flag
 * and the current gender filter to the view model. Results come back through the observed
 * homeCatList and are fed to the adapter, the load-state layout and the refresh layout together.
 * The filter dialog, the refresh header, the load-more footer and the retry action all trigger
 * that same request path.
 */
package com.zalbevex.myy.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.app.ui.adapter.HomeCatAdapter
import com.zalbevex.myy.databinding.FragmentHomeBinding
import com.zalbevex.myy.viewmodel.request.RequestTaskViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.filter.BottomHomeFilterDialog
import com.zalbevex.myy.widget.dialog.filter.FilterBean
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.getAppContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
类描述: 首页Fragment
 */
class HomeFragment : BaseFragment<RequestTaskViewModel,FragmentHomeBinding>(), OnItemChildClickListener {
    /**
     * Gender filter sent with every request; "ALL" until the dialog returns a selection, then the
     * id of its first selected entry.
     */
    var gender = "ALL"
    val homeCatAdapter by lazy {   HomeCatAdapter() }
    /**
     * Passed into the filter dialog each time it opens and replaced by whatever list the dialog
     * returns, even an empty one.
     */
    var defaultFilterList = arrayListOf<FilterBean>()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        initList()
        mDatabind.ivFilter.clickNoRepeat {
            showCheckTagDialog()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting to the refresh layout defers the loading state and first refresh request until
        // the view's message queue runs, instead of running them inside lazyLoadData.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    private fun showCheckTagDialog() {
        XPopup.Builder(getAppContext())
            .asCustom(BottomHomeFilterDialog(
                requireActivity(),defaultFilterList
            ) { checkList ->
                defaultFilterList = checkList
                // An empty selection leaves the gender, icon and list as they were, though the
                // stored filter list is still replaced.
                if(defaultFilterList.isNotEmpty()){
                    // Only the first selected entry counts; for example, picking "male" sets
                    // gender to "male", shows the man icon and reloads from the start.
                    val bean = checkList[0]
                    gender = bean.id
                    mDatabind.ivFilter.setImageResource(
                        when(bean.id){
                            "ALL" ->{
                                R.drawable.ic_home_filter
                            }
                            "male" ->{
                                R.drawable.ic_home_man
                            }
                            else ->{
                                // Any id other than "ALL" or "male" falls through to the women
                                // icon.
                                R.drawable.ic_home_women
                            }
                        })
                    getData(true)
                }
            }).show()

    }


    private fun initList() {
        //创建线性布局
        val linearLayoutManager = LinearLayoutManager(getAppContext())
        //设置初始预获取的item个数
        linearLayoutManager.initialPrefetchItemCount = 10
        //创建并设置RecyclerView的Item回收池
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this list.
        recycledViewPool.setMaxRecycledViews(0, 10)
        mDatabind.layoutList.recyclerView.run {
            //设置缓存的item视图数量
            setItemViewCacheSize(20)
            //为RecyclerView设置回收池
            setRecycledViewPool(recycledViewPool)
            //设置布局管理器
            layoutManager = linearLayoutManager
            //设置适配器
            adapter = homeCatAdapter
        }
        mDatabind.layoutList.smartRefresh.run {
            //设置刷新头布局
            setRefreshHeader(MyyRefreshHeader(context))
            //设置刷新脚布局
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-down reloads from the start, while load-more asks for the next batch with the
            // same gender.
            setOnRefreshListener {
                getData(true)
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                getData(false)
            }
        }

        // Child clicks inside items come back to onItemChildClick below.
        homeCatAdapter.setOnItemChildClickListener(this)

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.homeCatList.observe(this) {
            // One call updates the adapter, the load-state page and the refresh/load-more state,
            // showing the given text when there is nothing to list.
            loadListData(it, homeCatAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无数据")
        }
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        // Retrying from the load-state page starts again from a fresh refresh.
        getData(true)
    }

    override fun isLoadSir() =true

    override fun getLoadSirRootView() = mDatabind.layoutLoading

    private fun getData(isRefresh: Boolean) {
        mViewModel.getHomeCatList(isRefresh,gender)
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            // Clicks from any other adapter are ignored.
            homeCatAdapter -> {
                val itemBean = homeCatAdapter.getItem(position)
                when (view.id) {
                    R.id.niceIvHeader,
                    R.id.tvUserName
                    -> {
                        // The avatar and the user name both lead to that user's page.
                        jumpUserCenter(this,itemBean.user_id)
                    }
                    else -> {
                        val bundle    =   Bundle()
                        // Any other child view opens the detail screen, with the user id and item
                        // id passed as strings under the shared intent keys.
                        bundle.putString(eventViewModel.INTENT_USER_ID,itemBean.user_id.toString())
                        bundle.putString(eventViewModel.INTENT_ID,itemBean.cat_id.toString())
                        startAct(this,WishOrCatDetailActivity::class.java,bundle)
                    }
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }



}
