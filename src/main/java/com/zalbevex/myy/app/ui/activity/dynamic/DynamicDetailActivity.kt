/*
 * Shows one dynamic with its files, text and comments, and lets the user like it, comment on it,
 * reply to comments, report it or delete it. initWidget reads the dynamic id from the intent and
 * requests the detail. The dynamicDetail observer fills the header and then requests the first
 * comment page. Requests go through RequestUserViewModel, and their results come back through the
 * observers in createObserver, which adjust the local counters in diaryInfo and the adapter rows.
 * Every counter refresh also publishes an EventBean on eventViewModel. Replies depend on shared
 * fields (sendType, commentId, replyId, scrollPosition) that must be set before showInputText and
 * read in sendData.
 */
package com.zalbevex.myy.app.ui.activity.dynamic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showImagesOnlyDialog
import com.zalbevex.myy.app.ext.showVideoDialog
import com.zalbevex.myy.app.ui.adapter.CommentListAdapter
import com.zalbevex.myy.app.ui.adapter.dynamic.DynamicDetailAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.KeyboardUtils
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.databinding.ActivityDynamicDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.comment.BottomCommentReplyDialog
import com.zalbevex.myy.widget.dialog.comment.BottomInputTextDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.smoothMoveToPosition
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ClipboardUtils
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils
import com.cyleto.common.widget.banner.indicator.base.IIndicator
import java.math.BigDecimal

