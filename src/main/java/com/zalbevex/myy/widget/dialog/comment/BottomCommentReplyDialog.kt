/*
 * Shows a bottom sheet that lists the replies to one comment and pins that comment as the list
 * header. From it the user can praise, reply to, copy, report or delete entries. onCreate wires
 * the views, requests the first page, then observes two view-model streams: commentReplyList fills
 * the adapter through loadListData, and commentChangeStatus applies praise, delete and reply
 * results in place. Header actions send position -1 and row actions send the adapter position, and
 * the status handler uses that value to choose between itemComment and a row.
 */
package com.zalbevex.myy.widget.dialog.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ext.showLoading
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ReportActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.bean.ReplyListBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.widget.refresh.SmartRefreshLayout

/**
 * position is the caller's index for itemComment and is passed back unchanged through action, so
 * the caller can update its own entry after a praise, delete or reply here.
 */
class BottomCommentReplyDialog(
    var mContext: FragmentActivity, var kind: CommentTypeMap,
    var comment_kind: CommentType = CommentType.REPLY, var itemComment: CommentListBean,
    var position: Int = -1, var action: (Int, EventChangeType) -> Unit
) : BottomPopupView(mContext),
    OnItemChildClickListener {
    /**
     * Assigned in onCreate and used by getData, so getData must not run before onCreate.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Built directly rather than through a provider; its LiveData is observed against mContext's
     * lifecycle, which is why onDestroy removes the observers.
     */
    var mViewModel: RequestUserViewModel = RequestUserViewModel()
    val catDiaryReplyAdapter: CommentReplyAdapter by lazy {
        CommentReplyAdapter()
    }
    /**
     * Inflated with no parent and added as the adapter header; setNum and the status observer find
     * their views inside it.
     */
    private val replyHeader: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.header_adapter_dialog_comment_reply_item, null, false)
    }

    /**
     * Draft text kept between input dialogs: it seeds each BottomInputTextDialog and is cleared
     * whenever any status result arrives, whether it succeeded or failed.
     */
    var inputContent: String = ""

    /**
     * Redraws the header's praise icon, praise count and time from itemComment, so it must run
     * after every change to has_praised or praise_count.
     */
    private fun setNum() {
        if (itemComment.has_praised == 1) {
            replyHeader.findViewById<TextView>(R.id.tvFabulous)
                .setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(replyHeader.context, R.drawable.ic_dynamic_collect_s_select), null, null, null
                )
        } else {
            replyHeader.findViewById<TextView>(R.id.tvFabulous)
                .setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(replyHeader.context, R.drawable.ic_dynamic_collect_s_default), null, null, null
                )
        }
        replyHeader.findViewById<TextView>(R.id.tvFabulous).text = itemComment.praise_count.toString()
        replyHeader.findViewById<TextView>(R.id.tvTime).text = itemComment.create_time_format
    }

    override fun onCreate() {
        super.onCreate()
        // The layout must hold a SmartRefreshLayout under R.id.smartRefresh or this lookup
        // throws.
        val smartRefresh: SmartRefreshLayout = findViewById(R.id.smartRefresh)
        val rv = findViewById<RecyclerView>(R.id.recyclerViewReply)
        val tvInputComment = findViewById<TextView>(R.id.tvInputComment)


        // The callback given to loadServiceInit requests page one again without the loading
        // overlay.
        loadsir = loadServiceInit(smartRefresh) {
            getData(isRefresh = true, isShowLoading = false)
        }

        rv?.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = catDiaryReplyAdapter
        }
        // The header is set before any data arrives, so the pinned comment shows above an empty
        // list.
        catDiaryReplyAdapter.run {
            setHeaderView(replyHeader)
            setOnItemChildClickListener(this@BottomCommentReplyDialog)
        }

        smartRefresh.run {

            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-to-refresh reloads page one, while load-more asks for the next page with
            // isRefresh false; getCommentReplyList decides which page comes next.
            setOnRefreshListener {
                getData(isRefresh = true, isShowLoading = false)
            }
            setOnLoadMoreListener {
                getData(isRefresh = false, isShowLoading = false)
            }
        }

        replyHeader.apply {
            findViewById<TextView>(R.id.tvUserName).text = itemComment.user_info.nickname
            findViewById<ImageView>(R.id.ivUserHeader)
                .showImageRounded(itemComment.user_info.avatar)
            findViewById<TextView>(R.id.tvCommentContent).text = itemComment.comment
            findViewById<TextView>(R.id.tvTime).text = itemComment.create_time_format
            // Starts from the comment's own reply_info_count and is replaced by state.total once
            // the first list result arrives.
            findViewById<TextView>(R.id.tvAllReply).text = "共" + itemComment.reply_info_count + "条回复"

            val tvFabulous = findViewById<TextView>(R.id.tvFabulous)
            val tvComment = findViewById<TextView>(R.id.tvComment)
            tvComment.clickNoRepeat {
                showReplyInput(position = -1)
            }
            // Chooses the call from the current flag: an already praised comment gets
            // deleteCommentPraise, otherwise commentPraise. The -1 position tells the status
            // handler to update itemComment. kind.name must match a PraiseType constant name.
            tvFabulous.clickNoRepeat {
                if (itemComment.has_praised == 1) {
                    mViewModel.deleteCommentPraise(
                        PraiseType.valueOf(kind.name) ?: PraiseType.DYNAMIC_COMMENT,
                        itemComment.comment_id,
                        -1
                    )
                } else {
                    mViewModel.commentPraise(
                        PraiseType.valueOf(kind.name) ?: PraiseType.DYNAMIC_COMMENT,
                        itemComment.comment_id,
                        -1
                    )
                }
            }
            setNum()
        }

        tvInputComment.clickNoRepeat {
            showReplyInput(position = -1)
        }

        // A tap on the title closes the sheet and asks the caller to refresh; a tap on rootView
        // below only closes it.
        findViewById<View>(R.id.tvTitle).clickNoRepeat {
            dismiss()
            action(position, EventChangeType.Refresh)
        }
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
        getData(isRefresh = true, isShowLoading = true)


        mViewModel.apply {

            commentReplyList.observe(mContext) { state ->
                replyHeader.findViewById<TextView>(R.id.tvAllReply).text = "共" + state.total + "条回复"
                loadListData(state, catDiaryReplyAdapter, loadsir, smartRefresh)
            }

            // Every result shows errorMsg as a toast, success included; only successful results
            // change any state.
            commentChangeStatus.observe(mContext) { state ->
                inputContent = ""
                Toast.makeText(appContext, state.errorMsg.toString(), Toast.LENGTH_SHORT).show()
                if (state.isSuccess) {
                    when (state.changeType) {
                        EventChangeType.PRAISE, EventChangeType.CancelPraise -> {
                            // pos -1 means the header comment. customExc -2 marks a cancel, so a
                            // count of 5 becomes 4 with has_praised 0; any other value gives 6
                            // with has_praised 1.
                            if (state.pos == -1) {
                                itemComment.apply {
                                    if (state.customExc == -2) {
                                        has_praised = 0
                                        praise_count--
                                    } else {
                                        has_praised = 1
                                        praise_count++
                                    }
                                    setNum()
                                    action(position, state.changeType)
                                }
                            } else {
                                // Rows toggle from their own current flag, not from the result:
                                // praised 1 with 3 praises becomes 0 with 2. setData with payload
                                // "0" then redraws that row.
                                catDiaryReplyAdapter.getItem(state.pos).apply {
                                    if (has_praised == 1) {
                                        has_praised = 0
                                        praise_count--
                                    } else {
                                        has_praised = 1
                                        praise_count++
                                    }
                                    catDiaryReplyAdapter.setData(state.pos, this, "0")
                                }
                            }

                        }
                        // Removes the row at state.pos, so that index must still point to the same
                        // reply when the result arrives; a result with pos -1 changes nothing
                        // here.
                        EventChangeType.DeleteREPLY -> {
                            if (state.pos != -1) {
                                catDiaryReplyAdapter.removeAt(state.pos)
                                action(position, state.changeType)
                            }
                        }
                        // A new comment or reply is not inserted locally; page one is reloaded
                        // instead, then the caller is told.
                        EventChangeType.Comment, EventChangeType.REPLY -> {
                            getData(isRefresh = true, isShowLoading = false)
                            action(position, state.changeType)
                        }
                        else -> {}
                    }
                }
            }
        }

    }


    /**
     * The loading overlay shows only on a first-page load that asks for it. Pagination and refresh
     * both go through this one request, filtered by kind, comment_kind and the comment id as a
     * string.
     */
    private fun getData(isRefresh: Boolean, isShowLoading: Boolean = false) {
        if (isRefresh && isShowLoading) {
            loadsir.showLoading()
        }
        mViewModel.getCommentReplyList(isRefresh, kind, comment_kind, itemComment.comment_id.toString())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_comment_reply_list
    }

    /**
     * The activity lives longer than this popup, so without this step both observers, and the
     * views they reference, would stay registered after the popup is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.commentReplyList.removeObservers(mContext)
        mViewModel.commentChangeStatus.removeObservers(mContext)
    }


    private fun showReplyInput(type: Int = 0, replyId: String = "", replyName: String = "", position: Int) {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(true)
            .autoOpenSoftInput(true)
            .hasShadowBg(false)
            .asCustom(
                BottomInputTextDialog(
                    mContext,
                    type,
                    if (type == 0) {
                        ""
                    } else {
                        "@$replyName"
                    },
                    position,
                    inputContent,
                    { _, _inputContent, _ -> //点击按钮的回调
                        inputContent = _inputContent
                        mViewModel.commentReply(
                            itemComment.comment_id,
                            inputContent,
                            if (type == 0) {
                                ""
                            } else {
                                replyId
                            }, position
                        )
                    }
                )
            )
            .show()
    }

    /**
     * The menu order is fixed: 0 reply, 1 copy, 2 report, and 3 delete. Delete is added only when
     * the reply's author is the cached current user, so pos 3 can only occur for one's own
     * replies.
     */
    private fun showCommentReplyList(item: ReplyListBean, position: Int) {
        val listType = ArrayList<String>()
        listType.add("回复")
        listType.add("复制")
        listType.add("举报")
        if (item.user_info.user_id == CacheUtil.userId) {
            listType.add("删除回复")
        }
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomListDialog(mContext, listType) { pos, _ ->
                        when (pos) {
                            0 -> {
                                showReplyInput(
                                    1,
                                    item.reply_id,
                                    item.user_info?.nickname.toString(),
                                    position

                                )
                            }
                            3 -> {
                                if (item != null) {
                                    mViewModel.commentOrReplyDelete(comment_kind, item.reply_id, position)
                                }
                            }
                            2 -> {
                                if (item != null) {
                                    // Opens ReportActivity with the reply id as targetId and the
                                    // type taken from kind's name, which must also name a
                                    // ReportType constant.
                                    startAct(mContext, ReportActivity::class.java, Bundle().apply {
                                        putString("targetId", item.reply_id.toString())
                                        putString("type", ReportType.valueOf(kind.name).name)
                                    })
                                }
                            }
                            1 -> {
                                // Copies the reply's comment text.
                                copy(item.comment.toString())
                            }
                        }
                    }
            )
            .show()


    }

    /**
     * position is the adapter position, so praise and reply calls that carry it let the status
     * handler update the matching row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var item = adapter.getItem(position) as ReplyListBean
        when (view.id) {
            R.id.tvFabulous -> {
                if (item.has_praised == 1) {
                    mViewModel.deleteCommentPraise(
                        PraiseType.valueOf(kind.name) ?: PraiseType.DYNAMIC_COMMENT,
                        item.reply_id,
                        position
                    )
                } else {
                    mViewModel.commentPraise(
                        PraiseType.valueOf(kind.name) ?: PraiseType.DYNAMIC_COMMENT,
                        item.reply_id,
                        position
                    )
                }
            }
            R.id.tvComment -> {
                showReplyInput(0, item.reply_id.toString(), item.user_info.user_id.toString(), position)
            }
            R.id.ivUserHeader -> {
                item.user_info.user_id.toString()
                item.user_info.user_id == CacheUtil.userId
            }
            R.id.tvCommentContent -> {

                showCommentReplyList(item, position)
            }


        }
    }

    /**
     * Puts the text on the primary clipboard as plain text with a null label and shows no
     * confirmation.
     */
    private fun copy(data: String) {
        val myClipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip = ClipData.newPlainText(null, data)
        myClipboard.setPrimaryClip(myClip)
    }
}
