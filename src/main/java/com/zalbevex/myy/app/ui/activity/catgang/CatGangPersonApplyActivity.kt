/*
 * Lists the join applications for one cat gang, whose id comes from the intent, using
 * pull-to-refresh and paging backed by RequestCatGangViewModel. Agree sends applyCatGang at once,
 * while refuse asks for confirmation first. Both record the clicked item by row position so the
 * result observer can find and update that same object. On success the row's status is rewritten,
 * and one result code also shows a notice dialog.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.CatGangApplyAdapter
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class CatGangPersonApplyActivity : BaseActivity<RequestCatGangViewModel, ActivityTitleAndListBinding>(),
    OnItemChildClickListener {
    /**
     * Stays empty if the intent carries no extras.
     */
    var catGangId = ""
    val catGangApplyAdapter: CatGangApplyAdapter by lazy {
        CatGangApplyAdapter()
    }
    /**
     * Maps the row position at click time to the item clicked there. A later click on the same
     * position overwrites the entry. An entry stays until a result carrying that pos removes it,
     * including when a refuse dialog is cancelled.
     */
    private val pendingApplyItems = HashMap<Int, Any>()

    override fun layoutId(): Int {
        return R.layout.activity_title_and_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        intent.extras?.let {
            catGangId = it.getString(eventViewModel.INTENT_ID, "")
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "申请管理"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        // Refresh reloads from the start with isRefresh true. Load more passes false so the next
        // page is appended.
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(this.context))
            setRefreshFooter(MyyRefreshFooter(this.context))

            //刷新监听
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = catGangApplyAdapter
            // Registers this activity as the handler for the row buttons wired in the adapter.
            catGangApplyAdapter.setOnItemChildClickListener(this?.let {
                this@CatGangPersonApplyActivity
            })
        }
        // Posting defers the first load until the refresh layout is attached, then shows the
        // loading page before requesting.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    fun getData(isRefresh: Boolean) {
        mViewModel.getApplyCatGang(isRefresh, catGangId)
    }

    /**
     * Called from the load-state page, for example after an error, to retry from the first page.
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
        // loadListData routes each page state into the adapter, the load-state page and the
        // refresh layout, and shows the empty text when nothing is returned.
        mViewModel.catGangApplyList.observe(this) { state ->
            loadListData(
                state, catGangApplyAdapter, loadSir, mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无申请"
            )
        }

        // pos is the row captured when the button was clicked; the clicked item is looked up again
        // in the current list before it is marked.
        mViewModel.applyCatGangStatus.observe(this) { state ->
            val pendingItem = pendingApplyItems.remove(state.pos)
            // Identity comparison finds the exact object that was clicked, even if rows shifted.
            // If a refresh replaced the list in the meantime, index is -1 and no row changes, but
            // the dialog below can still appear.
            val index = catGangApplyAdapter.data.indexOfFirst { it === pendingItem }
            if (state.isSuccess) {
                if (index >= 0) catGangApplyAdapter.getItem(index).run {
                    // customExc 0 sets status 2, and any other code sets 1. For example, customExc
                    // 1 gives status 1 and also opens the dialog below.
                    status = if (state.customExc == 0) {
                        2
                    } else {
                        1
                    }
                    // Hands the changed item back to the adapter at the same index so only that
                    // row updates.
                    catGangApplyAdapter.setDataDif(index, this, 2)
                }
                // Shown only on a success with customExc 1. It has a single button with no action
                // and displays customExcStr.
                if (state.customExc == 1) {
                    XPopup.Builder(appContext)
                        .asCustom(
                            CenterDialogBtnTip(
                                this,
                                "\"${state.customExcStr}\"\n已加入猫帮大家庭了",
                                sucStr = "好的",
                                isShowCancel = false,
                                action = {}
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * The load-state pages cover the refresh layout, not the header.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    /**
     * The tvAgree and tvRefuse buttons send action 1 and 0 for the row's apply_id. Any other child
     * view opens the applicant's user page.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        catGangApplyAdapter.getItem(position).run {
            when (view.id) {
                R.id.tvAgree -> {
                    // Recorded before the request so the status observer can resolve the result's
                    // pos back to this item.
                    pendingApplyItems[position] = this
                    mViewModel.applyCatGang(
                        apply_id, 1, position,
                        user_info.nickname
                    )
                }
                R.id.tvRefuse -> {
                    // Recorded before the dialog opens, so cancelling leaves this entry in place.
                    pendingApplyItems[position] = this
                    XPopup.Builder(appContext)
                        .asCustom(
                            CenterDialogBtnTip(
                                this@CatGangPersonApplyActivity,
                                "确认拒绝\"${user_info.nickname}\"加入猫帮吗?",
                                "取消",
                                "拒绝",
                                action = {
                                    mViewModel.applyCatGang(
                                        apply_id, 0, position,
                                        user_info.nickname
                                    )
                                })
                        ).show()
                }
                else -> {
                    this@CatGangPersonApplyActivity.jumpUserCenter(user_id)
                }
            }
        }
    }


    override fun isLoadSir(): Boolean {
        return true
    }
    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }
}