class DynamicDetailActivity : BaseActivity<RequestUserViewModel, ActivityDynamicDetailBinding>(),
    OnItemChildClickListener {
    /**
     * Read from the intent extras, defaulting to empty, and passed to every detail, comment,
     * praise, report and delete request.
     */
    var dynamicId: String = ""

    /**
     * Author id from the intent; compared with CacheUtil.userId for the first isSelf value and
     * used when the avatar is tapped.
     */
    var user_id: String = ""

    /**
     * List position from the intent, default -1; it is only forwarded inside the EventBean
     * published by eventFindDiaryRef.
     */
    var position = -1

    /**
     * Created in initWidget, which initView calls before attaching it to the RecyclerView; reading
     * it earlier would throw because it is lateinit.
     */
    lateinit var commentListAdapter: CommentListAdapter


    /**
     * Stays null until the first successful detail response, so every counter update wrapped in
     * ?.let does nothing before that.
     */
    var diaryInfo: DynamicBean? = null

    /**
     * Assigned only in setHeaderData when the dynamic has at least one file; bannerClickListener
     * reads it, and that listener is only registered on this pager.
     */
    private lateinit var mViewPager: BannerViewPager<DynamicBean.ContentInfo.FILESInfo>

    /**
     * Inflated lazily with no parent and reused as the adapter header; setHeaderData, setNum and
     * setData look up their views inside it.
     */
    private val headerTop: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.header_dynamic_layout, null, false)
    }

    /**
     * Empty-state footer that setFooterEmpty attaches when there are no comments and removes once
     * comments exist.
     */
    private val footerBottom: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.layout_empty_60, null, false)
    }

    override fun layoutId(): Int {
        return R.layout.activity_dynamic_detail
    }


    /**
     * initWidget must run first because it creates commentListAdapter; pull-to-refresh is
     * disabled, so comments only grow through load-more pages.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        initWidget()
        mDatabind.layoutList.recyclerView.apply {
            isNestedScrollingEnabled = true
            layoutManager =
                LinearLayoutManager(appContext).apply {
                    initialPrefetchItemCount = 5
                }
            adapter = commentListAdapter
        }
        mDatabind.layoutList.smartRefresh.apply {
            setEnableRefresh(false)
            setRefreshFooter(MyyRefreshFooter(context))
            // false asks for the next page to be appended rather than reloading from the first
            // page.
            setOnLoadMoreListener {
                getData(false)
            }
        }
        footerBottom.apply {
            findViewById<TextView>(R.id.tvTitle).text = "暂时还没有人发表留言评论哟~~~"
            findViewById<ImageView>(R.id.loading_empty_img).setImageResource(R.drawable.ic_empty_source)
        }
    }


    /**
     * Sets click handlers, reads the intent and builds the comment adapter; if the intent has no
     * extras, nothing is requested and the loading state is never shown.
     */
    private fun initWidget() {
        mDatabind.tvBtnBack.clickNoRepeat {
            finish()
        }
        intent?.extras?.let {
            dynamicId = it.getString(eventViewModel.INTENT_ID, "")
            user_id = it.getString(eventViewModel.INTENT_USER_ID, "")
            position = it.getInt(eventViewModel.INTENT_CHANGE_POSITION, -1)
            // Provisional value; the detail observer recomputes it from the author id returned by
            // the server.
            isSelf = user_id == CacheUtil.userId
            // Posted so the loading layout and the request start only after the refresh layout,
            // which getLoadSirRootView returns, is attached.
            mDatabind.layoutList.smartRefresh.post {
                loadSirLoading()
                getDynamicDetail()
            }
        }
        mDatabind.niceIvHeader.clickNoRepeat {
            if (!isSelf) {
                jumpUserCenter(this@DynamicDetailActivity, user_id)
            }
        }

        // The header is set before any data arrives, so headerLayoutCount is 1 from then on, and
        // scrollPos adds it to the data index.
        commentListAdapter = CommentListAdapter().apply {
            setHeaderView(this@DynamicDetailActivity.headerTop)
            setEmptyView(R.layout.layout_empty)
            setOnItemChildClickListener(this@DynamicDetailActivity)
        }

        mDatabind.layoutComment.clickNoRepeat {
            scrollPos()
        }
        mDatabind.layoutLike.clickNoRepeat {
            // A liked dynamic sends 1, which makes praise cancel the like; otherwise 0 adds one.
            // pos -1 marks the dynamic itself, so the PRAISE and CancelPraise branches update
            // diaryInfo instead of a row.
            diaryInfo?.isPraise?.let {
                praise(PraiseType.DYNAMIC, if (it) 1 else 0, dynamicId, -1)
            }
        }
        mDatabind.tvInput.clickNoRepeat {
            // Type 0 makes sendData post a top-level comment instead of a reply.
            sendType = 0
            hint = "请输入"
            showInputText(hint)
        }
        mDatabind.ivRightMore.clickNoRepeat {
            // The author gets the delete action (showDelete); everyone else gets the report
            // action.
            val title = if (isSelf) "刪除" else "举报"
            XPopup.Builder(appContext)
                .isDestroyOnDismiss(true)
                .asCustom(BottomTipDialog(
                    this@DynamicDetailActivity,
                    title, "", R.color.colorBlack333
                ) {
                    if (!isSelf) {
                        report(
                            this@DynamicDetailActivity,
                            ReportType.DYNAMIC.name,
                            dynamicId
                        )
                    } else {
                        showDelete()
                    }
                }).show()
        }
    }

    /**
     * Decides whether the more-menu offers delete or report and whether tapping the avatar opens
     * the user center.
     */
    var isSelf = false
    /**
     * Builds the banner in the header from the files of diaryInfo, sizing it from the first file
     * only.
     */
    private fun setHeaderData() {
        diaryInfo?.let {
            val vpRoot = headerTop.findViewById<ConstraintLayout>(R.id.vpRoot)
            val indicatorView = headerTop.findViewById<View>(R.id.indicatorView)
            val data = it.content.FILES

            val  indicatorSize = data.size
            // The indicator shows only for two or more files, and the whole banner area is hidden
            // when there are none.
            indicatorView.visibleOrGone(indicatorSize > 1)
            vpRoot.visibleOrGone(indicatorSize > 0)
            if (indicatorSize > 0) {
                val isVideo =  data[0].type == "VIDEO"
                val width = data.get(0).width
                val height = data.get(0).height

                // A height of 0 gives Infinity, or NaN if the width is also 0, so the rounding
                // below is skipped for non-finite values.
                val widthHeightRatio = width / height.toDouble()

                val constraintSet=  ConstraintSet()
                constraintSet.clone(vpRoot)
                // 按首个文件的宽高比选择轮播图的显示比例
                var dimensionRatio = "h,4:3"
                // Rounded to three decimals before comparing. For example, 1080x1440 gives 0.75,
                // so 3:4; 1080x1080 gives 1.0, so 1:1; 1920x1080 gives 1.778, so 4:3. Infinity
                // also gives 4:3, and NaN fails every comparison and keeps the 4:3 default.
                val newRatio =  if (widthHeightRatio.isFinite()) BigDecimal(widthHeightRatio).setScale(3,BigDecimal.ROUND_HALF_UP).toDouble() else widthHeightRatio
                if (newRatio <= 0.75) {
                    dimensionRatio = "h,3:4"
                } else if ((newRatio>0.75 && newRatio<= 1.0)) {
                    dimensionRatio = "h,1:1"
                } else if ((newRatio> 1.0 )) {
                    dimensionRatio = "h,4:3"
                }
                logi("$newRatio ======== $dimensionRatio $width $height","SamTagRX")
                // The "h," prefix makes ConstraintLayout derive the banner's height from its width
                // at the chosen ratio.
                constraintSet.setDimensionRatio(R.id.bannerView, dimensionRatio)
                constraintSet.applyTo(vpRoot)
                // The play icon depends only on whether the first file is a video, even when later
                // files differ.
                headerTop.findViewById<View>(R.id.ivStartPlay)
                    .setVisibility(if (isVideo) View.VISIBLE else View.GONE)
                mViewPager =  headerTop.findViewById(R.id.bannerView)
                mViewPager.let { viewPager ->
                    viewPager
                        .setIndicatorView(indicatorView as IIndicator)
                        .setIndicatorSlideMode(2)
                        .setCanLoop(false)
                        .setIndicatorHeight(viewPager.resources.getDimensionPixelOffset(R.dimen.dp_7))
                        .setIndicatorSliderColor(
                            Color.parseColor("#205F5F5F"),
                            Color.parseColor("#5F5F5F")
                        )
                        .setRoundCorner(0)
                        .setIndicatorSliderWidth(
                            BannerUtils.dp2px(5F),
                            BannerUtils.dp2px(5f)
                        ).apply {
                            // Passes the activity's lifecycle to the pager before the adapter is
                            // set and create is called.
                            lifecycleRegistry = lifecycle
                            setOnPageClickListener(bannerClickListener)
                        }
                        .setAdapter(DynamicDetailAdapter())
                        .create()
                    // The files are supplied after create; the page-click listener indexes into
                    // this same list.
                    viewPager.refreshData(data)
                }
            }
        }
    }

    /**
     * A video opens its single value_format URL. An image opens a viewer over every file's
     * value_format, starting at the tapped index and linked to the pager.
     */
    private val bannerClickListener = BannerViewPager.OnPageClickListener { view, position ->
        mViewPager.data?.let {
            val bean = it[position]
            val imageBanner = view.findViewWithTag<ImageView>("img")
            if (bean.type == "VIDEO") {
                showVideoDialog(
                    imageBanner,
                    bean.value_format
                )
            } else {
                showImagesOnlyDialog(
                    imageBanner,
                    ArrayList(it.map { bean -> bean.value_format }),
                    position,
                    mViewPager
                )
            }
        }
    }

    /**
     * Asks for confirmation before requesting deletion; the outcome arrives in the
     * deleteDynamicStatus observer.
     */
    fun showDelete() {
        XPopup.Builder(appContext)
            .shadowBgColor(Color.parseColor("#30000000"))
            .animationDuration(350)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(
                CenterConfirmCancelNotTitleTipDialog(
                    this,
                    "确认删除该条动态?"
                ) {
                    mViewModel.deleteDynamic(dynamicId)
                }).show()
    }

    /**
     * hint, sendContent and sendType are shared by showInputText, sendData and the
     * commentChangeStatus observer.
     */
    var hint = "请输入..."
    var sendContent = ""
    var sendType = 0
    /**
     * Scrolls to the target row first, then opens the input dialog with the current type and any
     * unsent text; on send, the callback stores the text and type and calls sendData.
     */
    private fun showInputText(hint: String) {
        scrollPos()
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(
                BottomInputTextDialog(
                    this@DynamicDetailActivity,
                    sendType,
                    hint,
                    -1,
                    sendContent
                ) { _, text, type ->
                    sendContent = text
                    sendType = type
                    sendData()
                }).show()
    }

    //发表评论或回复
    private fun sendData() {
        // Empty text is rejected with a toast and no request is made.
        if (sendContent == "") {
            toast("请输入内容")
            return
        }
        // Type 0 posts a comment on the dynamic. Type 1 replies using the commentId, replyId and
        // scrollPosition set by showCommentTipList. Any other type sends nothing but still clears
        // the text.
        if (sendType == 0) {
            //发表评论
            mViewModel.comment(CommentTypeMap.DYNAMIC_COMMENT, dynamicId, sendContent)
        } else if (sendType == 1) {
            //回复
            //动态的评论id
            mViewModel.commentReply(commentId, sendContent, replyId, scrollPosition)
        }
        // Cleared right after the request is issued, regardless of its result, so the next dialog
        // opens empty.
        sendContent = ""
    }

    /**
     * Waits 100 ms before scrolling. Example: scrollPosition 0 plus one header gives adapter
     * position 1, the first comment.
     */
    private fun scrollPos() {
        mDatabind.toolbar.postDelayed({
            mDatabind.layoutList.recyclerView.smoothMoveToPosition(scrollPosition + commentListAdapter.headerLayoutCount)
        }, 100)
    }

    //获取评论列表数据
    private fun getData(isRefresh: Boolean = true) {
        mViewModel.getCommentList(
            isRefresh,
            CommentTypeMap.DYNAMIC_COMMENT,
            CommentType.COMMENT,
            dynamicId
        )
    }


    /**
     * editType is forwarded unchanged; the initial load uses 0 and the reply dialog callback uses
     * 1.
     */
    private fun getDynamicDetail(editType: Int = 0) {
        mViewModel.getDynamicDetail(dynamicId, editType)
    }

    //失败重试
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData()
    }

    /**
     * The loading, empty and error layouts cover only the refresh layout, so the toolbar and the
     * bottom bar stay usable.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun createObserver() {
        super.createObserver()
        // A successful response either refreshes only the counters (customExc 1) or fills the
        // whole screen and loads comments; a failure shows a blocking dialog.
        mViewModel.dynamicDetail.observe(this) {
            if (it.isSuccess) {
                this.diaryInfo = it.data
                // Counter-only path: the like state is recomputed locally and the numbers are
                // redrawn, while the header and the comment list are left unchanged.
                if( it.customExc == 1) {
                    diaryInfo?.isPraise = findPraiseTypeByKind(
                        this@DynamicDetailActivity,
                        PraiseType.DYNAMIC.name,
                        dynamicId
                    ).isNotNull()
                    this.setNum()
                } else {
                    val bean = findPraiseTypeByKind(
                        this@DynamicDetailActivity,
                        PraiseType.DYNAMIC.name,
                        dynamicId
                    )
                    // The like state comes from whether a locally stored praise record exists for
                    // this dynamic, not from the response.
                    diaryInfo?.isPraise = bean.isNotNull()
                    mDatabind.ivRightMore.post {
                        loadSirSuc()
                    }
                    diaryInfo?.let { info ->
                        isSelf = info.user_id == CacheUtil.userId
                    }
                    // setData runs before getData, so the header is filled before the first
                    // comment page arrives.
                    setData()
                    getData()
                }
            } else {
                // Cannot be dismissed by Back or an outside touch; its button closes the activity,
                // since there is nothing to show.
                XPopup.Builder(appContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CenterDialogBtnTip(
                            this@DynamicDetailActivity, it.errorMsg.toString()
                        ) {
                            finish()
                        }).show()
            }
        }
        // On success, listeners receive DeleteDynamic with the last known counters before the
        // activity closes.
        mViewModel.deleteDynamicStatus.observe(this) {
            if (it.isSuccess) {
                toast("删除成功!")
                eventFindDiaryRef(EventChangeType.DeleteDynamic)
                finish()
            } else {
                toast(it.errorMsg.toString())
            }
        }
        //动态的评论列表
        mViewModel.commentList.observe(this) {
            mDatabind.layoutList.smartRefresh.apply {
                loadListData(it, commentListAdapter, loadSir, this, isShowEmpty = false)
            }
            // Runs after each page so the empty footer matches the new item count.
            setFooterEmpty()
        }
        // All branches run only on success; the hint is cleared and the keyboard hidden first.
        mViewModel.commentChangeStatus.observe(this) {
            if (it.isSuccess) {
                hint = ""
                KeyboardUtils.hideSoftInput(mDatabind.tvInput)
                when (it.changeType) {
                    EventChangeType.PRAISE -> {
                        // pos -1 means the like was on the dynamic itself (sent from layoutLike);
                        // any other value is the row's index in the adapter data.
                        if (it.pos != -1) {
                            val item = commentListAdapter.getItem(it.pos)
                            item.has_praised = 1
                            item.praise_count++
                            item.praise_count = item.praise_count
                            // The third argument is "0" here for like changes and "1" in the
                            // reply-count updates below.
                            commentListAdapter.setData(it.pos, item, "0")
                        } else {
                            diaryInfo?.isPraise = true
                            diaryInfo?.let { it.praise_count++ }
                        }
                        setNum()
                    }
                    EventChangeType.CancelPraise -> {
                        if (it.pos != -1) {
                            val item = commentListAdapter.getItem(it.pos)
                            item.has_praised = 0
                            item.praise_count--
                            commentListAdapter.setData(it.pos, item, "0")
                        } else {
                            diaryInfo?.isPraise = false
                            diaryInfo?.let { it.praise_count-- }
                        }
                        setNum()
                    }
                    // The total is raised locally and the first page reloaded, so the new comment
                    // appears in the list.
                    EventChangeType.Comment -> {
                        diaryInfo?.let { it.comment_count++ }
                        setNum()
                        getData()
                    }
                    // pos is the scrollPosition given to commentReply, so the row being replied to
                    // gains one reply and the dynamic's total also rises.
                    EventChangeType.REPLY -> {
                        val item = commentListAdapter.getItem(it.pos)
                        item.reply_info_count++
                        commentListAdapter.setData(it.pos, item, "1")
                        diaryInfo?.let { it.comment_count++ }
                        setNum()
                    }
                    // pos is the row index passed to commentOrReplyDelete; after removal the
                    // footer is re-checked because the list may now be empty.
                    EventChangeType.DeleteComment -> {
                        commentListAdapter.removeAt(it.pos)
                        diaryInfo?.let { it.comment_count-- }
                        setNum()
                        setFooterEmpty()
                    }
                    else -> {
                    }
                }
            }

        }
    }

    /**
     * The hasFooterLayout checks keep the footer from being added twice or removed when absent.
     */
    private fun setFooterEmpty() {
        if (commentListAdapter.data.size <= 0) {
            if (!commentListAdapter.hasFooterLayout()) {
                commentListAdapter.setFooterView(footerBottom)
            }
        } else {
            if (commentListAdapter.hasFooterLayout()) {
                commentListAdapter.removeFooterView(footerBottom)
            }
        }
    }

    /**
     * Publishes the comment count as text, the change name, the like state as 1 or 0, the list
     * position, the like count and the id; it does nothing while diaryInfo is null.
     */
    private fun eventFindDiaryRef(changeEnum: EventChangeType) {
        diaryInfo?.let {
            eventViewModel.evenEval.value = EventBean(
                eventViewModel.EVENT_DIARY_CHANGE_REFRESH,
                it.comment_count.toString(),
                changeEnum.name,
                if (it.isPraise) 1 else 0,
                position,
                it.praise_count, dynamicId
            )
        }
    }

    /**
     * Redraws the counters and like icon and then always publishes an event, so every count
     * change, including the first fill, notifies listeners with type Refresh unless another type
     * is passed.
     */
    private fun setNum(changeEnum: EventChangeType = EventChangeType.Refresh) {
        diaryInfo?.let {
            mDatabind.tvComment.text = it.comment_count.toString()
            headerTop.findViewById<TextView>(R.id.tvTotalComment)
                .text = "共${it.comment_count}条评论"
            mDatabind.tvLike.text = it.praise_count.toString()
            if (it.isPraise) {
                mDatabind.ivLike.setImageResource(R.drawable.ic_dynamic_collect_select)
            } else {
                mDatabind.ivLike.setImageResource(R.drawable.ic_dynamic_collect_default)
            }
            eventFindDiaryRef(changeEnum)
        }
    }

    /**
     * Fills the toolbar and header from diaryInfo, then builds the banner and draws the counters.
     */
    private fun setData() {
        diaryInfo?.let {
            mDatabind.niceIvHeader.showImage(it.user_info.avatar.toString())
            mDatabind.tvName.text = it.user_info.nickname.toString()
            mDatabind.tvLike.text = it.praise_count.toString()
            headerTop?.let { headview ->
                headview.findViewById<TextView>(R.id.tvTime).text =
                    it.create_time_format.toString()
                headview.findViewById<TextView>(R.id.tvAddress).text = it.address.toString()
                if (it.isPraise) {
                    mDatabind.ivLike.setImageResource(R.drawable.ic_dynamic_collect_select)
                } else {
                    mDatabind.ivLike.setImageResource(R.drawable.ic_dynamic_collect_default)
                }
                headerTop.findViewById<TextView>(R.id.tvDynamicContent).text =
                    it.content.TEXT.toString()
                setHeaderData()
            }
            setNum()
        }
    }

    /**
     * The delete entry is added only for the current user's own comment, so index 3 can only be
     * chosen then.
     */
    private fun showCommentTipList(item: CommentListBean, position: Int) {
        val list = arrayListOf<String>()
        list.add("回复")
        list.add("复制")
        list.add("举报")
        if (item.user_info.user_id == CacheUtil.userId) {
            list.add("删除评论")
        }
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomListDialog(this@DynamicDetailActivity, list) { pos, _ ->
                    when (pos) {
                        // An empty replyId targets the comment itself; commentId and
                        // scrollPosition are saved for sendData and the REPLY branch of the
                        // observer.
                        0 -> {
                            replyId = ""
                            commentId = item.comment_id.toString()
                            hint = "回复 ${item.user_info.nickname}:"
                            sendType = 1
                            scrollPosition = position
                            showInputText(hint)
                        }
                        1 -> {
                            ClipboardUtils.copyText(item.comment.toString())
                        }
                        2 -> {
                            report(
                                this@DynamicDetailActivity,
                                ReportType.DYNAMIC_COMMENT.name,
                                item.comment_id.toString()
                            )
                        }
                        3 -> {
                            mViewModel.commentOrReplyDelete(
                                CommentType.COMMENT,
                                item.comment_id.toString(),
                                position
                            )
                        }
                    }
                }).show()
    }

    /**
     * has_praised 1 removes the like and anything else adds one; pos is -1 for the dynamic or a
     * row index for a comment, and is echoed back in commentChangeStatus.
     */
    private fun praise(
        kind: PraiseType = PraiseType.DYNAMIC, has_praised: Int, id: String, pos: Int,
    ) {
        if (has_praised == 1) {
            mViewModel.deleteCommentPraise(kind, id, pos)
        } else {
            mViewModel.commentPraise(kind, id, pos)
        }
    }

    /**
     * Set by showCommentTipList and read by sendData when sendType is 1.
     */
    var commentId = ""
    var replyId = ""

    /**
     * Adapter data index of the row being replied to; scrollPos adds the header count to it.
     */
    var scrollPosition = 0

    //点击事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ivUserHeader -> {
                val item = commentListAdapter.getItem(position)
                jumpUserCenter(this@DynamicDetailActivity, item.user_info.user_id)
            }
            R.id.tvCommentContent -> {
                KeyboardUtils.hideSoftInput(this@DynamicDetailActivity)
                val item = commentListAdapter.getItem(position)
                showCommentTipList(item, position)
            }
            R.id.tvReplyNum -> {
                val item = commentListAdapter.getItem(position)
                // Each dialog callback first re-requests the detail with editType 1 to refresh the
                // counters, then updates the row at pos by type.
                XPopup.Builder(appContext)
                    .isDestroyOnDismiss(true)
                    .enableDrag(false)
                    .asCustom(BottomCommentReplyDialog(
                        this@DynamicDetailActivity,
                        CommentTypeMap.DYNAMIC_COMMENT,
                        CommentType.REPLY, item, position
                    ) { pos, type ->
                        getDynamicDetail(1)
                        when (type) {
                            // Inside the reply dialog, a like only flips has_praised; the row's
                            // praise_count is not changed here.
                            EventChangeType.PRAISE -> {
                                commentListAdapter.getItem(pos)?.let {
                                    it.has_praised = 1
                                    commentListAdapter.setData(pos, it,"0")
                                }
                            }
                            EventChangeType.CancelPraise -> {
                                commentListAdapter.getItem(pos)?.let {
                                    it.has_praised = 0
                                    commentListAdapter.setData(pos, it,"0")
                                }
                            }
                            EventChangeType.REPLY -> {
                                commentListAdapter.getItem(pos)?.let {
                                    it.reply_info_count++
                                    it.reply_info_count = it.reply_info_count
                                    commentListAdapter.setData(pos, it,"1")
                                }
                            }
                            EventChangeType.DeleteREPLY -> {
                                commentListAdapter.getItem(pos)?.let {
                                    it.reply_info_count--
                                    it.reply_info_count = it.reply_info_count
                                    commentListAdapter.setData(pos, it,"1")
                                }
                            }
                            else -> {
                            }
                        }
                    }).show()
            }
            // Liking a comment passes its current has_praised state, so a second tap cancels the
            // like.
            R.id.tvLikeNum -> {
                val item = commentListAdapter.getItem(position)
                praise(
                    PraiseType.DYNAMIC_COMMENT,
                    item.has_praised,
                    item.comment_id,
                    position
                )
            }
        }
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    /**
     * Enables the loading, success and error states driven by loadSirLoading, loadSirSuc and
     * getLoadSirRootView.
     */
    override fun isLoadSir(): Boolean {
        return true
    }
}
