/*
 * Shows a paged, pull-to-refresh list of the members of one cat gang and lets the viewer follow
 * members, open their pages, remove them or hand over the leader role. The gang id and the
 * viewer's role tag come from the fragment arguments in initView. Requests go through
 * RequestCatGangViewModel and RequestUserViewModel, and every result comes back through the
 * LiveData observers set up in createObserver, which update the adapter. The first load runs in
 * lazyLoadData, and once a list result has arrived each later onResume reloads from the first
 * page.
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
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.gang.CatGangPersonAdapter
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickRepeatInterVal
import com.lxj.xpopup.XPopup

//圈成员人员列表
class CatGangDetailPersonFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    private val catGangPersonAdapter by lazy { CatGangPersonAdapter() }
    val requestCatGangViewModel: RequestCatGangViewModel by viewModels()
    /**
     * Stays false until the first list result is observed, so onResume does not repeat the initial
     * request started by lazyLoadData.
     */
    var isLoad = false
    /**
     * Copied into the adapter and kept in step with it; the transfer observer sets it to 1 once
     * the viewer is no longer the leader.
     */
    var showUserTag = 0
    /**
     * Stays empty when no arguments are supplied, and that empty id is then sent with every
     * request.
     */
    var catGangId: String = ""

    override fun layoutId(): Int = R.layout.fragment_smart_refresh


    override fun initView(savedInstanceState: Bundle?) {

        val intent = arguments
        intent?.let {
            // A missing key falls back to 0 for the tag and an empty string for the id.
            showUserTag = it.getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
            catGangId = it.getString(eventViewModel.INTENT_ID, "")
            catGangPersonAdapter.showUserTag = showUserTag
        }


        val linearLayoutManager = LinearLayoutManager(appContext)
        linearLayoutManager.initialPrefetchItemCount = 10
        val recyclerViewPool = RecyclerView.RecycledViewPool()
        // Up to 20 detached views of view type 0 are kept for reuse, the same as the item view
        // cache size set below.
        recyclerViewPool.setMaxRecycledViews(0, 20)

        mDatabind.layoutList.recyclerView.apply {
            setItemViewCacheSize(20)
            setRecycledViewPool(recyclerViewPool)
            layoutManager = linearLayoutManager
            adapter = catGangPersonAdapter
        }
        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-to-refresh calls getCatGangData with true and load-more with false, so both
            // share one request path.
            setOnRefreshListener { getCatGangData(true) }
            setEnableLoadMore(true)
            setOnLoadMoreListener { getCatGangData(false) }
        }
        catGangPersonAdapter.setOnItemChildClickListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting to the refresh layout queues the loading state and the first request behind the
        // work already waiting on the main thread, instead of running them inside lazyLoadData.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getCatGangData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only true after a list result has arrived, so the first resume does not send a second
        // request alongside lazyLoadData.
        if (isLoad) {
            getCatGangData(true)
        }
    }

    fun getCatGangData(isRefresh: Boolean = true) {
        requestCatGangViewModel.getCatGangPerson(isRefresh, catGangId)

    }

    override fun getLoadSirRootView(): View = mDatabind.layoutList.smartRefresh

    override fun isLoadSir(): Boolean = true

    override fun createObserver() {
        super.createObserver()
        //移除猫帮
        requestCatGangViewModel.removeMemberCatGangStatus.observe(this) { state ->
            if (state.isSuccess) {
                toast("已将该成员移除猫帮")
                // state.pos is the position passed in from showRemoveOrTransfer, so the row is
                // dropped locally without refetching the list.
                catGangPersonAdapter.removeAt(state.pos)
            } else {
                toast(state.errorMsg.toString())
            }
        }

        //转让帮主
        requestCatGangViewModel.changeCatGangAdminStatus.observe(this) { state ->
            if (state.isSuccess) {
                toast("帮主身份已转移,你已变成猫帮成员")
                // After the transfer the viewer is a plain member, so the adapter tag changes, the
                // list reloads, and an event asks the gang detail screen to refresh.
                showUserTag = 1
                catGangPersonAdapter.showUserTag = showUserTag
                getCatGangData(true)
                eventViewModel.evenEval.value =
                    EventBean(eventViewModel.EVENT_CAT_GANG_DETAIL_REFRESH, 1)
            } else {
                toast(state.errorMsg.toString())
            }
        }

        //关注用户
        mViewModel.changeUpdateStatus.observe(this) { state ->
            if (state.isSuccess) {
                // Only results tagged "follow" update rows, and every row whose user_id equals
                // customId is marked as followed, so duplicate members all change.
                if (state.customExcStr == "follow") {
                    catGangPersonAdapter.data.forEachIndexed { index, catGangRoleBean ->
                        if (state.customId == catGangRoleBean.user_id) {
                            setFollowStatus(index, 1)
                        }
                    }
                }
            } else {
                toast(state.errorMsg.toString())
            }
        }

        //猫帮成员列表
        requestCatGangViewModel.catGangPersonList.observe(this) { resultState ->
            isLoad = true
            // The shared helper fills the adapter, finishes the refresh or load-more state and
            // switches the load state, showing the given text when the list is empty.
            loadListData(resultState,
                catGangPersonAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无猫帮动态数据"
            )
        }

        eventViewModel.evenEval.observe(this) {
            when (it.evalStr) {
                eventViewModel.EVENT_DIARY_CHANGE_REFRESH -> {
                    // Events with changePos 5 carry a user id in evalContent and a follow state in
                    // evalContentNum, so follow changes made on other screens show up here too.
                    if (it.changePos == 5) {
                        catGangPersonAdapter.data.forEachIndexed { index, item ->
                            if (it.evalContent.toString() == item.user_id) {
                                setFollowStatus(index, it.evalContentNum)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getCatGangData(true)
    }

    /**
     * 修改某个item的关注状态
     * @param followType 1关注  其他为未关注
     */
    private fun setFollowStatus(pos: Int, followType: Int) {
        // Positions outside the current data are ignored, which covers stale events that arrive
        // after rows have been removed.
        if (pos in 0 until catGangPersonAdapter.data.size) {
            val catGangRoleBean = catGangPersonAdapter.getItem(pos)
            catGangRoleBean.isCollect = (followType == 1)
            catGangPersonAdapter.setDataDif(pos, catGangRoleBean, 2)
        }
    }

    //弹出更换身份选择框
    private fun showChangeDialog(userId: String, position: Int) {
        // Picking index 0 removes the member and index 1 transfers the leader role; the index is
        // passed on unchanged as type.
        XPopup.Builder(appContext)
            .asCustom(
                BottomListDialog(requireActivity(), arrayListOf("将该成员移除猫帮", "将帮主身份转让给该成员")) { index, _ ->
                    showRemoveOrTransfer(index, userId, position)
                }
            )
            .show()
    }


    //删除或者转移提示框
    private fun showRemoveOrTransfer(type: Int, userId: String, position: Int) {
        // Only type 0 means removal; any other value gets the transfer text and action.
        val tipContent = if (type == 0) "确认将该成员移出猫帮吗?" else "确认将帮主身份转让给该成员吗？\n" +
                "转让后你的身份将变更为猫帮成员"
        val sureBtnText = if (type == 0) "确认移出" else "确认转让"
        XPopup.Builder(appContext)
            .asCustom(CenterDialogBtnTip(
                requireActivity(),
                tipContent,
                sucStr = sureBtnText,
                action = {
                    if (type == 0) {
                        // The position goes along with the request so the removal observer knows
                        // which row to drop.
                        requestCatGangViewModel.removeMemberCatGang(catGangId, userId, position)
                    } else {
                        requestCatGangViewModel.changeCatGangAdmin(catGangId, userId, position)
                    }
                }
            ))
            .show()
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = catGangPersonAdapter.getItem(position)
        when (view.id) {
            //点击头像，昵称
            R.id.niceIvHeader, R.id.rootView -> {
                jumpUserCenter(item.user_id)
            }

            //点击关注或者完成养猫任务
            R.id.tvUserStatus -> {
                // A member who is already followed shows the cat action, while one who is not gets
                // a follow request tagged with its position.
                if (item.isCollect) {
                    //打卡养猫
                    jumpCat(item.user_id)
                } else {
                    //关注用户
                    mViewModel.follow(item.user_id, FollowKindType.USER, position)
                }
            }

            //更换身份
            R.id.ivChange -> {
                clickRepeatInterVal {
                    showChangeDialog(item.user_id, position)
                }
            }

            else -> {}
        }
    }
}
