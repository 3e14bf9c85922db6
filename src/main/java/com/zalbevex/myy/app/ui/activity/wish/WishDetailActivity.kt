/*
 * Shows one wish card with its optional reply and a paged comment list, and lets the user comment,
 * reply, praise, report or delete. initWidget reads the wish and user ids from the intent extras,
 * builds the comment adapter around an inflated header and posts the first getWishDetail request.
 * The wishDetail observer stores the result in diaryInfo, renders the header through setData and
 * loads the first comment page through getData. Comment, reply, praise and delete results come
 * back through commentChangeStatus, whose customExc code picks how rows, counters and header are
 * patched in place. Once a detail has loaded, onResume refetches both the detail and the first
 * comment page.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.isNotNull
import com.zalbevex.myy.app.ext.findPraiseTypeByKind
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showImageDialog
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.activity.ShowVideoActivity
import com.zalbevex.myy.app.ui.adapter.CommentListAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.KeyboardUtils
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.databinding.ActivityWishDetailBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.comment.BottomInputTextDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.smoothMoveToPosition
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ClipboardUtils
import com.cyleto.common.widget.niceimageview.NiceImageView
import com.zalbevex.myy.eventViewModel

/**
 * Implements OnItemChildClickListener so the comment adapter's child-view clicks are routed to
 * onItemChildClick.
 */
class WishDetailActivity : BaseActivity<RequestUserViewModel, ActivityWishDetailBinding>() ,OnItemChildClickListener{

