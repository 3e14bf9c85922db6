/*
 * Shows a refreshable, paged list of tasks to accept, gated by a per-user on/off switch kept in
 * CacheUtil. The switch drives changeSwitch, which either shows the list and starts a load or
 * hides the list behind an empty-state hint. Pull-to-refresh, load-more, the LoadSir retry and
 * onResume all call getData on the view model. The observer of taskValidListList feeds each result
 * into the adapter and toggles the empty hint. Tapping an item's child view opens the order detail
 * page with that item's task and user ids.
 */
package com.zalbevex.myy.app.ui.fragment.match

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.match.MatchOrderInfoActivity
import com.zalbevex.myy.app.ui.adapter.MatchGetAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.FragmentMatchGetWorkBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestTaskViewModel
import com.zalbevex.myy.widget.ItemTopDecorator
import com.zalbevex.myy.widget.MyyMatchRefreshHeader
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.dialog.CenterShowInvitationCardDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

/**
 * 匹配子页面
 */
class MatchGetWorkFragment : BaseFragment<RequestTaskViewModel, FragmentMatchGetWorkBinding>(),
    OnItemChildClickListener {

    //是否开启接单
    var isOpen = CacheUtil.getKeyForValue(CacheUtil.userId + "_open") == "1"

    private val matchGetWorkAdapter by lazy { MatchGetAdapter() }


    override fun layoutId() = R.layout.fragment_match_get_work

    override fun initView(savedInstanceState: Bundle?) {
        initClick()
        mDatabind.layoutList.recyclerView.apply {
            val recycledViewPool = RecyclerView.RecycledViewPool()
            // View type 0 keeps up to 10 recycled views, and 30 off-screen item views stay cached
            // for reuse while scrolling.
            recycledViewPool.setMaxRecycledViews(0, 10);
            setItemViewCacheSize(30)
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(appContext)
            adapter = matchGetWorkAdapter
            addItemDecoration(ItemTopDecorator(-dp2px(10)))
        }
        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyMatchRefreshHeader(this.context))
            setRefreshFooter(
                MyyRefreshFooter(this.context)
            )
            // Pull-down passes isRefresh true and load-more passes false; what each means for
            // paging is left to taskValidList.
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }

        }

        matchGetWorkAdapter.setOnItemChildClickListener(this)

        //加载是都开启匹配
        changeSwitch()

    }

    private fun initClick() {
        //点击开关
        mDatabind.ivSwitchOpenMatch.clickNoRepeat {
            // The flag is stored as "1" or "0" under the user id plus "_open", the same key the
            // isOpen initializer reads, so the choice persists per user.
            isOpen = !isOpen

            CacheUtil.setKeyForValue(CacheUtil.userId + "_open", if (isOpen) "1" else "0")
            changeSwitch()
        }

        //提示标题点击
        mDatabind.tvHintTitle.clickNoRepeat {
            XPopup.Builder(appContext)
                .asCustom(CenterShowInvitationCardDialog(requireActivity()))
                .show()
        }
    }

    //切换开关
    private fun changeSwitch() {

        mDatabind.ivSwitchOpenMatch.setImageResource(
            if (isOpen)
                R.drawable.ic_switch_open_yellow
            else R.drawable.ic_switch_close_gray
        )


        // When open, the list replaces the empty layout and a load starts. When closed, loadSirSuc
        // clears any loading state before the empty layout shows the hint to turn on invitations.
        if (isOpen) {
            mDatabind.layoutList.smartRefresh.visible()
            mDatabind.layoutEmpty.gone()
            lazyLoadData()
        } else {
            loadSirSuc()
            mDatabind.layoutEmpty.visible()
            mDatabind.layoutList.smartRefresh.gone()
            mDatabind.tvNotOpenHint.text = "开启接收邀请函按钮即可获得匹配的邀请函~"
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        if (isOpen) {
            // Posting runs the loading state and first request on a later main-thread pass, not
            // inside the current call.
            mDatabind.layoutEmpty.post {
                loadSirLoading()
                getData(true)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.taskValidListList.observe(this) {
            // This marks that a result has arrived, which enables the reload in onResume.
            isLoad = true
            loadListData(it, matchGetWorkAdapter, loadSir, mDatabind.layoutList.smartRefresh, false, false)

            // The check runs after loadListData has applied the result. An empty adapter shows the
            // no-suitable-work hint, and the list layout stays visible.
            if (matchGetWorkAdapter.data.isEmpty()) {
                mDatabind.layoutEmpty.visible()
                mDatabind.tvNotOpenHint.text = "目前没有合适的工作哦~"
            } else mDatabind.layoutEmpty.gone()
        }


    }


    override fun onResume() {
        super.onResume()
        // Both conditions must hold. Before the first result, lazyLoadData handles loading. With
        // the switch off, the list is hidden and nothing is fetched.
        if (isLoad && isOpen) {
            logi("${javaClass.name} onResume ${CacheUtil.isLogin()}", "SamError")
            getData(true)
        }
    }


    private fun getData(isRefresh: Boolean) {
        mViewModel.taskValidList(isRefresh)
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData(true)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (matchGetWorkAdapter.getItem(position)).let {
            val bundle = Bundle()
            bundle.putString(eventViewModel.INTENT_ID, it.task_id)
            bundle.putString(eventViewModel.INTENT_USER_ID, it.user_info.user_id)
            startAct(MatchOrderInfoActivity::class.java, bundle)
        }

    }

    //加载loadsir
    override fun isLoadSir(): Boolean = true
    /**
     * This returns the layout handed to the base class as the LoadSir root.
     */
    override fun getLoadSirRootView(): View = mDatabind.layoutLoading


    /**
     * 是否加载
     */
    var isLoad = false
}
