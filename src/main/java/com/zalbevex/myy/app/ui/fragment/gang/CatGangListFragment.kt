/*
 * Shows a pull-to-refresh list of cat gangs in one of three modes, chosen by an integer argument:
 * all gangs filtered by a city code, the user's own gangs, or the gangs the user follows. Refresh,
 * load-more, the first lazy load and the status-view retry all call getCatGangData, which sends
 * one of three view-model requests. Each request's LiveData is observed and passed to loadListData
 * with the one shared adapter. Follow state lives in the adapter items. It is updated in place
 * both from this fragment's own follow request and from app-wide events, so rows change without
 * reloading the list.
 */
package com.zalbevex.myy.app.ui.fragment.gang

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.gang.CatGangSchoolAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

class CatGangListFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {
    /**
     * Set to true by each of the three list observers whenever a result arrives.
     */
    var isLoad: Boolean = false
    var type: Int = 0  //0 全部   1 加入的    2  关注的

    private val catGangSchoolAdapter: CatGangSchoolAdapter by lazy { CatGangSchoolAdapter() }
    val requestCatGangViewModel: RequestCatGangViewModel by viewModels()

    /**
     * Sent only with type 0 requests. It is replaced by the value carried in the filter event.
     */
    var cityCode: String = ""   //筛选

    private fun getMeCatGang(){
        requestCatGangViewModel.getMeCatGangList(true)
    }


    override fun initView(savedInstanceState: Bundle?) {


        arguments?.apply {
            // Defaults to 0 when the argument is absent. The adapter receives the same mode value.
            type = getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
            catGangSchoolAdapter.type = type
        }

        val linearLayoutManager = LinearLayoutManager(appContext)
        val viewPool = RecyclerView.RecycledViewPool()
        mDatabind.layoutList.recyclerView.apply {
            // Keeps up to 20 off-screen rows and 20 pooled views of view type 0, and prefetches 10
            // items on the first layout.
            setItemViewCacheSize(20)
            viewPool.setMaxRecycledViews(0, 20)
            setRecycledViewPool(viewPool)
            linearLayoutManager.initialPrefetchItemCount = 10
            layoutManager = linearLayoutManager
            adapter = catGangSchoolAdapter
        }

        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            setOnRefreshListener {
                getCatGangData(true)
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                getCatGangData(false)
            }
        }

        catGangSchoolAdapter.setOnItemChildClickListener(this)

    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // Posting queues the first load on the refresh layout's message queue instead of running
        // it directly inside lazyLoadData.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getCatGangData(true)
        }

    }

    /**
     * 获取猫帮数据
     */
    fun getCatGangData(isRefresh: Boolean = true) {
        // Type is re-read from arguments on every call, so the argument value overrides any change
        // made to the field. With no arguments, the field keeps its current value.
        arguments?.apply {
            type = getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }
        // A type outside 0 to 2 sends no request, so the list and loading state are left as they
        // are.
        when (type) {
            0 -> {
                requestCatGangViewModel.getAllCatGang(isRefresh, cityCode)
            }
            1 -> {
                requestCatGangViewModel.getMeCatGangList(isRefresh)
            }
            2 -> {
                requestCatGangViewModel.getCollectCatGangList(isRefresh, CacheUtil.getUserId())
            }
        }
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun createObserver() {
        super.createObserver()

        // Handles the result of mViewModel.follow. On success with tag "follow", every row whose
        // cat_group_id equals customId is marked as followed. Any failure shows the error message
        // as a toast.
        mViewModel.changeUpdateStatus.observe(this) {
            when {
                it.isSuccess -> {
                    when (it.customExcStr) {
                        "follow" -> {
                            catGangSchoolAdapter.data.forEachIndexed { index, it1 ->
                                if (it.customId == it1.cat_group_id) {
                                    setFollowStatus(index, 1)
                                }
                            }
                        }
                    }
                }
                else -> {
                    toast(it.errorMsg.toString())
                }
            }
        }


        requestCatGangViewModel.catGangAllList.observe(this) { resultState ->
            isLoad = true
            // Same call shape for all three lists. Only the empty-state text differs between them.
            loadListData(
                resultState,
                catGangSchoolAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                false,
                false,
                "你还没有关注猫帮",
                R.drawable.ic_not_cat_gang
            )
        }
        requestCatGangViewModel.meCatGangList.observe(this) { resultState ->
            isLoad = true
            loadListData(
                resultState,
                catGangSchoolAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                false,
                false,
                "你还没有创建或加入猫帮",
                R.drawable.ic_not_cat_gang
            )
        }
        requestCatGangViewModel.collectCatGangList.observe(this) { resultState ->
            isLoad = true
            loadListData(
                resultState,
                catGangSchoolAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                false,
                false,
                "暂无猫帮关注动态数据",
                R.drawable.ic_not_cat_gang
            )
        }

        eventViewModel.evenEval.observe(this) {
            when {
                // A follow event matches rows by comparing the string form of evalContent with
                // cat_group_id. evalContentNum becomes the follow type, so 1 marks the row
                // followed and any other number marks it unfollowed.
                it.evalStr == eventViewModel.EVENT_CAT_GANG_FOLLOW_REFRESH -> {
                    if (it.changeKind == EventChangeType.FOLLOW.name) {
                        catGangSchoolAdapter.data.forEachIndexed { index, it1 ->
                            if ("${it.evalContent}" == it1.cat_group_id) {
                                setFollowStatus(index, it.evalContentNum)
                            }
                        }
                    }
                }
                // Honoured only in type 0 mode, since only that request takes a city code. It
                // stores the new code and reloads from the first page.
                it.evalStr == eventViewModel.EVENT_CAT_GANG_FILTER_REFRESH && type == 0 -> {
                    cityCode = "${it.evalContent}"
                    getCatGangData(true)
                }
            }
        }
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getCatGangData(true)
    }

    private fun setFollowStatus(pos: Int, followType: Int) {
        // Ignores indexes outside the current data. This protects against a position that went
        // stale after the list was refreshed.
        if (pos in 0 until catGangSchoolAdapter.data.size) {
            val cur = catGangSchoolAdapter.getItem(pos)
            // Only 1 counts as followed. For example, 0 or 2 both set isCollect to false.
            cur.isCollect = followType == 1
            catGangSchoolAdapter.setDataDif(pos, cur, 2)
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = catGangSchoolAdapter.getItem(position)

        // Five clickable ids open the gang page. tvUserStatus sends a follow request only for rows
        // not yet followed, so tapping an already-followed row does nothing.
        when (view.id) {
            R.id.layoutRoot,
            R.id.niceIvHeader,
            R.id.rootView,
            R.id.rootViewFile,
            R.id.tvCommentNum -> {
                jumpCatGang(item.cat_group_id)
            }
            R.id.tvUserStatus -> {
                if (!item.isCollect) {
                    mViewModel.follow(item.cat_group_id, FollowKindType.CAT_GROUP, position)
                }
            }
        }


    }

    override fun layoutId() = R.layout.fragment_smart_refresh

    /**
     * Enables the status view, rooted at the refresh layout through getLoadSirRootView.
     */
    override fun isLoadSir(): Boolean {
        return true
    }
}
