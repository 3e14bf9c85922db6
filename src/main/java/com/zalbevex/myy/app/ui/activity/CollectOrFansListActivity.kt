/*
 * Shows one of four user lists, chosen by an integer type taken from the launching intent:
 * followed users, fans, fans filtered by FollowKindType.CAT_GROUP, or a list from
 * checkMeViewModel. initView reads the extras, sets the title and the refresh controls, then posts
 * a first load. getData sends refresh and load-more requests to the matching view model call.
 * createObserver feeds each result into the shared adapter and patches rows in place after follow
 * or unfollow. Row taps either change the follow state or open the user's page.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.CollectOrFansAdapter
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class CollectOrFansListActivity : BaseActivity<RequestUserViewModel, ActivityTitleAndListBinding>(),
OnItemChildClickListener {

    /**
     * Picks the list; stays 0 when there are no extras or the key is missing, because getInt
     * defaults to 0.
     */
    var type = 0
    /**
     * Passed to the list requests; stays empty when the intent has no extras.
     */
    var userId = ""
    val collectOrFansAdapter: CollectOrFansAdapter by lazy{
        CollectOrFansAdapter()
    }

    override fun isTranslucentStatus(): Boolean { return  true}
    override fun isStatusBarDarkTheme(): Boolean {  return  true  }

    override fun initView(savedInstanceState: Bundle?) {

        getStatusBarConstraintLayout(mDatabind.toolbar)
        intent.extras?.let {
            type = it.getInt(eventViewModel.INTENT_CHANGE_TYPE)
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")
            collectOrFansAdapter.type = type
        }

        // Any type outside 0..3 gets the same title as type 1, which matches getData's else branch
        // requesting the plain fans list.
        mDatabind.layoutHeader.tvBaseTitle.text =   when(type){
            0 -> {
                "关注列表"
            }
            1 -> {
                "粉丝列表"
            }
            2 -> {
                "猫帮粉丝"
            }
            3 -> {
                "正在访问"
            }
            else -> {
                "粉丝列表"
            }
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }

        mDatabind.layoutList.smartRefresh.run {
            // Type 3 loads its whole list in one call with no paging, so load-more is disabled and
            // no footer is set; the load-more listener below has no effect then.
            if(type==3){
                setEnableLoadMore(false)
            }else{
                setRefreshFooter(MyyRefreshFooter(context))
            }
            setRefreshHeader(MyyRefreshHeader(context))
            setOnRefreshListener{getData(true)}
            setOnLoadMoreListener{getData(false)}
        }

        mDatabind.layoutList.recyclerView.run {
            layoutManager= LinearLayoutManager(appContext)
            adapter = collectOrFansAdapter
            collectOrFansAdapter.setOnItemChildClickListener(this@CollectOrFansListActivity)
        }

        // Posting defers the first load until the refresh layout has been laid out, and
        // loadSirLoading shows the loading view before the request goes out.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    fun getData(isRefresh:Boolean){
        // Each request runs 50 ms after the call. For type 3, isRefresh is ignored, so every
        // refresh reloads the full list.
        mDatabind.layoutList.smartRefresh.postDelayed({
            when(type){
                0->{
                    mViewModel.getCollectList(isRefresh,userId)
                }
                1->{
                    mViewModel.getFansList(isRefresh,userId)
                }
                2->{
                    mViewModel.getFansList(isRefresh,userId,FollowKindType.CAT_GROUP)
                }
                3->{
                    checkMeViewModel.getCatMeetList()
                }
                else ->{
                    mViewModel.getFansList(isRefresh,userId)
                }
            }
        },50)
    }


    /**
     * A retry from the LoadSir state view restarts from the first page, the same way initView
     * does.
     */
    override fun loadSirClickGetData(){
        super.loadSirClickGetData()
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun createObserver(){
        super.createObserver()

        checkMeViewModel.run {
            // Only type 3 fills this. On success all rows are replaced. On failure the loading
            // view is still cleared, but the refresh is marked failed and the old rows stay.
            lookMeUserListPage.observe(this@CollectOrFansListActivity) {
                if(it.isSuccess){
                    loadSirSuc()
                    mDatabind.layoutList.smartRefresh.finishRefresh()
                    collectOrFansAdapter.setNewInstance(it.data)
                }else{
                    loadSirSuc()
                    mDatabind.layoutList.smartRefresh.finishRefresh(false)
                }
            }
        }

        mViewModel.collectList.observe(this@CollectOrFansListActivity) {
            loadListData(it, collectOrFansAdapter,loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无关注")
        }

        // Types 1, 2 and any unknown type all arrive here, so they share the same empty text.
        mViewModel.fansList.observe(this@CollectOrFansListActivity) {
            loadListData(it, collectOrFansAdapter,loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无粉丝")
        }

        mViewModel.changeUpdateStatus.observe(this@CollectOrFansListActivity) {
            if(it.isSuccess){
                // customExcStr names the action and customId the affected user. Every row whose
                // user_id matches is flipped and redrawn through setDataDif, so a user listed
                // twice updates in both rows.
                if(it.customExcStr == "follow"){
                    collectOrFansAdapter.data.forEachIndexed { index, allUserInfo ->
                        if(it.customId == allUserInfo.user_id){
                            allUserInfo.isCollect = true
                            collectOrFansAdapter.setDataDif(index,allUserInfo)
                        }
                    }
                }else if(it.customExcStr == "deleteFollow"){
                    collectOrFansAdapter.data.forEachIndexed { index, allUserInfo ->
                        if(it.customId == allUserInfo.user_id){
                            allUserInfo.isCollect = false
                            collectOrFansAdapter.setDataDif(index,allUserInfo)
                        }
                    }
                }
            }
        }
    }

    override fun layoutId() = R.layout.activity_title_and_list
    override fun isLoadSir(): Boolean {
        return true
    }
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }
    /**
     * A tap on tvChange toggles following. Unfollowing first asks for confirmation in a dialog,
     * while following is sent at once. The row only changes when changeUpdateStatus reports
     * success. Any other child click opens that user's center page.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = collectOrFansAdapter.getItem(position)
        if(view.id ==  R.id.tvChange){
            if(item.isCollect){
                XPopup.Builder(appContext).run {
                    asCustom(
                        CenterConfirmCancelNotTitleTipDialog(this@CollectOrFansListActivity,
                            "是否取消关注?"){
                            mViewModel.followDelete(item.user_id)
                        }
                    ).show() }
            }else{
                mViewModel.run {
                    follow(item.user_id)
                }
            }
        }else{
            jumpUserCenter(this@CollectOrFansListActivity,item.user_id)
        }
    }
}
