/*
 * Shows a list of posts that can be refreshed and paged, plus a banner header. Which list loads
 * depends on an int argument: 0 loads the square list and banner, and any other value loads the
 * follow list. Loading, pull-to-refresh, load-more and retry all go through getDynamicData. That
 * method asks RequestUserViewModel for data, and the observers in createObserver put the LiveData
 * results into squareAdapter and the header banner. Item clicks send follow and like requests
 * carrying the item position, or open detail screens. Their results, and app-wide events, come
 * back to update single items by that position.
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
import com.zalbevex.myy.app.ui.activity.meet.MeetDynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.SquareBannerAdapter
import com.zalbevex.myy.app.ui.adapter.dynamic.SquareDynamicAdapter
import com.zalbevex.myy.data.model.bean.BannerInfo
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshViewPagerBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils
import com.cyleto.common.widget.banner.indicator.base.IIndicator

class TestChildSquareFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshViewPagerBinding>(),
    OnItemChildClickListener {
    /**
     * Set to true each time either list observer receives a result, success or not.
     */
    var isLoad = false
    /**
     * Read from the arguments under INTENT_CHANGE_VALUE, with 0 if absent. It picks the list
     * source and whether the banner is set up and shown.
     */
    var type=0
    /**
     * Inflated once with no parent. This same view instance is configured by initBanner, added to
     * or removed from the adapter as its header, and searched again for the banner when data
     * arrives.
     */
    val layoutHeaderBanner: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.adapter_square_header, null, false)
    }
    private val squareAdapter: SquareDynamicAdapter by lazy {
        SquareDynamicAdapter()
    }
    //列表滑到顶部时才允许刷新控件嵌套滑动
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Allows the refresh layout to scroll with the list only when the first attached child's
        // top is at or below the list top. For example, a top of -40 after scrolling down disables
        // it, and a top of 0 enables it. A list with no children counts as at the top.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var firstVisibleItemTop = 0 // 没有子项时视为在顶部
            if (recyclerView.childCount != 0) {
                firstVisibleItemTop = recyclerView.getChildAt(0).top
            }
            mDatabind.layoutList.smartRefresh.setNestedScrollingEnabled(firstVisibleItemTop >= 0)
        }
    }
    //bannerList
    var bannerList = arrayListOf<BannerInfo>()
    /**
     * Opens the tapped banner's page with "#/" appended to activity_url. For example, a url "x"
     * becomes "x#/". Any exception, such as a position not in bannerList, is swallowed and the tap
     * does nothing.
     */
    val bannerClickListener = BannerViewPager.OnPageClickListener { _, position ->
        try {
            val bean = bannerList[position]
            val html = bean.activity_url+"#/"
            logi(html, "SamHttp")
            jumpAboutHtml(bean.activity_title.toString(), html, false)
        } catch (e: Exception) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val data = arguments
        if (data != null) {
            type = data.getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }
        // A dedicated pool keeps up to 10 recycled views of view type 0. Together with the 20-item
        // cache, this cuts rebinding during fast scrolls.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(0, 10)
        mDatabind.layoutList.recyclerView.apply {
            setItemViewCacheSize(20)
            setRecycledViewPool(viewPool)
            layoutManager = LinearLayoutManager(appContext)
            adapter = squareAdapter
        }
        //初始化刷新
        mDatabind.layoutList.smartRefresh.run {
            //禁用系统刷新
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setNestedScrollingEnabled(false)
            setRefreshHeader(MyyRefreshHeader(mDatabind.layoutList.smartRefresh.context))//添加头布局
            setRefreshFooter(MyyRefreshFooter(mDatabind.layoutList.smartRefresh.context))//添加尾部局
            //刷新
            setOnRefreshListener {
                getDynamicData(true)
            }
            // Load-more is turned on after the listener is set. Each load-more asks the view model
            // for the next page with isRefresh false.
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                getDynamicData(false)
            }
        }
        squareAdapter.setOnItemChildClickListener(this)
        // Only the square list uses the banner, which matches the banner observer ignoring results
        // when type is not 0.
        if (type==0) {
            initBanner()
        }
        //布局完成后再开启列表嵌套滑动
        mDatabind.layoutList.recyclerView.post {
          mDatabind.layoutList.recyclerView.setNestedScrollingEnabled(true)
        }
    }
    /**
     * Does nothing if the header layout has no bannerView. Page clicks use bannerClickListener, so
     * they depend on bannerList matching the pages shown.
     */
    private fun initBanner() {
        val bannerView = layoutHeaderBanner
        val myBanner = bannerView.findViewById<BannerViewPager<BannerInfo>>(R.id.bannerView)
        if (myBanner != null) {
            myBanner
                .setIndicatorView(bannerView.findViewById<View>(R.id.indicatorView) as IIndicator)
                .setIndicatorSlideMode(2)
                .setIndicatorHeight(myBanner.resources.getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(Color.parseColor("#35000000"), Color.parseColor("#ffffff"))
                .setRoundCorner(BannerUtils.dp2px(8f))
                .setIndicatorSliderWidth(BannerUtils.dp2px(6f), BannerUtils.dp2px(6f))
            myBanner.setLifecycleRegistry(lifecycle)
            myBanner.setOnPageClickListener(bannerClickListener)
            myBanner.setAutoPlay(true)
            myBanner.setInterval(4000)
            myBanner.setAdapter(SquareBannerAdapter())
                .create()
        }

    }

    /**
     * Runs after the refresh layout is attached. It shows the loading overlay, loads the first
     * page and the banner, and loads the user detail.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getDynamicData(true)
            mViewModel.getUserDetail()
        }
    }
    /**
     * 获取列表
     * isRefresh true 刷新，false 加载更多
     * 按 type 区分：0 广场，其它为关注
     */
    fun getDynamicData(isRefresh: Boolean = true) {
        // The banner is reloaded only on a refresh, never when loading more. This check uses type
        // as it stood before the arguments are re-read below.
        if (isRefresh && type == 0) {
            mViewModel.getSquareBannerList_2()
        }
        //动态获取数据
        val data = arguments
        // Re-reads type with the same key and default as initView, so a refresh follows the
        // current arguments.
        if (data != null) {
            this.type = data.getInt(eventViewModel.INTENT_CHANGE_VALUE, 0)
        }
        if (this.type==0) {
            mViewModel.getSquareDynamicList(isRefresh)
        } else {
            //关注
            mViewModel.getSquareFollowDynamicList(isRefresh)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The loading, empty and error overlays cover the refresh layout, not the whole fragment.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }
    override fun createObserver() {
        super.createObserver()
        //获得广场轮播banner数据
        mViewModel.squareBannerList.observe(this, Observer {
            // A non-empty banner list adds the header if it is missing, and an empty one removes
            // it. For example, 3 banners then 0 banners adds and then removes the header. Either
            // way, bannerList is replaced and the banner is redrawn with it.
            if (it.isSuccess&&type==0){
                val data= it.data
                if (data!=null){
                    if (data.size>0){
                        //头布局
                        if (!squareAdapter.hasHeaderLayout()) squareAdapter.setHeaderView(layoutHeaderBanner)
                    }else if (data.size <= 0) {
                        if (squareAdapter.hasHeaderLayout()) {
                            squareAdapter.removeHeaderView(layoutHeaderBanner)
                        }
                    }
                    //刷新适配器
                    this.bannerList.clear()
                    this.bannerList.addAll(data)
                    //刷新
                    val myBanner = layoutHeaderBanner.findViewById<BannerViewPager<BannerInfo>>(R.id.bannerView)
                    if (myBanner != null) {
                        myBanner.refreshData(this.bannerList)
                    }

                }
            }
        })
        //更新关注状态
        mViewModel.changeUpdateStatus.observe(this, Observer {
            // After a successful follow, every item whose user_id equals customId is marked
            // followed, because one user may have several posts in the list. Any failure shows
            // errorMsg as a toast.
            if (it.isSuccess) {
                if ("follow" == it.customExcStr) {
                    squareAdapter.data.forEachIndexed { index, dynamic ->
                        if (it.customId == dynamic.user_id) {
                            setFollowStatus(index, 1)

                        }
                    }
                }
            } else toast(it.errorMsg.toString())
        })
        //广场动态
        mViewModel.squareDynamicList.observe(
            this,
            Observer { result ->
                isLoad = true
                // Both list observers hand the result to loadListData with the same adapter,
                // loadSir and refresh layout, so only one of the two lists fills it. The two
                // observers differ only in the empty-state text.
                loadListData(
                    result,
                    squareAdapter,
                    loadSir,
                    mDatabind.layoutList.smartRefresh,
                    emptyStr = "暂无动态数据"
                )
            }
        )
        //关注广场动态
        mViewModel.squareFollowDynamicList.observe(
            this,
            Observer { result ->
                isLoad = true
                loadListData(
                    result,
                    squareAdapter,
                    loadSir,
                    mDatabind.layoutList.smartRefresh,
                    emptyStr = "暂无关注动态数据"
                )
            }
        )
        //评论点赞
        mViewModel.commentChangeStatus.observe(this,{
            if (it.isSuccess) {
                // customExc 0 marks a successful like and -2 a successful unlike. pos is the
                // adapter position sent with the request. For example, a like raises praise_count
                // from 5 to 6.
                when(it.customExc){
                    0->{
                        val pos=it.pos
                        val dynamic= squareAdapter.getItem(pos)
                        dynamic.isPraise=true
                        dynamic.praise_count+=1
                        squareAdapter.setDataDif(pos, dynamic,changeType = 0)
                    }
                    -2->{
                        val pos=it.pos
                        val dynamic= squareAdapter.getItem(pos)
                        dynamic.isPraise=false
                        dynamic.praise_count-=1
                        squareAdapter.setDataDif(pos, dynamic,-2)
                    }
                }
            }
        })
        //广播
        eventViewModel.evenEval.observe(this, Observer {
            // changePos codes: 0 and -2 go to setLikeNumStatus, 1 adds a comment, 2 removes one, 3
            // removes the post, 4 sets both counts, and 5 updates follow state by user id. This
            // local type shadows the field.
            if (it.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH) {
                //刷新广播
                val type = it.changePos
                val pos = it.pos
                if (type!=-2 && type!=0) {
                    when (type) {
                        //添加评论
                        1 -> {
                            if (pos in 0 until squareAdapter.data.size) {
                                val dynamic = squareAdapter.getItem(pos)
                                dynamic.comment_count += 1
                                squareAdapter.setDataDif(pos, dynamic,changeType = 1)

                            }
                        }
                        //删除动态
                        3->{
                            // Removing shifts every later item up by one, so positions held by
                            // open detail screens for later posts now point one item further on.
                            if (pos != -1 && pos < squareAdapter.data.size) {
                                squareAdapter.removeAt(pos)
                            }
                        }
                        //删除评论
                        2 -> {
                            if (pos in 0 until squareAdapter.data.size) {
                                val dynamic = squareAdapter.getItem(pos)
                                dynamic.comment_count -= 1
                                squareAdapter.setDataDif(pos, dynamic,changeType = 1)

                            }
                        }
                        4->{
                            //评论数量与点赞数量
                            if (pos != -1 && pos < squareAdapter.data.size) {
                                val dynamic = squareAdapter.getItem(pos)
                                // evalContent is parsed as the comment count and evalContentNum
                                // gives the like count. toInt throws if evalContent is not an
                                // integer string.
                                dynamic.comment_count = it.evalContent.toString().toInt()
                                dynamic.praise_count=it.evalContentNum
                                squareAdapter.setDataDif(pos, dynamic,changeType = 1)

                            }
                        }
                        5->{
                            squareAdapter.data.forEachIndexed { index, dynamic ->
                                if (it.evalContent.toString() == dynamic.user_id) {
                                    // evalContentNum 1 marks the user as followed, and any other
                                    // value marks them as not followed.
                                    setFollowStatus(index, it.evalContentNum)
                                }
                            }
                        }
                    }
                } else
                    setLikeNumStatus(pos, type)
            }
        })
    }
    //重试
    override fun loadSirClickGetData() {
        // Retry from the error overlay shows loading again and reloads the first page, including
        // the banner for type 0.
        super.loadSirClickGetData()
        this.loadSirLoading()
        getDynamicData(true)
    }
    //更改点赞
    private fun setLikeNumStatus(
        pos: Int,
        type: Int = 0
    ) {
        // Positions outside the adapter data are ignored. A type of 0 counts as a like, and any
        // other type as an unlike. For example, type -2 on a count of 3 gives 2 and clears
        // isPraise.
        if (pos in 0 until squareAdapter.data.size) {
            val dynamic = squareAdapter.getItem(pos)
            if (type == 0) {
                dynamic.isPraise = true
                dynamic.praise_count += 1
            } else {
                dynamic.isPraise = false
                dynamic.praise_count -= 1
            }
            squareAdapter.setDataDif(pos, dynamic,changeType = 1)
        }
    }
    //用户关注状态，点击dynamicBean里
    private fun setFollowStatus(pos: Int, followType: Int) {
        // Stores the follow state in isCollect, which is true only for followType 1. It then
        // redraws the item with change type 2.
        if (pos in 0 until squareAdapter.data.size) {
            val dynamicBean = squareAdapter.getItem(pos)
            dynamicBean.isCollect = followType==1
            squareAdapter.setDataDif(pos, dynamicBean, 2)
        }
    }

    /**
     * position is used directly as the index into squareAdapter's data. Requests and the detail
     * screen carry this position so that their results and events can update the same item later.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dynamic = squareAdapter.getItem(position)
        when (view.id) {
            //跳转界面
            R.id.layoutRoot,R.id.rootView,R.id.rootViewFile, R.id.tvCommentNum -> {
                //动态间传递
                val data = Bundle()
                // The detail screen receives the position, the post id and the user id. This
                // position is what comes back as pos in later events.
                data.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                data.putString(eventViewModel.INTENT_ID, dynamic.dynamic_id)
                data.putString(eventViewModel.INTENT_USER_ID, dynamic.user_id)
                startAct(this,MeetDynamicDetailActivity::class.java, data)
            }
            //展开收起
            R.id.tvUpOrDown -> {
                // Toggles the expanded state of the post text and redraws just that item with
                // change type 999.
                dynamic.isExp = !dynamic.isExp
                squareAdapter.setDataDif(position, dynamic, changeType = 999)
            }
            //用户中心
            R.id.niceIvHeader -> {
                jumpUserCenter(this, dynamic.user_id)
            }
            //用户关注status
            R.id.tvUserStatus -> {
                // A user already followed opens jumpCat. Otherwise a follow request is sent, and
                // its result marks all of that user's posts.
                if (dynamic.isCollect) {
                    jumpCat(this, dynamic.user_id)
                } else {
                    mViewModel.follow(dynamic.user_id, FollowKindType.USER, position)
                }
            }
            //点赞
            R.id.tvLinkNum -> {
                // The tap toggles the like. An already liked post sends a delete, and any other
                // post sends a like. The outcome arrives through commentChangeStatus with this
                // position.
                if (dynamic.isPraise) {
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC, dynamic.dynamic_id, position)
                }else
                mViewModel.commentPraise(PraiseType.DYNAMIC, dynamic.dynamic_id, position)}
            else -> {

            }
        }
    }

    /**
     * Returning true turns on the loadSir overlays that getLoadSirRootView places over the refresh
     * layout.
     */
    override fun isLoadSir(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_smart_refresh_view_pager
    }

}
