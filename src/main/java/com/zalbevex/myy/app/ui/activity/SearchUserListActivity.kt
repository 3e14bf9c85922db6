/*
 * Searches users by keyword and shows them in a paged, pull-to-refresh list where each row can be
 * followed, unfollowed or opened. Every text change stores the keyword in keyWords and asks for
 * the first page. Every load goes through getData, which posts the view model request 50 ms later
 * on the refresh view. The searchList observer hands each result to loadListData, which fills the
 * adapter and updates the refresh and load-state views. Follow and unfollow results arrive through
 * changeUpdateStatus; on success the list is reloaded from the first page, so the follow buttons
 * show the new state.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.CollectOrFansAdapter
import com.zalbevex.myy.databinding.ActivitySearchUserListBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat

class SearchUserListActivity : BaseActivity<RequestUserViewModel, ActivitySearchUserListBinding>(),
    OnItemChildClickListener {

    val collectOrFansAdapter by lazy { CollectOrFansAdapter() }
    var keyWords = ""

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)

        // The adapter is set up before any data is requested, so the first page is drawn with this
        // setting.
        collectOrFansAdapter.type = 1

        mDatabind.tvCancel.clickNoRepeat {
            finish()
        }

        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }

        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = collectOrFansAdapter
            collectOrFansAdapter.setOnItemChildClickListener(this@SearchUserListActivity)
        }

        // The keyword is stored before getData is called, because the delayed request reads
        // keyWords only when it runs.
        mDatabind.editKeyWordSearch.afterTextChange {
            collectOrFansAdapter.searchKeyWord = it
            keyWords = it
            getData(true)
        }
    }

    /**
     * isRefresh true asks for the first page and false for the next one. Each call posts its own
     * request, so fast typing can send several searches; the lambda reads keyWords when it fires,
     * so each one uses the latest text.
     */
    fun getData(isRefresh: Boolean) {
        mDatabind.layoutList.smartRefresh.postDelayed({
            mViewModel.getSearchList(isRefresh, keyWords)
        }, 50L)
    }

    /**
     * Runs when the user taps the load-state view: it shows the loading state, then reloads the
     * first page.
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
        mViewModel.searchList.observe(this, Observer {
            loadListData(it,
                collectOrFansAdapter,
                loadSir,
                mDatabind.layoutList.smartRefresh, false, false, "未搜索到用户"
            )
        })

        mViewModel.changeUpdateStatus.observe(this) {
            if (it.isSuccess) {
                getData(true)
            }
        }
    }

    /**
     * The load states cover only the refresh area, so the search bar and cancel button stay
     * usable.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = collectOrFansAdapter.getItem(position)
        // Only the tvChange child toggles following. Unfollowing needs confirmation in a dialog,
        // following is sent at once, and a tap on any other registered child opens that user's
        // page.
        if (view.id == R.id.tvChange) {
            if (item.isCollect) {
                //点击取消关注
                XPopup.Builder(appContext).asCustom(
                    CenterConfirmCancelNotTitleTipDialog(this, "是否取消关注?", action = {
                        mViewModel.followDelete(item.user_id)
                    })
                ).show()
            } else {
                mViewModel.follow(item.user_id)
            }
        } else {
            jumpUserCenter(item.user_id)
        }
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_search_user_list
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
