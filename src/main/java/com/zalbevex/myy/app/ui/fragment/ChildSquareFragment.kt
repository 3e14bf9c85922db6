/*
 * Shows a paged, pull-to-refresh list of square dynamics in one of two modes picked by the int
 * argument under INTENT_CHANGE_VALUE: 0 loads the general list and can show a banner header, any
 * other value loads the followed list. initView wires the RecyclerView, refresh layout and child
 * clicks, and lazyLoadData triggers the first load after layout. createObserver feeds view-model
 * results into the adapter and applies app-wide change events (follow, praise, delete, refresh) to
 * matching rows in place. The banner observer and the banner click listener share bannerList, and
 * type is re-read from the arguments on every getDynamicData call.
 */
package com.zalbevex.myy.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpAboutHtml
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.SquareBannerAdapter
import com.zalbevex.myy.app.ui.adapter.dynamic.SquareDynamicAdapter
import com.zalbevex.myy.data.model.bean.BannerInfo
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils
import com.cyleto.common.widget.banner.indicator.base.IIndicator

class ChildSquareFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    /**
     * Set to true whenever a general or followed list result is delivered; nothing here resets it.
     */
    var isLoad = false
    /**
     * 0 selects the general list with a banner; any other value selects the followed list and
     * suppresses the banner.
     */
    var type = 0

    /**
     * Inflated once, with no parent, from the application context; the same instance is added to
     * and removed from the adapter as its header, so it is never attached twice.
     */
    val layoutHeaderBanner: View by lazy {
        LayoutInflater
            .from(appContext)
            .inflate(R.layout.adapter_square_header, null, false)
    }
    private val squareAdapter: SquareDynamicAdapter by lazy { SquareDynamicAdapter() }

    /**
     * 列表 滑动事件
     */
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Takes the top edge of the first attached child, or 0 when there are none; a first
            // row scrolled to top -12 gives false, so the list keeps the gesture until it is back
            // at 0.
            val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

            //判断是不是到顶部了，到顶部就事件穿透给viewpager实现下拉刷新，
            // 否则Recyclerview消费此次下拉事件
            mDatabind.layoutList.smartRefresh.isNestedScrollingEnabled = topRowVerticalPosition >= 0
        }
    }

    /**
     * 初始化布局
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Read before the banner check below, so the mode must be in the arguments before initView
        // runs.
        arguments?.apply {
            type = getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }

        // Caps recycled holders of view type 0 at 10, in a pool used only by this list.
        val rvPool = RecyclerView.RecycledViewPool()
        rvPool.setMaxRecycledViews(0, 10)

        mDatabind.layoutList.recyclerView
            .apply {
                setItemViewCacheSize(20)
                setRecycledViewPool(rvPool)//recyclerView设置自己的RecycledViewPool
                layoutManager = LinearLayoutManager(appContext)
                adapter = squareAdapter
            }

        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Refresh reloads from the first page and also the banner in mode 0; load-more asks
            // for the next page.
            setOnRefreshListener { getDynamicData(true) }
            setEnableLoadMore(true)
            setOnLoadMoreListener { getDynamicData(false) }
        }

        squareAdapter.apply {
            setOnItemChildClickListener(this@ChildSquareFragment)
        }

        //初始化Banner
        if (type == 0) {
            // Only configures the banner; it becomes visible only when the banner observer adds
            // the header.
            initBanner()
        }
    }

    private fun initBanner() {
        layoutHeaderBanner.apply {
            findViewById<BannerViewPager<BannerInfo>>(R.id.bannerView)?.apply {


                // The indicatorView in the header layout must implement IIndicator, or this cast
                // throws ClassCastException.
                setIndicatorView(layoutHeaderBanner.findViewById<View>(R.id.indicatorView) as IIndicator)
                    .setIndicatorSlideMode(2)
                    .setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_8))
                    .setIndicatorSliderColor(
                        Color.parseColor("#35000000"),
                        Color.parseColor("#ffffff")
                    )
                    .setRoundCorner(BannerUtils.dp2px(8f))
                    .setIndicatorSliderWidth(BannerUtils.dp2px(6f), BannerUtils.dp2px(6f))

                setLifecycleRegistry(this@ChildSquareFragment.lifecycle)
                setOnPageClickListener(bannerClickListener)

                setAutoPlay(true)//自动轮播
                // 4000 ms between automatic page changes.
                setInterval(4000)//间隔时间

                // Builds the banner with no items; pages arrive later through refreshData in the
                // banner observer.
                setAdapter(SquareBannerAdapter()).create()
            }
        }
    }

    /**
     * Banner点击事件
     */
    val bannerClickListener = BannerViewPager.OnPageClickListener { _, position ->
        try {
            // Any exception, such as a position past the end of bannerList, is caught and the
            // click does nothing.
            val obj = bannerList[position]
            // Appends "#/" to the item's activity_url, so "a/page" becomes "a/page#/", and opens
            // it titled with activity_title.
            val webUrl = "${obj.activity_url}#/"
            logi(webUrl, "SamHttp")
            jumpAboutHtml(obj.activity_title.toString(), webUrl, false)
        } catch (e: Exception) {

        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posted to the refresh layout so the loading state and first requests run after the view
        // has been laid out; user detail is fetched alongside the first page.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()

            getDynamicData(true)
            mViewModel.getUserDetail()
        }
    }

    /**
     * 获取列表数据
     */
    fun getDynamicData(isRefresh: Boolean = true) {
        // The banner request uses the type stored before the re-read below.
        if (isRefresh && type == 0) {
            mViewModel.getSquareBannerList_2()
        }

        // Re-reads the mode each time, so a changed argument bundle switches which list is
        // fetched.
        arguments?.apply {
            type = getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }

        if (type == 0)
            mViewModel.getSquareDynamicList(isRefresh)
        else
            mViewModel.getSquareFollowDynamicList(isRefresh)
    }

    /**
     *  获取Sir根布局
     */
    override fun getLoadSirRootView(): View = mDatabind.layoutList.smartRefresh

    /**
     * 是否初始化sir
     */
    override fun isLoadSir() = true
    /**
     * 布局
     */
    override fun layoutId() = R.layout.fragment_smart_refresh

    /**
     * 监听一些页面UI回调的事件
     */
    override fun createObserver() {
        super.createObserver()

        mViewModel.apply {
            /**
             * banner列表数据
             */
            squareBannerList.observe(this@ChildSquareFragment, {
                if (it.isSuccess) {
                    //只有第一项有banner
                    if (type != 0) {
                        return@observe
                    }

                    // A null data list leaves the header and bannerList untouched.
                    it.data?.apply {
                        // The header is added only if absent and removed only if present, so
                        // repeated results do not stack headers.
                        if (this.size > 0 && !squareAdapter.hasHeaderLayout()) {
                            squareAdapter.setHeaderView(layoutHeaderBanner)
                        } else if (this.size <= 0 && squareAdapter.hasHeaderLayout()) {
                            squareAdapter.removeHeaderView(layoutHeaderBanner)
                        }

                        // Refilled in place so the click listener, which reads bannerList, indexes
                        // the same items the banner shows.
                        bannerList.clear()
                        bannerList.addAll(this)

                        layoutHeaderBanner.findViewById<BannerViewPager<BannerInfo>>(R.id.bannerView)?.refreshData(bannerList)
                    }
                }
            })

            /**
             * 修改关注成功
             */
            changeUpdateStatus.observe(this@ChildSquareFragment) {
                if (it.isSuccess) {
                    // Only "follow" results update rows; every row whose user_id equals customId
                    // is marked followed, so all posts by that user change together.
                    if (it.customExcStr == "follow") {
                        squareAdapter.data.forEachIndexed { index, item ->
                            if (it.customId == item.user_id) {
                                setFollowStatus(index, 1)
                            }
                        }
                    }
                } else {
                    // Any failed status change shows its error message.
                    toast(it.errorMsg.toString())
                }
            }

            /**
             * 动态列表
             */
            squareDynamicList.observe(this@ChildSquareFragment) {
                // Both list observers hand the result, adapter, loadSir and refresh layout to
                // loadListData, differing only in the empty-state text.
                isLoad = true
                loadListData(it, squareAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无动态数据")
            }

            /**
             * 关注动态列表
             */
            squareFollowDynamicList.observe(this@ChildSquareFragment) {
                isLoad = true
                loadListData(it, squareAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无关注动态数据")
            }
        }

        // App-wide change events, handled only when evalStr is EVENT_DIARY_CHANGE_REFRESH.
        eventViewModel.evenEval.observe(this, Observer {
            if (it.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH) {

                val kind = it.changeKind
                // An empty kind is ignored; a non-empty name that matches no EventChangeType makes
                // valueOf throw IllegalArgumentException.
                if (kind == "") return@Observer
                val changeKindEnum = EventChangeType.valueOf(kind)

                when (changeKindEnum) {
                    EventChangeType.FOLLOW -> {
                        // evalContent carries the user id and evalContentNum the new state: 1
                        // means followed, anything else unfollowed.
                        squareAdapter.data.forEachIndexed { index, dynamicBean ->
                            if (it.evalContent.toString() == dynamicBean.user_id) {
                                setFollowStatus(index, it.evalContentNum)
                            }
                        }
                    }
                    // Only the first row whose dynamic_id equals objId is updated; a praise_count
                    // of 5 becomes 6.
                    EventChangeType.PRAISE -> {
                        squareAdapter.data.size.apply {
                            if (this > 0) {
                                for (i in 0 until this) {
                                    val obj = squareAdapter.getItem(i)
                                    if (it.objId == obj.dynamic_id) {
                                        setLikeNumStatus(i, 0)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Same lookup as PRAISE, but the row is marked unpraised and a count of 5
                    // becomes 4.
                    EventChangeType.CancelPraise -> {
                        squareAdapter.data.size.apply {
                            if (this > 0) {
                                for (i in 0 until this) {
                                    val obj = squareAdapter.getItem(i)
                                    if (it.objId == obj.dynamic_id) {
                                        setLikeNumStatus(i, 1)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Removes the first matching row; the loop breaks right after, so the size
                    // fixed at loop start is not used past the removal.
                    EventChangeType.DeleteDynamic -> {
                        squareAdapter.data.size.apply {
                            if (this > 0) {
                                for (i in 0 until this) {
                                    val obj = squareAdapter.getItem(i)
                                    if (it.objId == obj.dynamic_id) {
                                        squareAdapter.removeAt(i)

                                        // Emptying the list by deletion triggers a fresh
                                        // first-page load.
                                        if (squareAdapter.data.size <= 0) {
                                            getDynamicData()
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // evalContent must parse as an Int, else toInt throws NumberFormatException;
                    // evalContentStatus 1 marks the row praised.
                    EventChangeType.Refresh -> {
                        squareAdapter.data.size.apply {
                            if (this > 0) {
                                for (i in 0 until this) {
                                    val obj = squareAdapter.getItem(i)
                                    if (it.objId == obj.dynamic_id) {
                                        obj.comment_count = it.evalContent.toString().toInt()
                                        obj.isPraise = it.evalContentStatus == 1
                                        //数据更新
                                        squareAdapter.setDataDif(i, obj, 1)
                                        break
                                    }
                                }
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
     * 当界面加载错位,或者出现网络连接失败时,重新试一试
     */
    override fun loadSirClickGetData() {
        // Retry from the error view: show loading again and reload the first page.
        super.loadSirClickGetData()
        loadSirLoading()
        getDynamicData()
    }

    /**
     * Holds the banner items shown in the header; replaced in place by the banner observer.
     */
    var bannerList = ArrayList<BannerInfo>()


    /**
     * 设置点赞状态
     */
    private fun setLikeNumStatus(pos: Int, type: Int = 0) {
        // Out-of-range positions are ignored; type 0 praises and adds one, any other value
        // unpraises and subtracts one, then rebinds with payload 1.
        if (pos in 0 until squareAdapter.data.size) {
            squareAdapter.getItem(pos).also {
                if (type == 0) {
                    it.isPraise = true
                    it.praise_count = it.praise_count + 1
                } else {
                    it.isPraise = false
                    it.praise_count = it.praise_count - 1
                }
                //数据更新
                squareAdapter.setDataDif(pos, it, 1)
            }
        }
    }

    /**
     * 设置关注状态
     * followType 0：代表取消关注  1：代表关注
     */
    private fun setFollowStatus(pos: Int, followType: Int) {
        // Out-of-range positions are ignored; only followType 1 marks the row followed, and
        // payload 2 limits the rebind.
        if (pos in 0 until squareAdapter.data.size) {
            squareAdapter.getItem(pos).also {
                it.isCollect = followType == 1
                //数据更新
                squareAdapter.setDataDif(pos, it, 2)
            }
        }
    }

    /**
     * 布局子控件点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The clicked position is used directly as the index into the adapter's data.
        val data = squareAdapter.getItem(position)

        when (view.id) {
            R.id.niceIvHeader -> { //其他人中心
                jumpUserCenter(this, data.user_id)
            }
            R.id.tvLinkNum -> { //点赞
                // Toggles by the current state: a praised row sends a delete request, otherwise a
                // praise request, each carrying the row position.
                if (data.isPraise)
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC, data.dynamic_id, position)
                else
                    mViewModel.commentPraise(PraiseType.DYNAMIC, data.dynamic_id, position)
            }
            // Opens the detail screen with the row position, dynamic id and author id in the
            // extras.
            R.id.layoutRoot, R.id.tvCommentNum, R.id.rootViewFile, R.id.rootView -> { //到评论详情
                Bundle().apply {
                    putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                    putString(eventViewModel.INTENT_ID, data.dynamic_id)
                    putString(eventViewModel.INTENT_USER_ID, data.user_id)
                    startAct(this@ChildSquareFragment, DynamicDetailActivity::class.java, this)
                }
            }
            R.id.tvUpOrDown -> { //收起或者展开
                // Flips the expanded state and rebinds with payload 999.
                data.isExp = !data.isExp

                squareAdapter.setDataDif(position, data, 999)
            }
            R.id.tvUserStatus -> {
                // A followed author opens jumpCat for that user; otherwise a follow request is
                // sent, and its result comes back through changeUpdateStatus.
                if (data.isCollect) { //已关注
                    jumpCat(this, data.user_id)
                } else { //关注
                    mViewModel.follow(data.user_id, FollowKindType.USER, position)
                }
            }
        }
    }
}
