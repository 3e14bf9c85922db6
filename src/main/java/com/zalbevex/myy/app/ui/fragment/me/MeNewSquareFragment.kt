/*
 * Shows a user's dynamics in a pull-to-refresh list and keeps each row in step with praise,
 * follow, delete and comment events. initView reads userId and isSelf from the arguments and wires
 * up the RecyclerView, adapter and refresh layout, and lazyLoadData shows the loading state and
 * sends the first request. Results arrive through the view model's dynamicList, which either
 * replaces the list and toggles an empty-state footer or appends a page. Events from
 * eventViewModel and follow results from changeUpdateStatus patch single rows in place through
 * setLikeNumStatus and setFollowStatus, while row taps either open the detail screen or call the
 * view model.
 */
package com.zalbevex.myy.app.ui.fragment.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.adapter.dynamic.MeDynamicAdapter
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext

/**
 * Acts as its own child-click listener, so every tappable view in a row is routed through
 * onItemChildClick.
 */
class MeNewSquareFragment : BaseFragment<RequestUserViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {

    /**
     * Empty-state view that is attached as the adapter footer only when a refresh returns no
     * items; initView fills in its text once isSelf is known.
     */
    private val footerBottom: View by lazy {
        LayoutInflater.from(appContext).inflate(
            R.layout.layout_empty_60,
            null,
            false
        )
    }
    private val squareAdapter: MeDynamicAdapter by lazy { MeDynamicAdapter() }
    /**
     * Set to true by the first list result, whether it comes from a refresh or a page load.
     */
    var isLoad = false
    /**
     * Stays empty when the arguments carry no user id, and is passed unchanged to every list
     * request.
     */
    var userId = ""
    var isSelf = false

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Both values must be read before the footer text is set below, because that text
            // depends on isSelf.
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")
            isSelf = it.getBoolean(eventViewModel.INTENT_CHANGE_TYPE, false)
        }

        val manager = LinearLayoutManager(appContext)
        // Prefetching, a cache of 20 off-screen rows and a pool of up to 10 views of type 0 trade
        // memory for smoother scrolling in long lists.
        manager.initialPrefetchItemCount = 10
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 10)

        mDatabind.layoutList.recyclerView.apply {
            setItemViewCacheSize(20)
            setRecycledViewPool(recycledViewPool)
            layoutManager = manager

            adapter = squareAdapter
        }

        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Refresh asks for the first page and load-more for the next one; the view model
            // receives only the isRefresh flag, and the dynamicList observer ends the matching
            // animation.
            setOnRefreshListener { getDynamicData(true) }

            setEnableLoadMore(true)
            setOnLoadMoreListener { getDynamicData(false) }
        }

        squareAdapter.setOnItemChildClickListener(this)

        footerBottom?.apply {
            // When isSelf is true the text invites the owner to post, and otherwise a plain
            // no-content text is shown.
            findViewById<TextView>(R.id.tvTitle).text = if (!isSelf) "暂无动态" else "发个动态让大家认识你吧"
            findViewById<ImageView>(R.id.loading_empty_img).setImageResource(R.drawable.ic_empty_source)
        }


    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The third argument is always 0 for requests made from this class.
     */
    fun getDynamicData(isRefresh: Boolean = true) {
        mViewModel.getDynamicList(isRefresh, userId, 0)
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting onto the refresh layout delays the loading state and the first request until
        // that view has been attached and laid out.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getDynamicData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A successful follow started from a row (customExcStr "follow") marks every row by that
        // user as followed, since one user can own several dynamics. A failure only shows the
        // error message.
        mViewModel.changeUpdateStatus.observe(this, Observer { state ->
            if (state.isSuccess) {
                if (state.customExcStr == "follow") {
                    for ((index, value) in squareAdapter.data.withIndex()) {
                        if (state.customId == value.user_id) {
                            setFollowStatus(index, 1)
                        }
                    }

                }
            } else {
                toast("${state.errorMsg}")
            }
        })
        mViewModel.dynamicList.observe(this, Observer { state ->
            isLoad = true
            loadSirSuc()
            when (state.isRefresh) {
                true -> {
                    mDatabind.layoutList.smartRefresh.finishRefresh()
                    // A refresh replaces all rows. With zero items the footer is attached so the
                    // empty-state view appears, and with any items it is removed so it does not
                    // trail real content.
                    squareAdapter.setNewInstance(state.listData)
                    if (squareAdapter.data.size > 0) {
                        squareAdapter.removeFooterView(footerBottom)
                    } else {
                        squareAdapter.setFooterView(footerBottom)
                    }
                }
                false -> {
                    // A page is appended without touching the footer, so an empty page leaves the
                    // list as it was.
                    squareAdapter.addData(state.listData)
                    mDatabind.layoutList.smartRefresh.finishLoadMore()
                }
            }
        })

        eventViewModel.evenEval.observe(this, Observer { state ->

            when {
                state.evalStr == eventViewModel.EVENT_DYNAMIC_REFRESH -> {
                    getDynamicData(true)
                }
                state.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH -> {
                    val kind = state.changeKind
                    // An empty kind returns early because EventChangeType.valueOf throws on a name
                    // that matches no constant.
                    if (kind == "") return@Observer
                    when (EventChangeType.valueOf(kind)) {
                        // CancelPraise passes type 1, so the matching row loses its praised flag
                        // and one from its count. Only the first row with that dynamic_id is
                        // updated.
                        EventChangeType.CancelPraise -> {
                            if (squareAdapter.data.size > 0) {
                                val size = squareAdapter.data.size
                                for (i in 0 until size) {
                                    val item = squareAdapter.getItem(i)
                                    if (state.objId == item.dynamic_id) {
                                        setLikeNumStatus(i, 1)
                                        break
                                    }
                                }
                            }
                        }
                        EventChangeType.PRAISE -> {
                            if (squareAdapter.data.size > 0) {
                                val size = squareAdapter.data.size
                                for (i in 0 until size) {
                                    val item = squareAdapter.getItem(i)
                                    if (state.objId == item.dynamic_id) {
                                        setLikeNumStatus(i, 0)
                                        break
                                    }
                                }
                            }
                        }
                        EventChangeType.FOLLOW -> {
                            // Follow changes apply to every row by that user. evalContent holds
                            // the user id and evalContentNum the new state, where 1 means
                            // followed.
                            for ((index, value) in squareAdapter.data.withIndex()) {
                                if ("${state.evalContent}" == value.user_id) {
                                    setFollowStatus(index, state.evalContentNum)
                                }
                            }
                        }
                        EventChangeType.DeleteDynamic -> {
                            if (squareAdapter.data.size > 0) {
                                val size = squareAdapter.data.size
                                for (i in 0 until size) {
                                    val item = squareAdapter.getItem(i)
                                    if (state.objId == item.dynamic_id) {
                                        // Removing a row shifts the later indices, so the loop
                                        // breaks at once. If that was the last row, a refresh is
                                        // requested so the empty-state footer can appear.
                                        squareAdapter.removeAt(i)
                                        if (squareAdapter.data.size <= 0) {
                                            getDynamicData(true)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        EventChangeType.Refresh -> {
                            if (squareAdapter.data.size > 0) {
                                val size = squareAdapter.data.size
                                for (i in 0 until size) {
                                    val item = squareAdapter.getItem(i)
                                    if (state.objId == item.dynamic_id) {
                                        // A Refresh event carries the new comment count as text in
                                        // evalContent and the praise state in evalContentStatus,
                                        // where 1 means praised.
                                        item.comment_count = "${state.evalContent}".toInt()
                                        item.isPraise = state.evalContentStatus == 1
                                        squareAdapter.setDataDif(i, item, 1)
                                        break
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })

    }

    /**
     * A retry from the error or empty page shows the loading state again and reloads from the
     * first page.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        loadSirLoading()
        getDynamicData(true)
    }

    /**
     * Type 0 praises the item and adds one to praise_count, and any other type unpraises it and
     * subtracts one; for example 5 becomes 6 on praise and returns to 5 on cancel. Positions
     * outside the list are ignored. setDataDif gets 1 here, 2 for follow and 999 for the isExp
     * toggle.
     */
    private fun setLikeNumStatus(pos: Int, type: Int = 0) {
        if (pos in 0 until squareAdapter.data.size) {
            val item = squareAdapter.getItem(pos)
            if (type == 0) {
                item.isPraise = true
                item.praise_count += 1
            } else {
                item.isPraise = false
                item.praise_count -= 1
            }
            squareAdapter.setDataDif(pos, item, 1)
        }
    }

    /**
     * Any followType other than 1 clears isCollect. The row is then redrawn through setDataDif
     * with 2.
     */
    private fun setFollowStatus(pos: Int, followType: Int) {
        if (pos in 0 until squareAdapter.data.size) {
            val item = squareAdapter.getItem(pos)
            item.isCollect = followType == 1
            squareAdapter.setDataDif(pos, item, 2)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_smart_refresh


    /**
     * position is used to read the row and is also passed to the view model for praise and follow
     * requests.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = squareAdapter.getItem(position)
        when (view.id) {
            // Several areas of a row open the detail screen, passing the row position, dynamic id
            // and author id in the bundle.
            R.id.rootView, R.id.rootViewFile, R.id.tvCommentNum, R.id.layoutRoot -> {
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                bundle.putString(eventViewModel.INTENT_ID, item.dynamic_id)
                bundle.putString(eventViewModel.INTENT_USER_ID, item.user_id)
                startAct(this, DynamicDetailActivity::class.java, bundle)
            }
            R.id.tvLinkNum -> {
                // The item is not changed here. In this class the row is updated only when a
                // PRAISE or CancelPraise event arrives for its dynamic_id.
                if (item.isPraise) {
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                } else {
                    //点赞
                    mViewModel.commentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                }
            }
            R.id.tvUserStatus -> {
                // An author who is not yet followed gets a follow request, and for an author
                // already followed jumpCat is called with the user id instead.
                if (!item.isCollect)
                    mViewModel.follow(item.user_id, FollowKindType.USER, position)
                else
                    jumpCat(item.user_id)
            }
            R.id.tvUpOrDown -> {
                // Flips isExp on the item and redraws the row through setDataDif with 999.
                item.isExp = !item.isExp
                squareAdapter.setDataDif(position, item, 999)
            }
            R.id.niceIvHeader -> {
                jumpUserCenter(item.user_id)
            }
            R.id.tvCatGangSchool -> {
                jumpCatGang(item.cat_group_info.cat_group_id)
            }
        }

    }
}
