/*
 * Shows the user's blacklist and lets entries be taken off it. Rows come from
 * RequestUserViewModel.getBlackUserList and are shown by an inline adapter that binds each
 * nickname and avatar. initView connects pull-to-refresh and load-more to getData, then posts the
 * first refresh behind a loading state. Tapping a row's tvBtnRemove view calls
 * addOrRemoveUserBlack; when addOrRemoveBlackList reports success, the list is fetched again from
 * a refresh.
 */
package com.zalbevex.myy.app.ui.activity.private_

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.zalbevex.myy.databinding.ActivityUserSettingBlackListBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

/**
 * @description: 黑名单
 */
class UserSettingBlackListActivity :
    BaseActivity<RequestUserViewModel, ActivityUserSettingBlackListBinding>(),
    OnItemChildClickListener {

    override fun layoutId() = R.layout.activity_user_setting_black_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarLinearLayout()
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "黑名单"
        mDatabind.layoutHeader.viewLine.gone()
        mDatabind.layoutList.recyclerView?.run {
            layoutManager = LinearLayoutManager(appContext)
            // itemAdapter is declared below, but property initializers run in the constructor, so
            // it already exists when initView reads it here.
            adapter = itemAdapter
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
        // Without this, taps on tvBtnRemove would not reach onItemChildClick.
        itemAdapter.setOnItemChildClickListener(this)
        //页面初始化完毕后，立即调用接口
        mDatabind.layoutList.smartRefresh.post {
            // Posted so that the loading state and the first request run after initView returns.
            loadSirLoading()
            getData(true)
        }
    }

    var itemAdapter: BaseQuickAdapter<BlackUserListBean.DataInfo, BaseViewHolder> = object :
        BaseQuickAdapter<BlackUserListBean.DataInfo, BaseViewHolder>(R.layout.adapter_setting_black_list) {
        init {
            // tvBtnRemove is the only child view registered, so it is the only view whose taps
            // reach onItemChildClick.
            addChildClickViewIds(R.id.tvBtnRemove)
        }

        override fun convert(holder: BaseViewHolder, item: BlackUserListBean.DataInfo) {
            holder.setText(R.id.tvName, item.nickname)
            holder.getView<ImageView>(R.id.ivUserHeader).showImage(item.avatar)
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // The cast holds because this listener is set only on itemAdapter, whose items are
        // DataInfo.
        val bean = item as BlackUserListBean.DataInfo
        // Passes 1 together with the tapped user's id; the result arrives through
        // addOrRemoveBlackList.
        mViewModel.addOrRemoveUserBlack(1,bean.user_id)
    }

    //加载数据
    private fun getData(isRefresh: Boolean) {
        mViewModel.getBlackUserList(isRefresh)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.blackUserList.observe(this) {
            // emptyStr gives the text that loadListData receives for the empty case.
            loadListData(it,
                itemAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无黑名单"
            )
        }
        mViewModel.addOrRemoveBlackList.observe(this){
            // On success the row is not dropped locally; the whole list is reloaded through a
            // refresh. On failure the list stays unchanged.
            if (it.isSuccess){
                getData(true)
            }

        }
    }

    //重试
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        // Unlike the initial load, retry sends the refresh request directly, without post or
        // loadSirLoading.
        getData(true)
    }


    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
