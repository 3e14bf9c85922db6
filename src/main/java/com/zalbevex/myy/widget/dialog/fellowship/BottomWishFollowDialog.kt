/*
 * Shows a bottom popup that lists the current user's followed users so that one can be picked.
 * onCreate sets up the paged list first: load-more and the load-service retry both call getData,
 * and the view model's collectList LiveData feeds each result into loadListData. The first page is
 * requested only after that setup. A child click passes the chosen AllUserInfo to action and
 * closes the popup.
 */
package com.zalbevex.myy.widget.dialog.fellowship

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.widget.refresh.SmartRefreshLayout

/**
 * mContext must be a FragmentActivity, because it is cast to one as the LiveData owner here and in
 * onDestroy; any other Context throws ClassCastException.
 */
class BottomWishFollowDialog(var mContext: Context, private val action:(data: AllUserInfo) -> Unit) :
    BottomPopupView(mContext), OnItemChildClickListener {

    private val selectAdapter: WishFollowSelectAdapter by lazy {
        WishFollowSelectAdapter()
    }

    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(appContext) }

    val mViewModel: RequestUserViewModel = RequestUserViewModel()

    override fun onCreate() {
        super.onCreate()
        findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.apply {
            // Pull-to-refresh is off, so the list pages only through load-more, which fetches with
            // isRefresh false.
            setEnableRefresh(false)
            setRefreshFooter(MyyRefreshFooter(context))
            setOnLoadMoreListener {
                getData(false)
            }
        }


        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = mLinearLayoutManager
            adapter = selectAdapter
        }
        selectAdapter.setOnItemChildClickListener(this)
        // The followed users, shown as CollectOrFansListActivity shows them.
        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // The load-service retry reloads from the first page.
        val loadsir = loadServiceInit(smartRefresh) { getData(true) }
        // Each emission of collectList goes to loadListData, with the empty-state text to use when
        // there are no followed users.
        mViewModel.collectList.observe(mContext as FragmentActivity) {
            loadListData(it, selectAdapter, loadsir, smartRefresh, emptyStr = "暂无关注")
        }
        findViewById<View>(R.id.tvTitleHit).clickNoRepeat {
            dismiss()
        }
        // Loads the first page once the list, listeners and observer are in place.
        getData(true)
    }

    fun getData(isRefresh: Boolean){
        // isRefresh is true for the initial load and the retry, and false when continuing from
        // load-more; the user id from CacheUtil selects whose follows are fetched.
        mViewModel.getCollectList(isRefresh,CacheUtil.getUserId())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is an AllUserInfo.
        val data = adapter.getItem(position) as AllUserInfo
        action.invoke(data)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_wish_follow
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same activity owner as in onCreate, so this popup's observer does not stay
        // attached after it is destroyed.
        mViewModel.collectList.removeObservers(mContext as FragmentActivity)
    }
}
