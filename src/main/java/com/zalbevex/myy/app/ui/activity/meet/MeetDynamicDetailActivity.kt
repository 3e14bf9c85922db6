/*
 * Shows one meet post's detail screen: author row, a header with tag, text and a media banner, and
 * a paged comment list below it. The flow starts in initView: initWidget reads the post id, author
 * id and list position from the intent extras, then requests the detail. The catMeetDetail
 * observer fills the header and triggers the first comment page. Comment, reply, praise and delete
 * results arrive through commentChangeStatus, which patches rows and counts in place. Every count
 * change is pushed to eventViewModel with the list position, so another screen can update its copy
 * of the post.
 */
package com.zalbevex.myy.app.ui.activity.meet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showImagesOnlyDialog
import com.zalbevex.myy.app.ext.showVideoDialog
import com.zalbevex.myy.app.ui.adapter.CommentListAdapter
import com.zalbevex.myy.app.ui.adapter.meet.CatMeetDetailAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.KeyboardUtils
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.data.model.enums.TagType
import com.zalbevex.myy.databinding.ActivityMeetDynamicDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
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
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.smoothMoveToPosition
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ClipboardUtils
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils
import com.cyleto.common.widget.banner.indicator.base.IIndicator
import java.math.BigDecimal

class MeetDynamicDetailActivity : BaseActivity<RequestUserViewModel, ActivityMeetDynamicDetailBinding>(),
    OnItemChildClickListener {

    val requestMeetViewModel: RequestCatMeetViewModel by viewModels()

    /**
     * Inflated once and reused. It is the adapter's header view, so it scrolls with the comments,
     * and setHeaderData, setData and setNum all write into it.
     */
    private val headerTop: View by lazy { LayoutInflater.from(appContext).inflate(R.layout.header_meet_dynamic_layout, null, false) }//头部
    /**
     * Placeholder shown as the adapter footer only while there are no comments. Its text and image
     * are set in initView.
     */
    private val footerBottom: View by lazy { LayoutInflater.from(appContext).inflate(R.layout.layout_empty_60, null, false) }

    var travel_id: String = ""
    var user_id: String = ""
    /**
     * Index of this post in the screen that opened it. It stays -1 when the extra is missing and
     * is passed back unchanged in every EventBean.
     */
    var position: Int = -1
    /**
     * First set from the intent's user id. It is recomputed from the loaded post's own user_id
     * once the detail arrives.
     */
    var isSelf = false
    var diaryInfo: CatMeetBean? = null


    override fun isStatusBarDarkTheme(): Boolean = true

    private fun setFooterEmpty() {
        // The size check decides whether the footer is added or removed. The hasFooterLayout
        // checks keep it from being added twice or removed when absent. It must run after every
        // list load and after every comment removal.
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
     * Holds the send mode. The input dialog's callback can overwrite it before sendData reads it.
     */
    var sendType = 0//0 - 评论，1-回复评论
    private fun initWidget() {
        mDatabind.tvBtnBack.clickNoRepeat { finish() }
        intent?.extras?.let {
            travel_id = it.getString(eventViewModel.INTENT_ID, "")
            user_id = it.getString(eventViewModel.INTENT_USER_ID, "")
            position = it.getInt(eventViewModel.INTENT_CHANGE_POSITION, -1)
            isSelf = (user_id == CacheUtil.userId)
            // Posting the loading state and the detail request to the refresh layout's queue
            // defers them until after initialization finishes. Nothing loads when the intent has
            // no extras.
            mDatabind.layoutList.smartRefresh.post {
                loadSirLoading()
                getDynamicDetail()//动态详情
            }
        }
        // Tapping your own avatar does nothing. Tapping another author's avatar opens that
        // author's user center.
        mDatabind.niceIvHeader.clickNoRepeat {
            if (!isSelf) {
                jumpUserCenter(this, user_id)
            }
        }
        // The adapter is created here, and initView attaches it to the RecyclerView only after
        // this method returns. This order is required because commentListAdapter is lateinit.
        commentListAdapter = CommentListAdapter()
        commentListAdapter.setHeaderView(headerTop)
        commentListAdapter.setEmptyView(R.layout.layout_empty)
        commentListAdapter.setOnItemChildClickListener(this)
        //评论输入框
        mDatabind.tvInput.clickNoRepeat {
            // This resets to top-level comment mode, so a previous reply target is not reused.
            sendType = 0
            hint = "请输入"
            showInputText(hint)
        }
        mDatabind.ivRightMore.clickNoRepeat {
            // The single menu entry is delete for the author and report for everyone else. delItem
            // branches on the same isSelf flag.
            val s = if (isSelf) "刪除" else "举报"
            fun delItem() {
                if (isSelf) {
                    showDelete()
                } else {
                    report(this, ReportType.TRAVEL.name, travel_id)
                }
            }
            XPopup.Builder(appContext).isDestroyOnDismiss(true).asCustom(
                BottomTipDialog(this, s, "", R.color.colorBlack333, R.color.colorTextColor_999,
                    "取消", false, {
                        delItem()
                    })
            ).show()
        }
    }

    /**
     * Asks for confirmation first. Only the confirm callback sends deleteCatMeet, and its result
     * is handled by the deleteCatMeetStatus observer.
     */
    fun showDelete() {
        XPopup.Builder(appContext).shadowBgColor(Color.parseColor("#30000000")).animationDuration(350).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(CenterConfirmCancelNotTitleTipDialog(this, "确认删除该条猫遇?") {
                    requestMeetViewModel.deleteCatMeet(travel_id)
            }).show()
    }

    private fun setHeaderData() {
        diaryInfo?.let { diary ->
            val ivTag = headerTop.findViewById<ImageView>(R.id.ivTag)
            // The tag icon is hidden when no TagType code equals travel_tags.
            val tag = enumValues<TagType>().find { it.code == diary.travel_tags }
            if (tag != null) {
                ivTag.visible()
                ivTag.setImageResource(tag.tagRes)
            } else {
                ivTag.gone()
            }
            val vpRoot = headerTop.findViewById<ConstraintLayout>(R.id.vpRoot)
            val indicatorView = headerTop.findViewById<View>(R.id.indicatorView)//指示器，圆点
            val files = diary.content.FILES
            val size = files.size
            // The dot indicator appears only for two or more files, and the whole banner block
            // only for at least one.
            indicatorView.visibleOrGone(size > 1)
            vpRoot.visibleOrGone(size > 0)
            if (size > 0) {
                // Only the first file decides the play icon and the banner's aspect ratio for all
                // pages.
                val isVideo = files.get(0).type == "VIDEO"
                var width = files.get(0).width
                var height = files.get(0).height
                // A missing or non-positive size becomes 1.0, so the division below can never hit
                // zero or give a negative ratio. If only the width is missing, the ratio becomes
                // 1/height.
                if (width <= 0) width = 1.0
                if (height <= 0) height = 1.0
                val widthHeightScale = width.div(height)
                val cs = ConstraintSet()
                cs.clone(vpRoot)
                // Rounding to three places happens before the thresholds are checked. For example,
                // 1000x1334 gives 0.749625, which rounds to 0.750 and gets 3:4. 1080x1080 gives
                // 1.0 and gets 1:1. 1920x1080 gives 1.778 and gets 4:3.
                val widthRatio = BigDecimal(widthHeightScale).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                val ratio = if (widthRatio <= 0.75) {"h,3:4"} else if (widthRatio > 0.75 && widthRatio <= 1.0) "h,1:1" else "h,4:3"
                logi("$widthRatio ======== $ratio $width $height", "SamTagRX")
                // With the h prefix, ConstraintLayout derives the banner's height from its width
                // using the chosen ratio.
                cs.setDimensionRatio(R.id.bannerView, ratio)
                cs.applyTo(vpRoot)
                headerTop.findViewById<View>(R.id.ivStartPlay).visibility = if(!isVideo)View.GONE else View.VISIBLE
                // Assigning mViewPager here is what bannerClickListener later reads. Clicks can
                // only reach the listener after this point, because it is attached in this block.
                mViewPager = headerTop.findViewById<BannerViewPager<CatMeetBean.ContentInfo.FILESInfo>>(R.id.bannerView).apply {
                    setIndicatorView(indicatorView as IIndicator?).setIndicatorSlideMode(2).setCanLoop(false)
                        .setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_7)).setIndicatorSliderColor(
                            Color.parseColor("#205F5F5F"),Color.parseColor("#5F5F5F")
                        ).setRoundCorner(0)
                        .setIndicatorSliderWidth(BannerUtils.dp2px(5f),BannerUtils.dp2px(5f))
                    setLifecycleRegistry(lifecycle)
                    setOnPageClickListener(bannerClickListener)
                    setAdapter(CatMeetDetailAdapter())
                    create()
                    refreshData(files)
                }
            }
        }
    }

    /**
     * idx is the page index within mViewPager.data. The view tagged img on that page is passed as
     * the view the preview opens from.
     */
    private val bannerClickListener = BannerViewPager.OnPageClickListener { view, idx ->
        val bannerFiles = mViewPager.data
        bannerFiles?.let {
            val findData = it[idx]
            val ivCover = view.findViewWithTag<ImageView>("img")

            if (findData.type == "VIDEO") {
                showVideoDialog(ivCover, findData.value_format)
            } else {
                // The gallery gets every file's value_format in banner order and opens at the
                // clicked index.
                val imgs = ArrayList(it.map { it.value_format })
                showImagesOnlyDialog(ivCover, imgs, idx, mViewPager)
            }
        }
    }
    private lateinit var mViewPager: BannerViewPager<CatMeetBean.ContentInfo.FILESInfo>

    /**
     * It first scrolls the target row into view after a short delay, then opens the input dialog
     * with the current mode, hint and sendContent. The dialog's callback stores the text and mode
     * and sends at once.
     */
    private fun showInputText(hint: String) {
        scrollPos()
        XPopup.Builder(appContext).isDestroyOnDismiss(true).autoOpenSoftInput(true).moveUpToKeyboard(true).asCustom(
            BottomInputTextDialog(this, sendType, hint, -1,sendContent) { _, text, typePos ->
                sendContent = text
                sendType = typePos
                sendData()
            }
        ).show()
    }
    var sendContent = ""
    var hint: String = "请输入..."

    private fun sendData() {
        // Empty text only shows a toast. Nothing is sent and sendType is kept.
        if (sendContent == "") {
            toast("请输入内容")
            return
        }
        when (sendType) {
            0 -> {
                mViewModel.comment(CommentTypeMap.TRAVEL_COMMENT, travel_id, sendContent)
            }
            1 -> {
                // scrollPosition goes along as the row position, so the REPLY result can update
                // that same adapter row.
                mViewModel.commentReply(commentId, sendContent, replyId, scrollPosition)
            }
        }
        // Cleared after every send, so the next dialog opens with no carried-over text.
        sendContent = ""
    }

    /**
     * replyComment sets replyId to an empty string, so replies sent from this screen target the
     * comment itself.
     */
    var replyId = "" // 回复id评论or回复
    var commentId = "" // 评论id
    var scrollPosition = 0
    private fun scrollPos() {
        mDatabind.toolbar.postDelayed({
            val recyclerView = mDatabind.layoutList.recyclerView
            // The adapter's header occupies the first positions. For example, row 2 with one
            // header scrolls to adapter position 3.
            recyclerView.smoothMoveToPosition(scrollPosition + commentListAdapter.headerLayoutCount)
        }, 100)
    }

    private fun getData(isRefresh: Boolean = true) {
        // isRefresh true reloads from the first page. false, from the load-more listener, requests
        // the next page.
        mViewModel.getCommentList(isRefresh,CommentTypeMap.TRAVEL_COMMENT, CommentType.COMMENT, travel_id)
    }

    // 获取猫遇详情
    private fun getDynamicDetail() {
        requestMeetViewModel.getCatMeetDetail(travel_id)
    }

    /**
     * Retrying from the load-state view only reloads comments. It does not request the detail
     * again.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData(true)
    }

    /**
     * Loading, empty and error states cover only the list's refresh layout.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun createObserver() {
        super.createObserver()
        requestMeetViewModel.catMeetDetail.observe(this) { resultState ->
            if (resultState.isSuccess) {
                diaryInfo = resultState.data
                diaryInfo?.let {
                    isSelf = it.user_id == CacheUtil.userId
                }
                // When customExc is 1, only the counts are refreshed. The header is not rebuilt,
                // comments are not reloaded and the loading state is not cleared.
                if (resultState.customExc == 1) {
                    setNum()
                } else {
                    setData()
                    getData(true)
                    mDatabind.ivRightMore.post { loadSirSuc() }
                }
            } else {
                // If the detail fails, this dialog cannot be dismissed by back press or an outside
                // touch. Its only button closes the screen.
                XPopup.Builder(appContext).dismissOnBackPressed(false).dismissOnTouchOutside(
                    false
                ).asCustom(
                    CenterDialogBtnTip(this, resultState.errorMsg.toString()) {
                        finish()
                    }
                ).show()
            }
        }

        requestMeetViewModel.deleteCatMeetStatus.observe(this) { resultState ->
            if (resultState.isSuccess) {
                toast("删除成功!")
                // The DeleteMeet event is sent before finish, while diaryInfo still holds the
                // post's id and counts.
                eventFindDiaryRef(EventChangeType.DeleteMeet)
                finish()
            } else {
                toast(resultState.errorMsg.toString())
            }
        }

        mViewModel.commentList.observe(this) { resultState ->
            val smartRefresh = mDatabind.layoutList.smartRefresh
            // isShowEmpty is false here, so the empty state comes from setFooterEmpty's footer
            // rather than from loadListData.
            loadListData(resultState, commentListAdapter, loadSir, smartRefresh, isShowEmpty = false)
            setFooterEmpty()
        }

        mViewModel.commentChangeStatus.observe(this) { resultState ->
            if (resultState.isSuccess) {
                // Any successful change clears the hint and hides the keyboard, whatever the
                // change type.
                hint = ""
                KeyboardUtils.hideSoftInput(mDatabind.tvInput)
                when (resultState.changeType) {
                    EventChangeType.PRAISE -> {//点赞
                        // A pos of -1 updates the post's own praise count. Any other value is the
                        // adapter row of a comment.
                        if (resultState.pos != -1) {
                            val item = commentListAdapter.getItem(resultState.pos)
                            item.has_praised = 1
                            item.praise_count = item.praise_count.plus(1)
                            item.praise_count = item.praise_count
                            // The string payload is "0" for praise updates and "1" for reply-count
                            // updates in this file. Only the changed row is rebound.
                            commentListAdapter.setData(resultState.pos, item, "0")
                        } else {
                            diaryInfo?.let { diary -> diary.praise_count = diary.praise_count!!.plus(1) }
                        }
                        setNum()
                    }
                    EventChangeType.CancelPraise -> {
                        if (resultState.pos != -1) {
                            val item = commentListAdapter.getItem(resultState.pos)
                            item.has_praised = 0
                            item.praise_count = item.praise_count.minus(1)
                            commentListAdapter.setData(resultState.pos, item, "0")
                        } else {
                            diaryInfo?.let { diary -> diary.praise_count = diary.praise_count!!.minus(1) }
                        }
                        setNum()
                    }
                    EventChangeType.Comment -> {
                        diaryInfo?.let {
                            it.comment_count = it.comment_count!!.plus(1)
                            setNum()
                        }
                        // A new top-level comment reloads the list from the first page instead of
                        // being inserted locally. A reply only bumps the parent row's
                        // reply_info_count.
                        getData(true)
                    }
                    EventChangeType.REPLY -> {
                        val item = commentListAdapter.getItem(resultState.pos)
                        item.reply_info_count += 1
                        commentListAdapter.setData(resultState.pos, item, "1")
                        diaryInfo?.let {
                            it.comment_count = it.comment_count!!.plus(1)
                            setNum()
                        }
                    }
                    EventChangeType.DeleteComment -> {
                        // The row is removed locally, and then setFooterEmpty shows the
                        // placeholder if it was the last comment.
                        commentListAdapter.removeAt(resultState.pos)
                        diaryInfo?.let {
                            it.comment_count = it.comment_count!!.minus(1)
                            setNum()
                        }
                        setFooterEmpty()
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * It runs after every count change. It refreshes the header's comment total and broadcasts a
     * Refresh event carrying the new counts.
     */
    private fun setNum(){
        diaryInfo?.let {
            headerTop.findViewById<TextView>(R.id.tvTotalComment).text = ("(${it.comment_count})")
            eventFindDiaryRef(EventChangeType.Refresh)
        }
    }

    /**
     * The EventBean carries the comment count as a string, the change type's name, this screen's
     * list position, the praise count as an Int and the post id.
     */
    private fun eventFindDiaryRef(changeEnum: EventChangeType) {
        diaryInfo?.let {

            eventViewModel.evenEval.setValue(
                EventBean(
                    eventViewModel.EVENT_DIARY_MEET_CHANGE_REFRESH,
                    it.comment_count.toString(), changeEnum.name, position, it.praise_count!!.toInt(),it.travel_id
                )
            )
        }
    }

    /**
     * Does nothing until diaryInfo is loaded. It fills the author row and the header text, then
     * rebuilds the banner and counts.
     */
    private fun setData() {
        diaryInfo?.let {
            mDatabind.niceIvHeader.showImage(it.user_info.avatar.toString())
            mDatabind.tvName.text = it.user_info.nickname.toString()
            mDatabind.tvTime.text = it.create_time_format.toString()
            mDatabind.isMeetCatSb.visibleOrGone(it.sb == "1")//是否sb

            headerTop.apply {
                findViewById<TextView>(R.id.tvDynamicContent).text = it.content.TEXT.toString()
            }
            setHeaderData()
            setNum()
        }
    }

    /**
     * Menu indices map directly to actions: 0 reply, 1 copy, 2 report, 3 delete. The delete entry
     * is only added for the current user's own comments, so index 3 can only be chosen then.
     */
    private fun showCommentTipList(item: CommentListBean, position: Int) {
        fun copy(s: String) {
            ClipboardUtils.copyText(s)
        }
        val datas = ArrayList<String>()
        datas.add("回复")
        datas.add("复制")
        datas.add("举报")
        if (item.user_info.user_id == CacheUtil.userId) {
            datas.add("删除评论")
        }

        // Switches to reply mode for this comment and remembers its row, so the list scrolls to it
        // and the result patches the same row.
        fun replyComment() {
            replyId = ""
            commentId = item.comment_id.toString()
            hint = "回复 ${item.user_info.nickname}:"
            sendType = 1
            scrollPosition = position
            showInputText(hint)
        }

        fun deleteComment() {
            mViewModel.commentOrReplyDelete(CommentType.COMMENT, item.comment_id.toString(), position)
        }

        XPopup.Builder(appContext).isDestroyOnDismiss(true).asCustom(
            BottomListDialog(this, datas, click = { pos, _ ->
                when (pos) {
                    0 -> {
                        replyComment()
                    }
                    1 -> {
                        copy(item.comment.toString())
                    }
                    2 -> {
                        report(this, ReportType.TRAVEL_COMMENT.name, item.comment_id.toString())
                    }
                    3 -> {
                        deleteComment()
                    }
                }
            })
        ).show()
    }

    private fun praise(kind: PraiseType = PraiseType.TRAVEL, has_praised: Int, id: String, pos: Int) {
        // A has_praised of 1 cancels the praise. Any other value adds one. Both pass pos through,
        // and the result returns via commentChangeStatus.
        when (has_praised) {
            1 -> {
                mViewModel.deleteCommentPraise(kind, id,pos)
            }
            else -> {
                mViewModel.commentPraise(kind, id,pos)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ivUserHeader -> {
                val item = commentListAdapter.getItem(position)
                val user_id = item.user_info.user_id
                jumpUserCenter(this, user_id)
            }
            R.id.tvCommentContent -> {
                KeyboardUtils.hideSoftInput(this)
                val item = commentListAdapter.getItem(position)
                showCommentTipList(item, position)
            }
            R.id.tvLikeNum -> {
                val item = commentListAdapter.getItem(position)
                praise(
                    PraiseType.TRAVEL_COMMENT,
                    item.has_praised,
                    item.comment_id, position
                )
            }
            R.id.tvReplyNum -> {
                val item = commentListAdapter.getItem(position)
                // Opens the replies sheet for this comment. Its callback updates only this
                // screen's row, using payload "0" for praise state and "1" for reply count.
                XPopup.Builder(appContext).isDestroyOnDismiss(true).enableDrag(false)
                    .asCustom(
                        BottomCommentReplyDialog(this, CommentTypeMap.TRAVEL_COMMENT, CommentType.REPLY, item, position) { pos, type ->
                            when (type) {
                                EventChangeType.PRAISE -> {
                                    commentListAdapter.getItem(pos)?.let { data ->
                                        data.has_praised = 1
                                        commentListAdapter.setData(pos, data, "0")
                                    }
                                }
                                EventChangeType.CancelPraise -> {
                                    commentListAdapter.getItem(pos)?.let { data ->
                                        data.has_praised = 0
                                        commentListAdapter.setData(pos, data, "0")
                                    }
                                }
                                EventChangeType.REPLY -> {
                                    commentListAdapter.getItem(pos)?.let { data ->
                                        data.reply_info_count = data.reply_info_count.plus(1)
                                        data.reply_info_count = data.reply_info_count
                                        commentListAdapter.setData(pos, data, "1")
                                    }
                                }
                                EventChangeType.DeleteREPLY -> {
                                    commentListAdapter.getItem(pos)?.let { data ->
                                        data.reply_info_count = data.reply_info_count.minus(1)
                                        data.reply_info_count = data.reply_info_count
                                        commentListAdapter.setData(pos, data, "1")
                                    }
                                }
                                else -> {}
                            }
                        }
                    ).show()
            }
            else -> {

            }
        }
    }

    /**
     * Assigned in initWidget. Touching it before initWidget runs throws, so setFooterEmpty and the
     * observers depend on that order.
     */
    lateinit var commentListAdapter: CommentListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        initWidget()
        val recyclerView = mDatabind.layoutList.recyclerView
        recyclerView.setNestedScrollingEnabled(true)
        val layoutManager = LinearLayoutManager(appContext)
        layoutManager.setInitialPrefetchItemCount(5)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = commentListAdapter
        val smartRefresh = mDatabind.layoutList.smartRefresh
        // Pull-to-refresh is off. Only load-more paging is active, and it asks for the next page
        // through getData(false).
        smartRefresh.setEnableRefresh(false)
        smartRefresh.setRefreshFooter(MyyRefreshFooter(smartRefresh.context))
        smartRefresh.setOnLoadMoreListener { getData(false) }
        footerBottom.let {
            it.findViewById<TextView>(R.id.tvTitle).text = "暂时还没有人发表留言评论哟~~~"
            it.findViewById<ImageView>(R.id.loading_empty_img).setImageResource(R.drawable.ic_empty_source)
        }
    }

    /**
     * Turns on the loading states that loadSirLoading, loadSirSuc and getLoadSirRootView work
     * with.
     */
    override fun isLoadSir(): Boolean = true

    override fun layoutId(): Int = R.layout.activity_meet_dynamic_detail

    override fun isTranslucentStatus(): Boolean = true
}
