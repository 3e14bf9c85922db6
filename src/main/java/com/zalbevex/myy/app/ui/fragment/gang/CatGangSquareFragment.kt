/*
 * Shows a pull-to-refresh, paged list of cat-gang dynamic posts: either the general square feed,
 * or the posts of one gang when an id comes in through the fragment arguments. initView reads that
 * id, picks the mode and wires the RecyclerView and the refresh and load-more gestures.
 * lazyLoadData starts the first fetch, and getDynamicData chooses which view-model request to
 * send. createObserver passes list results to the shared adapter through loadListData, and applies
 * delete, refresh, praise and follow events from the global eventViewModel to matching rows in
 * place. Child clicks on a row either open another screen or send a praise or follow request to
 * the view model.
 */
package com.zalbevex.myy.app.ui.fragment.gang

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.gang.CatGangSquareDynamicAdapter
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

class CatGangSquareFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshBinding>(), OnItemChildClickListener {

    /**
     * Set to true whenever either list result arrives; it is never reset to false.
     */
    var isLoad = false
    var type = 0  //  0-猫圈广场  1-猫圈中的动态

    private val squareAdapter: CatGangSquareDynamicAdapter by lazy { CatGangSquareDynamicAdapter() }
    /**
     * Stays empty in square mode; a non-empty value selects gang mode and is sent with every
     * gang-feed request.
     */
    var catGangId = ""

    override fun layoutId(): Int = R.layout.fragment_smart_refresh

