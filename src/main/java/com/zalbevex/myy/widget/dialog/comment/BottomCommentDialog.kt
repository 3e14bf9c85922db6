/*
 * Shows a bottom popup that lists the comments on one object, identified by objectId. The list
 * supports pull-to-refresh and load-more paging, and the user can like, reply to, report or delete
 * comments. Requests go out through a RequestUserViewModel created by this dialog, and results
 * return on its commentList and commentChangeStatus LiveData, which onCreate observes with the
 * host activity as lifecycle owner and onDestroy detaches. Text entry happens in a separate
 * BottomInputTextDialog, whose callback writes the text and send mode into this dialog's fields
 * before sendData reads them. On dismiss, the caller receives rootPos and the latest total count
 * through action.
 */
package com.zalbevex.myy.widget.dialog.comment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.change
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.ext.showLoading
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.toast
import com.zalbevex.myy.app.ui.activity.ReportActivity
import com.zalbevex.myy.app.ui.adapter.CommentListAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.KeyboardUtils
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.widget.refresh.SmartRefreshLayout

/**
 * 评论对话框
 * @param comment_kind 后台需要的参数类型
 * @param kind 评论对象类型
 * */
class BottomCommentDialog(
    var mContext: FragmentActivity,
    var kind: CommentTypeMap, var comment_kind: CommentType,
    var objectId: String
    , var rootPos: Int = -1, var isShowInput: Boolean = false
    , var action: (Int, Int) -> Unit
    //回调 评论数
) : BottomPopupView(mContext), OnItemChildClickListener {
    /**
     * Assigned in onCreate before the first getData(true, true). getData touches it only when both
     * of its flags are true, so that first call must stay after this assignment.
     */
    private lateinit var loadsir: LoadService<Any>
    val diaryCommentListAdapter: CommentListAdapter by lazy { CommentListAdapter() }

    /**
     * A new instance per dialog. Its observers are bound to the activity rather than to this
     * popup, which is why onDestroy removes them.
     */
    var mViewModel: RequestUserViewModel = RequestUserViewModel()
    /**
     * Kept so the commentChangeStatus observer can skip results while the reply list popup is
     * showing.
     */
    var replyDialog: BasePopupView? = null
    /**
     * Row position of the comment being replied to. It is sent with commentReply and read back as
     * state.pos, so the success case can update that row's reply count.
     */
    var scrollPosition = 0
    var replyId = ""//被回复的人的id
    var commentId = "" //相对评论父评论的id
    var hint = "请输入..."

    //发送评论相关
    var sendType = 0 //0：评论 1：回复评论
    /**
     * Passed to BottomInputTextDialog as its starting text, and reset to empty once sendData has
     * issued a request.
     */
    var sendContent = "" //回复内容
    var inputContent = ""
    /**
     * Refreshed from every commentList result and reported through action when the dialog is
     * dismissed.
     */
    var totalNum = 0

    override fun onCreate() {
        super.onCreate()
        diaryCommentListAdapter.ownerId = objectId
        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        val rvComments = findViewById<RecyclerView>(R.id.recyclerViewComment)
        // The retry action of the load service reloads the first page.
        loadsir = loadServiceInit(smartRefresh) {
            getData(true)
        }
        // Refresh reloads page one (isRefresh true), while load more asks for the next page
        // (isRefresh false).
        smartRefresh?.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }
        rvComments?.apply {
            layoutManager = LinearLayoutManager(appContext)
            diaryCommentListAdapter.run {
                adapter = this
            }
        }
        // Child clicks on rows are handled by onItemChildClick below.
        diaryCommentListAdapter.setOnItemChildClickListener(this)
        findViewById<View>(R.id.tvTitle).clickNoRepeat {
            dismiss()
        }

        // Tapping the root view closes the popup, the same as tapping the title.
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
        val tvInputComment = findViewById<TextView>(R.id.tvInputComment)
        tvInputComment.clickNoRepeat {
            //评论
            showInputShow()
        }
        // Loads the first page with the loading state shown. The observers are attached just after
        // this call, and LiveData delivers the result to them once the activity is at least
        // started.
        getData(true, true)
        // Each page result records the server total before it is handed to loadListData together
        // with the adapter, load service and refresh layout.
        mViewModel.commentList.observe(mContext, Observer {
            totalNum = it.total
            loadListData(
                it, diaryCommentListAdapter
                , loadsir, smartRefresh, emptyStr = "暂无评论数据"
            )
        })
        mViewModel.commentChangeStatus.observe(mContext, Observer { state ->
            if (replyDialog?.isShow() == true) return@Observer
            // The message is shown for failures as well as successes.
            mContext.toast("${state.errorMsg}")
            if (state.isSuccess) {
                inputContent = ""
                KeyboardUtils.hideSoftInput(findViewById<View>(R.id.tvInputComment))
                // state.customExc says which request finished: -2 unlike, 0 like, 1 new comment, 3
                // reply, 4 delete. state.pos is the row position that was sent with the request.
                when (state.customExc) {
                    -2 -> {
                        //移除点赞成功
                        val diaryListBean = diaryCommentListAdapter.getItem(state.pos)
                        // Updates only the row at state.pos; for example, praise_count 5 with
                        // has_praised 1 becomes 4 with has_praised 0.
                        diaryListBean.has_praised = 0
                        diaryListBean.praise_count = diaryListBean.praise_count - 1
                        diaryCommentListAdapter.setData(state.pos, diaryListBean, "0")

                        eventFindDiaryRef()
                    }
                    0 -> { //点赞成功
                        val diaryListBean = diaryCommentListAdapter.getItem(state.pos)
                        diaryListBean.has_praised = 1
                        diaryListBean.praise_count = diaryListBean.praise_count + 1
                        diaryCommentListAdapter.setData(state.pos, diaryListBean, "0")
                        eventFindDiaryRef()
                    }
                    1 -> { //评论成功
                        // A new top-level comment reloads from page one instead of being inserted
                        // locally.
                        getData(true)
                        eventFindDiaryRef(1)
                    }
                    3 -> {//回复的回复操作
                        // Only the reply count of the parent row changes, for example from 2 to 3.
                        val diaryListBean = diaryCommentListAdapter.getItem(state.pos)
                        diaryListBean.reply_info_count = diaryListBean.reply_info_count + 1
                        diaryListBean.reply_info_count = diaryListBean.reply_info_count
                        diaryCommentListAdapter.setData(state.pos, diaryListBean, "1")

                    }

                    4 -> { //删除评论成功
                        // Removes the row at the position sent with the delete request, without
                        // reloading the list.
                        diaryCommentListAdapter.removeAt(state.pos)
                        eventFindDiaryRef(2)

                    }
                }
            }
        })
        // When isShowInput is set, the input popup opens 200 ms after onCreate.
        tvInputComment.postDelayed({
            if (isShowInput) showInputShow()
        }, 200)
    }

    /**
     * Always starts a top-level comment, because sendType 0 makes sendData post through comment().
     */
    private fun showInputShow() {
        sendType = 0
        showInputText("请输入")
    }

    private fun eventFindDiaryRef(type: Int = 0) {
    }

    /**
     * The input dialog's callback can change sendType through its third argument, so sendData uses
     * the type returned by the callback rather than the type the dialog opened with.
     */
    private fun showInputText(hint: String) {
        XPopup.Builder(appContext).isDestroyOnDismiss(true).autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(
                BottomInputTextDialog(
                    mContext,
                    sendType,
                    hint,
                    -1,
                    sendContent
                ) { _, text, inputType ->
                    sendContent = text
                    sendType = inputType
                    sendData()
                }
            )
            .show()
    }

    //发送评论或回复
    private fun sendData() {
        // Only the empty string is rejected, and in that case sendContent is left unchanged.
        if (sendContent == "") {
            mContext.toast("请输入内容")
            return
        }
        // Any other sendType issues no request, but sendContent is still cleared.
        when (sendType) {
            0 -> {
                mViewModel.comment(kind, objectId, sendContent)
            }
            1 -> {
                //评论回复
                mViewModel.commentReply(commentId, sendContent, replyId, scrollPosition)
            }
        }
        sendContent = ""
    }

    /**
     * isRefresh true requests the first page and false requests the next one. The loading view
     * appears only when isShowLoading is also true, which happens on the initial open.
     */
    private fun getData(isRefresh: Boolean, isShowLoading: Boolean = false) {
        if (isRefresh && isShowLoading)
            loadsir.showLoading();
        mViewModel.getCommentList(isRefresh, kind, comment_kind, objectId)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvLikeNum -> {//点赞/取消点赞操作
                val item = diaryCommentListAdapter.getItem(position)
                val typeClass = PraiseType.DYNAMIC_COMMENT
                // The praise type is looked up by the name of kind, so PraiseType needs a constant
                // with the same name as each CommentTypeMap used here.
                val type = PraiseType.valueOf(kind.name) ?: typeClass
                // has_praised 1 means the user already liked the comment, so the tap unlikes it
                // and the result comes back as customExc -2. Otherwise the tap likes it, answered
                // as 0.
                if (item.has_praised == 1)
                    mViewModel.deleteCommentPraise(type, item.comment_id, position)
                else
                    mViewModel.commentPraise(type, item.comment_id, position)
            }
            R.id.tvCommentContent -> {
                //回复列表
                val item = diaryCommentListAdapter.getItem(position)
                showCommentTipList(item, position)
            }
            R.id.ivUserHeader -> {
                change(1500) {
                    val obj = diaryCommentListAdapter.getItem(position)
                    "${obj.user_info.user_id}"
                    obj.user_info.user_id == CacheUtil.userId
                }
            }
            R.id.tvReplyNum -> {
                //回复的内容
                showReplyDialog(diaryCommentListAdapter.getItem(position), position)
            }
        }
    }

    //回复列表弹窗
    private fun showReplyDialog(item: CommentListBean, position: Int) {
        // Stored so that the commentChangeStatus observer can tell whether this popup is showing.
        replyDialog = XPopup.Builder(appContext).isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(BottomCommentReplyDialog(mContext, kind, CommentType.REPLY, item, position) { _, _ ->
            })
            .show()
    }

    /**
     * The default rootPos of -1 means no callback is made. Otherwise the caller receives its row
     * position and the latest totalNum.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (rootPos > -1)
            action.invoke(rootPos, totalNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both observers were registered with the activity as owner, so without these calls they
        // would stay attached after this popup is destroyed.
        mViewModel.commentList.removeObservers(mContext)
        mViewModel.commentChangeStatus.removeObservers(mContext)
    }

    private fun showCommentTipList(
        item: CommentListBean,
        position: Int
    ) {
        // Callback indexes follow this order: 0 is reply, 1 is report and 2 is delete. Delete is
        // added only when the comment belongs to the current user, so index 2 exists only in that
        // case.
        val mList = mutableListOf<String>()
        mList.add("回复")
        mList.add("举报")
        if (item.user_info.user_id == CacheUtil.userId) mList.add("删除评论")
        XPopup.Builder(appContext).isDestroyOnDismiss(true)
            .asCustom(
                BottomListDialog(
                    mContext,
                    mList
                ) { index, _ ->
                    when (index) {
                        0 -> {
                            // A reply to a top-level comment: replyId is empty, commentId is this
                            // comment, and scrollPosition lets the reply result update this row.
                            replyId = ""
                            commentId = "${item.comment_id}"
                            hint = "回复 ${item.user_info.nickname}:"
                            sendType = 1
                            scrollPosition = position
                            showInputText(hint)
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "type",
                                ReportType.valueOf(kind.name).name
                            )
                            bundle.putString("targetId", "${item.comment_id}")
                            startAct(
                                mContext,
                                ReportActivity::class.java,
                                bundle
                            )
                        }
                        2 -> {
                            // The result comes back as customExc 4, which removes this row.
                            mViewModel.commentOrReplyDelete(comment_kind, "${item.comment_id}", position)
                        }
                    }
                }).show()
    }

    /**
     * Layout inflated for the popup body; it must contain every view id that onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_comment_list
    }

}