    /**
     * True when the wish's user id from the intent equals CacheUtil.userId. It switches the bottom
     * bar layouts, turns the top-right menu into delete instead of report, and gates deleting the
     * reply.
     */
    var isSelf = false
    /**
     * Set by the first successful detail result. Until then onResume does nothing, so the initial
     * load comes only from the request posted in initWidget.
     */
    var isLoad = false
    /**
     * Latest wish returned by getWishDetail; most click handlers do nothing while it is null.
     */
    var diaryInfo:WishBean? = null
    var meIsBro = false
    lateinit var commentListAdapter: CommentListAdapter
    /**
     * 0 sends a top-level comment and 1 sends a reply to commentId; sendData ignores any other
     * value. The input dialog callback can overwrite it.
     */
    var sendType = 0
    /**
     * Adapter data index of the comment being replied to. scrollPos adds the header count to turn
     * it into a RecyclerView position, and commentReply receives it so the result's pos can find
     * the row again.
     */
    var scrollPosition = 0
    /**
     * Inflated once with the application context and no parent, then installed as the adapter
     * header. setData and the observers look up its child views by id on each use.
     */
    private val headerTop: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.header_wish_layout, null, false)
    }
    var wish_id = ""
    var user_id = ""
    var ownerId = ""
    /**
     * Read from INTENT_CHANGE_POSITION with -1 as default, and passed unchanged to deleteWish and
     * deleteWishReply.
     */
    var position = -1
    /**
     * Set together with commentId when Reply is chosen in the comment menu; it is always cleared
     * there, so replies address the comment itself.
     */
    var replyId = ""
    var commentId = ""
    override fun layoutId() = R.layout.activity_wish_detail

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isLoadSir()=true

    /**
     * initWidget must run first because it assigns the lateinit commentListAdapter that the
     * RecyclerView setup below reads.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        initWidget()
        mDatabind.layoutList.recyclerView.apply {
            setNestedScrollingEnabled(true)
            layoutManager = LinearLayoutManager(appContext).apply {
                initialPrefetchItemCount = 5
            }
            adapter = commentListAdapter
        }

        mDatabind.layoutList.smartRefresh.apply {
            // Pull-to-refresh is off; only the footer loads more, asking for the next page with
            // getData(false).
            setEnableRefresh(false)
            setRefreshFooter(MyyRefreshFooter(context))
            setOnLoadMoreListener {
                getData(false)
            }
        }
        initClick()
    }

    /**
     * Refetches on return to the screen, for example after AddWishSendActivity, so a newly sent
     * reply appears. The isLoad check keeps this from doubling the initial posted request.
     */
    override fun onResume() {
        super.onResume()
        if(isLoad){
            getData(true)
            mViewModel.getWishDetail(wish_id)
        }
    }

    private fun initClick() {
        mDatabind.tvBtnSend.clickNoRepeat {
            //写新的感悟
            diaryInfo?.let {
                // The reply composer only opens once a detail has loaded; it receives the wish
                // owner's user id and the wish id.
                startAct(this@WishDetailActivity,
                    AddWishSendActivity::class.java,
                    Bundle().apply {
                        putString(eventViewModel.INTENT_USER_ID, diaryInfo!!.user_id)
                        putString(eventViewModel.INTENT_ID, it.wish_id)// wish_id 回复心愿的id
                    })
            }
        }

        mDatabind.tvDeleteSend.clickNoRepeat {
            //删除回复了的感悟
            diaryInfo?.let {
                // Only the wish owner may delete the reply; anyone else gets a toast.
                if (isSelf) {
                    showDeleteWishSend()
                } else {
                    toast("不能删除猫主的回复!")
                }
            }
        }
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutComment.clickNoRepeat {
            scrollPos()
        }

        mDatabind.layoutLike.clickNoRepeat {
            diaryInfo?.let {
                // The current praise state picks the call: isPraise true passes 1, so praise
                // removes the praise, otherwise it adds one. pos -1 marks the wish itself rather
                // than a comment row, which the commentChangeStatus observer checks.
                praise(PraiseType.WISHCARD, if (it.isPraise) 1 else 0, it.wish_id, -1)
            }
        }
        mDatabind.tvInput.clickNoRepeat {
            // Resetting sendType makes this input a top-level comment even if a reply was started
            // earlier.
            sendType = 0
            hint = "请输入"
            showInputText(hint)
        }

        mDatabind.layoutHeader.ivRight.clickNoRepeat {
            diaryInfo?.let {
                // The owner's menu entry leads to the showDelete confirmation; for everyone else
                // it reports the wish card.
                val isChange = isSelf
                val s = if (isChange) {
                    "\u522a\u9664"
                } else {
                    "举报"
                }
                XPopup.Builder(appContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(BottomTipDialog(this@WishDetailActivity,
                        s,
                        "",
                        R.color.colorBlack333) {
                        if (isChange) {
                            showDelete()
                        } else {
                            report(context = this@WishDetailActivity,
                                reportType = ReportType.WISHCARD.name,  reportId = it.wish_id )
                        }
                    })
                    .show()
            }
        }
    }

    private fun initWidget() {
        mDatabind.layoutHeader.tvBaseTitle.text = "心愿详情"
       // Without extras none of the ids are set, the adapter is not created and no detail is
       // requested. Missing keys fall back to empty strings.
       intent?.extras?.let {
            it.getString(eventViewModel.INTENT_ID, "").let { id ->
                wish_id = id!!
            }
            it.getString(eventViewModel.INTENT_USER_ID, "").let { s ->
                user_id = s!!
            }
            position = it.getInt(eventViewModel.INTENT_CHANGE_POSITION,-1)
            isSelf = user_id == CacheUtil.userId
            meIsBro = it.getBoolean(eventViewModel.INTENT_CHANGE_TYPE,false)
            // Header, empty view and child click listener are set before initView attaches the
            // adapter to the RecyclerView.
            commentListAdapter = CommentListAdapter().apply {
                ownerId = user_id
                setHeaderView(headerTop)
                setEmptyView(R.layout.layout_empty)
                setOnItemChildClickListener(this@WishDetailActivity)
            }
            mDatabind.layoutHeader.ivRight.visible()
            // Posted so the loading state and the first request run after the current
            // initialization pass rather than inside it.
            mDatabind.layoutList.smartRefresh.post {
                loadSirLoading()
                mViewModel.getWishDetail(wish_id)
            }
        }
    }
    /**
     * Asks for confirmation before deleteWishSend removes the wish reply.
     */
    private fun showDeleteWishSend() {
        XPopup.Builder(appContext)
            .asCustom(
                CenterConfirmCancelNotTitleTipDialog(this, "是否删除心愿回复") {
                    //刪除新的感悟
                    deleteWishSend()
                }
            )
            .show()
    }

    /**
     * On success deleteWishReplyStatus refetches the detail, which re-renders the header without
     * the reply.
     */
    private fun deleteWishSend() {
        //删除新的感悟
        diaryInfo?.let {
            mViewModel.deleteWishReply(it.wish_id, position)
        }
    }

    /**
     * On confirm deleteWish runs; its result arrives in deleteWishStatus, which closes the screen
     * on success.
     */
    internal fun showDelete() {
        XPopup.Builder(appContext)
            .asCustom(
                CenterConfirmCancelNotTitleTipDialog(this, "确认删除该条心愿?") {
                    mViewModel.deleteWish(wish_id, position)
                }
            )
            .show()
    }

    /**
     * Prompt shown in the input dialog. It is reassigned before each opening and cleared after a
     * successful comment change.
     */
    var hint = "请输入..."
    /**
     * Kept across dialog openings so unsent text is handed back to the next dialog; it is cleared
     * only after sendData dispatches a request.
     */
    var sendContent = ""
    /**
     * Scrolls first so the target row is in view, then opens a dialog whose callback stores the
     * text and type and sends at once.
     */
    private fun showInputText(hint: String) {
        scrollPos()
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(
                BottomInputTextDialog(
                    this,
                    sendType,
                    hint,
                    -1,
                    sendContent
                ) { _, sendMsg, sendtype ->
                    sendContent = sendMsg
                    sendType = sendtype
                    sendData()
                }
            ).show()
    }

    private fun sendData() {
        // Empty text toasts and returns without clearing anything, so sendType stays as it was.
        if (sendContent == "") {
            toast("请输入内容")
            return
        }
        // For example, after choosing Reply on comment index 2, sendType is 1 and scrollPosition
        // is 2, so commentReply gets that comment's id and 2. A success with customExc 3 then
        // raises reply_info_count on row 2.
        when (sendType) {
            0 -> {
                //评论
                mViewModel.comment(kind = CommentTypeMap.WISHCARD_COMMENT, object_id = wish_id, comment = sendContent)
            }
            1 -> {
                //回复
                mViewModel.commentReply(commentId,sendContent,replyId,scrollPosition)
            }
            else -> {

            }
        }
        sendContent = ""
    }

    /**
     * Waits 100 ms, then scrolls past the header rows: with one header, comment index 2 is
     * RecyclerView position 3. For a plain comment scrollPosition keeps its last value, which is 0
     * at first, so the first comment is shown.
     */
    private fun scrollPos() {
        mDatabind.toolbar.postDelayed({
            mDatabind.layoutList.recyclerView.apply {
                smoothMoveToPosition(scrollPosition + commentListAdapter.headerLayoutCount)
            }
        },100L)
    }

    override fun createObserver() {
        super.createObserver()
        // After the reply is deleted the whole detail is refetched rather than patched locally.
        mViewModel.deleteWishReplyStatus.observe(this, { resultState->
            resultState.run {
                if (resultState.isSuccess) {
                    mViewModel.getWishDetail(wish_id)
                } else {
                    toast(resultState.errorMsg.toString())
                }
            }
        })
        mViewModel.wishDetail.observe(this,  { resultState ->
            resultState.run {
                if (isSuccess) {
                    isLoad = true
                     diaryInfo = data
                    // Praise state is not taken from the returned wish but looked up for this wish
                    // id with findPraiseTypeByKind; isPraise is true when a record is found.
                    val praiseTypeByKind = findPraiseTypeByKind(this@WishDetailActivity,  PraiseType.WISHCARD.name, wish_id)
                    diaryInfo?.let {  it.isPraise = praiseTypeByKind.isNotNull()   }
                    mDatabind.toolbar.post {
                        loadSirSuc()
                    }
                    // customExc 1 redraws only the counters. Any other value re-renders the header
                    // and reloads the first comment page.
                    if(customExc == 1){
                        //改变收藏或者点赞，不需要完全刷新
                        setNum()
                    }else {
                        setData()
                        getData(true)
                    }
                } else {
                    // A failed detail shows a dialog that back and outside touches cannot dismiss;
                    // its button closes the activity.
                    XPopup.Builder(appContext)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            CenterDialogBtnTip(
                                this@WishDetailActivity,
                                errorMsg.toString(),
                                action = {
                                    finish()
                                }
                            )
                        )
                        .show()
                }
            }
        })
        // A successful wish deletion toasts and closes the screen.
        mViewModel.deleteWishStatus.observe(this, {resultState->
            resultState.run {
                if (resultState.isSuccess) {
                    toast("删除成功!")
                    eventFindDiaryRef(3)
                    finish()
                } else {
                    toast(resultState.errorMsg.toString())
                }
            }
        })
        // loadListData fills the adapter and the load and paging states. comment_count is then
        // overwritten with the list total, so the header and the bottom bar show the server's
        // count.
        mViewModel.commentList.observe(this, { state: ListDataUiState<CommentListBean> ->
            loadListData(state, commentListAdapter, loadSir, mDatabind.layoutList.smartRefresh, false,false)
            diaryInfo?.let {
                it.comment_count = state.total
                headerTop.findViewById<TextView>(R.id.tvTotalComment).text = "共${it.comment_count}条评论"
                setNum()
            }
        })
        // The toast shows errorMsg on success as well. customExc codes: 4 comment deleted, 1 new
        // comment, 3 reply added, 0 praise added, -2 praise removed. For praise codes pos -1 means
        // the wish itself.
        mViewModel.commentChangeStatus.observe(this, { resultState ->
            resultState.run {
                toast(errorMsg.toString())
                if (resultState.isSuccess) {
                    hint = ""
                    KeyboardUtils.hideSoftInput(mDatabind.tvInput)
                    when (resultState.customExc) {
                        4 -> {
                            // pos is the adapter data index passed to commentOrReplyDelete, so the
                            // row is removed without a reload.
                            commentListAdapter.removeAt(resultState.pos)
                            diaryInfo?.let {
                                // The count is decremented locally, e.g. 5 becomes 4 in both the
                                // bottom bar and the header.
                                it.comment_count = it.comment_count!! - 1
                                mDatabind.tvComment.text = "${it.comment_count}"
                                headerTop?.let { header ->
                                    header.findViewById<TextView>(R.id.tvTotalComment).text =
                                        "共${it.comment_count}条评论"
                                }
                            }
                            eventFindDiaryRef(2)
                        }
                        1 -> {
                            // A new comment reloads the first page instead of inserting a row.
                            getData(true)
                            eventFindDiaryRef(1)
                        }
                        3 -> {
                            commentListAdapter.apply {
                                // The reply count of the affected row is raised by one, and the
                                // item is written back with setData and payload "1" instead of
                                // reloading the page.
                                val item = getItem(resultState.pos)
                                item.reply_info_count = item.reply_info_count + 1
                                setData(resultState.pos, item, "1")
                            }
                        }
                        0 -> {
                            // pos -1 comes from the wish's like button; other values are comment
                            // rows.
                            if(resultState.pos == -1){
                                diaryInfo?.let {
                                    it.isPraise = true
                                    it.praise_count = it.praise_count!! + 1
                                    setNum()
                                }
                            } else{
                                commentListAdapter.apply {
                                    val item = getItem(resultState.pos)
                                    item.has_praised = 1
                                    item.praise_count = item.praise_count + 1
                                    item.praise_count = item.praise_count
                                    setData(resultState.pos, item, "0")
                                }
                            }
                            eventFindDiaryRef()
                        }
                        -2 -> {
                            if (resultState.pos == -1) {
                                diaryInfo?.let {
                                    it.isPraise = false
                                    it.praise_count = it.praise_count!! - 1
                                    setNum()
                                }
                            } else {
                                commentListAdapter.apply {
                                    val item = getItem(resultState.pos)
                                    item.has_praised = 0
                                    item.praise_count = item.praise_count - 1
                                    setData(resultState.pos, item, "0")
                                }
                            }
                            eventFindDiaryRef(-2)
                        }
                    }
                }
            }
        })
    }

    private fun eventFindDiaryRef(type: Int = 0) {
    }

    /**
     * Redraws comment count, praise count and the like icon from diaryInfo; it does nothing while
     * diaryInfo is null.
     */
    private fun setNum() {
        diaryInfo?.let {
            mDatabind.tvComment.text = "${it.comment_count}"
            mDatabind.tvLike.text = "${it.praise_count}"
            if (it.isPraise) {
                mDatabind.ivLike.setImageResource(R.drawable.ic_cat_d_collect_select)
            } else {
                mDatabind.ivLike.setImageResource(R.drawable.ic_cat_d_collect_default)
            }
        }
    }

    /**
     * Renders the header from diaryInfo. The reply block is filled only when the reply has text,
     * and only the first attached file is shown.
     */
    private fun setData() {
        diaryInfo?.let {
            eventFindDiaryRef(4)
            headerTop.apply {
                if (it.reply.text != null) {
                    val reply = it.reply
                    headerTop.findViewById<TextView>(R.id.tvWishSendContent).apply {
                        visibleOrGone(reply.text != null)
                        if (reply.text != null) {
                            text = "${reply.text}"
                        }
                    }
                    headerTop.findViewById<View>(R.id.layoutShowFile).apply {
                        visibleOrGone(reply.files.isNotEmpty())
                    }
                    if (reply.files.isNotEmpty()) {
                        val fileUrl = reply.files.first() //默认一条
                        // A file of type VIDEO shows the play icon and opens ShowVideoActivity
                        // with the full and thumbnail URLs. Any other type opens the image in a
                        // dialog.
                        headerTop.findViewById<View>(R.id.ivPlay).visibleOrGone(fileUrl.type == "VIDEO")
                        headerTop.findViewById<ImageView>(R.id.layoutImgContent).apply {
                            showImage("${fileUrl.value_thumbnail_format}")
                        }
                        headerTop.findViewById<ImageView>(R.id.layoutImgContent).clickNoRepeat { iv ->
                            if (fileUrl.type == "VIDEO") {
                                startAct(
                                    this@WishDetailActivity,
                                    ShowVideoActivity::class.java,
                                    Bundle().apply {
                                        putString(eventViewModel.INTENT_CHANGE_VALUE, "${fileUrl.value_format}")
                                        putString(eventViewModel.INTENT_CHANGE_VALUE_FORMAT, "${fileUrl.value_thumbnail_format}")

                                    }
                                )
                            } else {
                                showImageDialog(iv as ImageView, "${fileUrl.value_format}")
                            }
                        }
                    }
                }
                headerTop.findViewById<NiceImageView>(R.id.niceIvUserHeader).apply {
                    showImage("${it.user_info.avatar}")
                    clickNoRepeat { _ ->
                        jumpUserCenter(this@WishDetailActivity, it.user_id)
                    }
                }

                headerTop.findViewById<TextView>(R.id.tvUserName).text =
                    "${it.user_info.nickname}"
                headerTop.findViewById<TextView>(R.id.tvTime).text = "${it.create_time}"
                headerTop.findViewById<TextView>(R.id.tvWishContent).text = "${it.text}"

                headerTop.findViewById<TextView>(R.id.tvAddress).text = "${it.user_info.address}"
                // When a reply user is set, that user's avatar and name are shown. Otherwise the
                // owner's are shown. The avatar click goes to the user shown.
                val (headerUrl, userName) = if (it.reply_user != "")
                    Pair(it.reply_user_info!!.avatar, it.reply_user_info.nickname)
                else
                    Pair(it.owner_user_info.avatar, it.owner_user_info.nickname)
                headerTop.findViewById<NiceImageView>(R.id.niceIvSendUserHeader).apply {
                    showImage("${headerUrl}")
                    clickNoRepeat { _ ->
                        jumpUserCenter(this@WishDetailActivity, if (it.reply_user != "") it.reply_user else it.owner_user_id)
                    }
                }

                headerTop.findViewById<TextView>(R.id.tvSendUserName).text = "${userName}"
                // With an active reply the delete-reply button shows and the send button is
                // disabled and relabelled, so a wish carries at most one reply from this screen.
                val replyActive = it.reply.text != null
                mDatabind.tvDeleteSend.visibleOrGone(replyActive)
                mDatabind.tvBtnSend.isEnabled = !replyActive
                mDatabind.tvBtnSend.text = if (replyActive) "已回复" else "回复"
                headerTop.findViewById<View>(R.id.layoutWishSend).visibleOrGone(replyActive)
                // The owner sees layoutSendMe; others see the comment entry and layoutOther.
                if (isSelf) {
                    mDatabind.layoutSendMe.visible()
                    mDatabind.layoutComment.gone()
                    mDatabind.layoutOther.gone()
                } else {
                    mDatabind.layoutComment.visible()
                    mDatabind.layoutSendMe.gone()
                    mDatabind.layoutOther.visible()
                }
                setNum()
            }
        }
    }

    /**
     * brush true asks for the first page, false for the next one; it always requests the top-level
     * comments of this wish.
     */
    private fun getData(brush: Boolean = true) {
        mViewModel.getCommentList(
            brush,
            kind = CommentTypeMap.WISHCARD_COMMENT,
            comment_kind = CommentType.COMMENT,
            object_id = wish_id
        )
    }

    /**
     * Retrying from the load-state view reloads only the comment list, not the detail.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData(true)
    }

    /**
     * The load-state views cover the refresh layout, leaving the toolbar and bottom bar visible.
     */
    override fun getLoadSirRootView(): View = mDatabind.layoutList.smartRefresh

    /**
     * Menu indices map to actions below: 0 reply, 1 copy, 2 report, 3 delete. Index 3 exists only
     * when the comment's author is the current user.
     */
    private fun showCommentTipList(item: CommentListBean, position: Int) {
        val commentTipList = ArrayList<String>().apply {
            add("回复")
            add("复制")
            add("举报")
            if (item.user_info.user_id == CacheUtil.userId) {
                add("删除评论")
            }
        }

        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomListDialog(
                    this,
                    commentTipList
                ) { pos, _ ->
                    when (pos) {
                        0 -> {
                            // Prepares a reply to this comment and stores its row, so scrollPos
                            // and the reply result point at it.
                            replyId = ""
                            commentId = "${item.comment_id}"
                            hint ="回复 ${item.user_info.nickname}:"
                            sendType = 1
                            scrollPosition = position
                            showInputText(hint)
                        }
                        1 -> {
                            ClipboardUtils.copyText("${item.comment}")
                        }
                        2 -> {
                            report(context = this@WishDetailActivity, reportType =ReportType.WISHCARD_COMMENT .name,reportId = "${item.comment_id}")
                        }
                        3 -> {
                            mViewModel.commentOrReplyDelete(CommentType.COMMENT, "${item.comment_id}", position)
                        }
                        else -> {
                        }
                    }
                }
            )
            .show()
    }


    /**
     * has_praised 1 removes the praise, any other value adds one. pos is forwarded so the result
     * can patch that comment row, or the wish itself for -1.
     */
    private fun praise(kind: PraiseType = PraiseType.WISHCARD_COMMENT, has_praised: Int, id: String, pos: Int) {
        if (has_praised == 1) {
            mViewModel.deleteCommentPraise(kind,  id , pos)
        } else {
            mViewModel.commentPraise(kind,id,pos)
        }
    }

    /**
     * Only clicks from commentListAdapter are handled. The avatar opens the commenter's profile,
     * the like count toggles praise for that row, and the comment text hides the keyboard and
     * opens the action menu.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            commentListAdapter -> {
                when (view.id) {
                    R.id.ivUserHeader -> {
                        commentListAdapter.getItem(position).user_info.user_id.let {
                            jumpUserCenter(this@WishDetailActivity, it)
                        }
                    }
                    R.id.tvReplyNum -> {
                        commentListAdapter.getItem(position).apply {
                        }
                    }
                    R.id.tvLikeNum -> {
                        commentListAdapter.getItem(position).apply {
                            praise(PraiseType.WISHCARD_COMMENT, has_praised,comment_id,position)
                        }
                    }
                    R.id.tvCommentContent -> {
                        KeyboardUtils.hideSoftInput(this@WishDetailActivity)
                        showCommentTipList(commentListAdapter.getItem(position), position)
                    }
                }
            }
        }
    }
}
