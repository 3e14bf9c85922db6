/*
 * Shows a paged list of comment messages and lets the user open the commented item, open the
 * commenter's profile, or reply in place. Refresh and load-more both go through getData, which
 * asks the dynamic view model for a page. Its commentaryLists result is fed to loadListData
 * together with the adapter, load-state holder and refresh layout. A reply goes from the bottom
 * input dialog through sendData to the user view model, and a successful commentChangeStatus
 * reloads the list from the top.
 */
package com.zalbevex.myy.app.ui.fragment.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.activity.meet.MeetDynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.message.OtherMsgCommentAdapter
import com.zalbevex.myy.data.model.bean.OtherMsgCommentBean
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestDynamicViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.comment.BottomInputTextDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext

class FragmentMsgCommentary : BaseFragment<RequestDynamicViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    /**
     * A second view model, scoped to this fragment, used here for posting replies and observing
     * their result.
     */
    val mUserViewModel: RequestUserViewModel by viewModels()
    private val commentaryMultiAdapter by lazy { OtherMsgCommentAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化刷新控件
        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            //刷新
            setOnRefreshListener {
                // true restarts the list, while load-more passes false to fetch the following
                // page.
                getData(true)
            }
            //加载更多
            setOnLoadMoreListener {
                getData(false)
            }
        }

        //初始化Recyclerview
        mDatabind.layoutList.recyclerView.run {
            layoutManager = LinearLayoutManager(appContext)
            adapter = commentaryMultiAdapter
        }

        commentaryMultiAdapter.run {
            setOnItemChildClickListener(this@FragmentMsgCommentary)

        }
    }

    /**
     * Returns nothing; the page arrives later through commentaryLists, observed in createObserver.
     */
    private fun getData(isRefresh: Boolean) {
        mViewModel.getCommentaryList(isRefresh)
    }

    override fun createObserver() {
        super.createObserver()
        //监听 评论列表数据变化
        mViewModel.commentaryLists.observe(this) {
            // Hands each page result to the shared list helper, with the text to show when there
            // are no comments.
            loadListData(
                it,
                commentaryMultiAdapter, loadSir, mDatabind.layoutList.smartRefresh,
                emptyStr = "暂无评论数据"
            )
        }

        //监听评论回复结果
        mUserViewModel.commentChangeStatus.observe(this) {
            // The toast appears for both outcomes, but only a success triggers a full refresh, so
            // the new reply shows and paging starts over.
            toast(it.errorMsg.toString())
            if (it.isSuccess) {

                getData(true)

            }
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        //设置界面 加载中
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    /**
     * The loading, empty and error states cover the refresh layout, which holds the list.
     */
    override fun getLoadSirRootView(): View {
        //返回页面数据根View
        return mDatabind.layoutList.smartRefresh
    }


    /**
     * Value handed to BaseFragment as its lazy-load delay; the base class decides how it is
     * applied.
     */
    override fun lazyLoadTime(): Long {
        //设置网络延迟请求时间
        return 100
    }


    /**
     * A retry from the load-state page repeats the same sequence as the first load.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        //设置界面 加载中
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = commentaryMultiAdapter.getItem(position)
        when (view.id) {
            R.id.layoutItemRootView,
            R.id.ivCommentaryImage,
            R.id.tvCommentaryText -> {

                // kind must be the exact name of a CommentTypeMap constant; kinds other than these
                // two do nothing. For example, kind "DYNAMIC_COMMENT" opens DynamicDetailActivity.
                when (CommentTypeMap.valueOf(item.kind)) {
                    CommentTypeMap.TRAVEL_COMMENT -> {
                        val bundle = Bundle()
                        // The row position travels with the target object id and the author id.
                        bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                        bundle.putString(eventViewModel.INTENT_ID, item.base_object_id)
                        bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                        startAct(this, MeetDynamicDetailActivity::class.java, bundle)
                    }
                    CommentTypeMap.DYNAMIC_COMMENT -> {
                        val bundle = Bundle()
                        bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                        bundle.putString(eventViewModel.INTENT_ID, item.base_object_id)
                        bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                        startAct(this, DynamicDetailActivity::class.java, bundle)
                    }
                    else -> {
                    }
                }
            }
            R.id.ivHeader -> jumpUserCenter(this, item.user_id.toString())
            R.id.tvReply -> showInputText(item)
        }
    }

    var replyDiff = ""
    var userIdDiff = ""

    /**
     * The dialog is destroyed on dismiss, opens the keyboard and moves up with it. Its callback
     * ignores the type and id it receives and uses the tapped item's comment, user and reply ids
     * instead.
     */
    private fun showInputText(item: OtherMsgCommentBean) {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .hasShadowBg(false)
            .moveUpToKeyboard(true)
            .asCustom(
                BottomInputTextDialog(
                    requireActivity(), 1, "回复${item.nickname}", -1, ""
                ) { type, sendContent, id ->
                    sendData(item.comment_id, item.user_id, item.reply_id, sendContent)
                }
            )
            .show()
    }

    private fun sendData(commentId: String, userId: String, replyId: String, sendContent: String) {
        // Only an exactly empty string is dropped, so text made only of spaces is still sent.
        if (sendContent == "") {
            return
        }
        mUserViewModel.commentReply(commentId, sendContent, replyId, -1)
    }

    /**
     * Enables the load-state handling whose root view is returned by getLoadSirRootView.
     */
    override fun isLoadSir(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_smart_refresh
    }
}