    override fun isLoadSir() = true

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The "" default means a missing id key leaves catGangId empty, so type falls back to
            // 0.
            catGangId = it.getString(eventViewModel.INTENT_ID, "")
        }
        // For example, an id of "12" gives type 1 and the gang feed, while no id gives 0 and the
        // square. This must run before the adapter is given the type and before any fetch, because
        // getDynamicData branches on it.
        type = if (catGangId != "") 1 else 0
        squareAdapter.type = type
        val linearLayoutManager = LinearLayoutManager(appContext)
        //设置预加载个数
        linearLayoutManager.initialPrefetchItemCount = 10
        val recycledViewPool = RecyclerView.RecycledViewPool()
        //设置Item缓存个数
        recycledViewPool.setMaxRecycledViews(0, 10)
        mDatabind.layoutList.recyclerView.apply {
            // Keeps up to 20 off-screen item views that can be reused without rebinding before
            // they fall back to the shared pool.
            setItemViewCacheSize(20)
            setRecycledViewPool(recycledViewPool)
            layoutManager = linearLayoutManager
            adapter = squareAdapter
        }
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(this.context))
            setRefreshFooter(MyyRefreshFooter(this.context))
            // Both gestures go through getDynamicData, so they always follow the mode chosen in
            // initView.
            setOnRefreshListener {
                getDynamicData(true)
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener { getDynamicData(false) }
        }
        squareAdapter.setOnItemChildClickListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting defers the first request until the refresh view's queued work has run, and the
        // loading state is shown before the request is sent.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getDynamicData(true)
        }
    }

    /**
     * Defaults to true, so callers that pass nothing request the first page. Gang mode also sends
     * catGangId and a fixed 1.
     */
    fun getDynamicData(isRefresh: Boolean = true) {
        if (type == 0) {
            //猫圈广场
            mViewModel.getCatGangSquareDynamicList(isRefresh)
        } else {
            //猫圈中的动态
            mViewModel.getDynamicList(isRefresh, catGangId, 1)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun createObserver() {
        super.createObserver()

        // On a successful "follow" result, every row whose author matches customId is marked
        // followed, not only the row that was tapped.
        mViewModel.changeUpdateStatus.observe(this, Observer { state ->
            if (state.isSuccess) {
                if (state.customExcStr == "follow") {
                    //关注
                    squareAdapter.data.forEachIndexed { index, userDynamicBean ->
                        if (state.customId == userDynamicBean.user_id) {
                            setFollowStatus(index, 1)
                        }
                    }
                }
            } else {
                toast(state.errorMsg.toString())
            }
        })

        // Both list observers feed the same adapter and refresh view; in each mode only one of the
        // two lists is ever requested.
        mViewModel.catGangSquareDynamicList.observe(this, Observer { state ->
            isLoad = true
            loadListData(state, squareAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无猫帮动态数据")
        })

        mViewModel.dynamicList.observe(this, Observer { state ->
            isLoad = true
            loadListData(state, squareAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无猫帮动态数据")
        })

        //动态更新
        eventViewModel.evenEval.observe(this, Observer { state ->
            if (state.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH) {
                // EventChangeType.valueOf throws for a name it does not know. This check skips
                // only the empty string.
                if (state.changeKind == "") return@Observer
                when (EventChangeType.valueOf(state.changeKind)) {
                    EventChangeType.DeleteDynamic -> {
                        // Only the first row with the matching dynamic id is removed. Returning
                        // right after removeAt stops the loop before it reads indices that have
                        // now shifted.
                        val size = squareAdapter.data.size
                        if (size > 0) {
                            (0 until size).forEach { index ->
                                val listItem = squareAdapter.getItem(index)
                                if (state.objId == listItem.dynamic_id) {
                                    //移除已删除的动态
                                    squareAdapter.removeAt(index)
                                    // If the deleted row was the last one, the first page is
                                    // fetched again instead of leaving an empty list.
                                    if (squareAdapter.data.size <= 0) {
                                        //下拉刷新
                                        getDynamicData(true)
                                    }
                                    return@Observer
                                }
                            }
                        }
                    }
                    EventChangeType.Refresh -> {
                        val size = squareAdapter.data.size
                        if (size > 0) {
                            (0 until size).forEach { index ->
                                val listItem = squareAdapter.getItem(index)
                                if (state.objId == listItem.dynamic_id) {
                                    //更新点赞和评论数据

                                    listItem.comment_count = state.evalContent.toString().toInt()
                                    // A status of 1 marks the post as praised; any other value
                                    // clears the mark.
                                    listItem.isPraise = state.evalContentStatus == 1
                                    squareAdapter.setDataDif(index, listItem, 1)
                                    return@Observer
                                }
                            }
                        }
                    }
                    // PRAISE calls setLikeNumStatus with the default type 0, which adds one.
                    // CancelPraise passes 1, which subtracts one.
                    EventChangeType.PRAISE -> {
                        val size = squareAdapter.data.size
                        if (size > 0) {
                            (0 until size).forEach { index ->
                                val listItem = squareAdapter.getItem(index)
                                if (state.objId == listItem.dynamic_id) {
                                    //标记已点赞
                                    setLikeNumStatus(index)
                                    return@Observer
                                }
                            }
                        }
                    }
                    EventChangeType.CancelPraise -> {
                        val size = squareAdapter.data.size
                        if (size > 0) {
                            (0 until size).forEach { index ->
                                val listItem = squareAdapter.getItem(index)
                                if (state.objId == listItem.dynamic_id) {
                                    //标记取消点赞
                                    setLikeNumStatus(index, 1)
                                    return@Observer
                                }
                            }
                        }
                    }
                    // For this event, evalContent carries the user id and evalContentNum carries
                    // the follow type. Every row by that user is updated.
                    EventChangeType.FOLLOW -> {
                        squareAdapter.data.forEachIndexed { index, squareDynamicBean ->
                            //（关注/取关 的用户id）
                            if (state.evalContent.toString() == squareDynamicBean.user_id) {
                                //更新关注状态
                                setFollowStatus(index, state.evalContentNum)
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * This is the retry path from the loadSir status view: it shows the loading state and
     * refetches the first page.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getDynamicData()
    }


    /**
     * 点赞或者取消点赞 同步数据源
     */
    private fun setLikeNumStatus(pos: Int, type: Int = 0) {
        // Ignores a position that is out of range for the current data, such as one from a list
        // that has since been refreshed.
        if (pos < 0 || pos >= squareAdapter.data.size) return
        squareAdapter.getItem(pos).let { bean ->
            if (type == 0) {
                bean.isPraise = true
                // For example, a count of 5 becomes 6 with isPraise set to true; cancelling the
                // praise takes 6 back to 5 and sets isPraise to false.
                bean.praise_count = bean.praise_count + 1
            } else {
                bean.isPraise = false
                bean.praise_count = bean.praise_count - 1
            }
            //更新数据源
            squareAdapter.setDataDif(pos, bean, 1)
        }
    }

    /**
     * 设置关注状态
     * 刷新列表
     */
    private fun setFollowStatus(pos: Int, followType: Int) {
        if (pos < 0 || pos >= squareAdapter.data.size) return
        squareAdapter.getItem(pos).let { bean ->
            bean.isCollect = followType == 1

            //更新数据源
            squareAdapter.setDataDif(pos, bean, 2)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = squareAdapter.getItem(position)
        when (view.id) {
            // The three root ids and tvCommentNum build the same bundle: position, dynamic id,
            // author id and the CAT_GROUP kind name.
            R.id.layoutRoot, R.id.rootViewFile, R.id.rootView -> {
                //跳转动态详情
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                bundle.putString(eventViewModel.INTENT_ID, item.dynamic_id)
                bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, FollowKindType.CAT_GROUP.name)
                startAct(this, DynamicDetailActivity::class.java, bundle)
            }
            R.id.niceIvHeader -> {
                jumpUserCenter(this, item.user_id)
            }
            R.id.tvCatGangSchool -> {
                jumpCatGang(item.cat_group_info.cat_group_id)
            }
            R.id.tvCommentNum -> {
                //跳转动态详情
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                bundle.putString(eventViewModel.INTENT_ID, item.dynamic_id)
                bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, FollowKindType.CAT_GROUP.name)
                startAct(this, DynamicDetailActivity::class.java, bundle)
            }
            R.id.tvLinkNum -> {
                //点赞动态
                if (item.isPraise) {
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                } else {
                    mViewModel.commentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                }
            }
            R.id.tvUpOrDown -> {
                //收起展开
                item.isExp = !item.isExp
                squareAdapter.setDataDif(position, item, 999)
            }
            R.id.tvUserStatus -> {
                // An author who is not yet followed gets a follow request of kind USER. An author
                // who is already followed is opened with jumpCat instead.
                if (!item.isCollect) {
                    mViewModel.follow(item.user_id, FollowKindType.USER, position)
                } else {
                    jumpCat(this, item.user_id)
                }
            }
        }
    }

}
