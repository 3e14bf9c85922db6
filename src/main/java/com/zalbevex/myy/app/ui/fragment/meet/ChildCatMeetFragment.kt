/*
 * Shows a two-column staggered grid of cat-meet posts, either for one user or as a filtered list
 * of all posts, with pull-to-refresh and paged loading. Fragment arguments set the mode, user and
 * filter before initView builds the list. lazyLoadData then starts the first refresh through
 * getData, which picks one of two view-model calls. Each call's result arrives through its own
 * LiveData observer, which replaces or appends adapter data and ends the refresh or load-more
 * state. Shared events can swap the filter and reload, or drop a deleted post, and taps open a
 * detail screen or a user page.
 */
package com.zalbevex.myy.app.ui.fragment.meet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ui.activity.meet.MeetDynamicDetailActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.databinding.FragmentChildCatMeetBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.util.code.GsonUtils

class ChildCatMeetFragment : BaseFragment<RequestCatMeetViewModel, FragmentChildCatMeetBinding>(),
    OnItemChildClickListener {
    /**
     * Filter sent with every all-posts request. It comes from the JSON argument, is reset to an
     * empty bean on a refresh event, or is replaced by an event's filter.
     */
    var filterCatMeetBean: CatMeetFilterBean? = null
    /**
     * Empty-state view, set as the adapter header whenever the list holds no items and removed
     * once data arrives.
     */
    private val footerBottom by lazy { LayoutInflater.from(appContext).inflate(R.layout.layout_empty_60, null, false) }
    /**
     * Spacer footer, attached once in initView and never removed here.
     */
    private val footerRtBottom by lazy { LayoutInflater.from(appContext).inflate(R.layout.layout_empty_50, null, false) }
    val catMeetAdapter by lazy { CatMeetListAdapter() }
    /**
     * Chooses the data source in getData: 1 loads one user's posts, and any other value loads all
     * posts with filterCatMeetBean.
     */
    var type = 1
    /**
     * Decides which refresh events this fragment reacts to and, for the own user, which empty text
     * shows. Without arguments it stays 1, but with arguments a missing key reads as 0.
     */
    var filterType = 1
    /**
     * Whose posts to load when type is 1; it falls back to the cached id of the signed-in user.
     */
    var userId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Sends child-view clicks to onItemChildClick below.
        catMeetAdapter.setOnItemChildClickListener(this)

        arguments?.let { bundle ->
            type = bundle.getInt(eventViewModel.INTENT_CHANGE_VALUE, 1)
            filterType = bundle.getInt(eventViewModel.INTENT_CHANGE_TYPE, 0)
            userId = bundle.getString(eventViewModel.INTENT_USER_ID, CacheUtil.getUserId())
            // A non-empty string here is parsed as JSON into a CatMeetFilterBean; an empty one
            // leaves the filter null.
            bundle.getString(eventViewModel.INTENT_CHANGE_TITLE, "").let { value ->
                if (value != "") {
                    "$value ======".logi("SamFilter")
                    filterCatMeetBean = GsonUtils.fromJson(value, CatMeetFilterBean::class.java)
                }
            }
        }
        // A pool of its own keeps up to 20 recycled holders of view type 0, next to an offscreen
        // cache of 20, so scrolling back rebinds less.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 20)
        mDatabind.layoutList.recyclerView.apply {
            setItemViewCacheSize(20)
            setRecycledViewPool(recycledViewPool)
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = catMeetAdapter
        }
        // Refresh reloads the first page and replaces the list; load-more asks for the next page
        // and appends.
        mDatabind.layoutList.smartRefresh.apply {
            setRefreshHeader(MyyRefreshHeader(this.context))
            setRefreshFooter(MyyRefreshFooter(this.context))
            setEnableLoadMore(true)
            setOnRefreshListener {
                getData(true)
            }
            setOnLoadMoreListener {
                getData(false)
            }
        }

        // 无数据状态
        footerBottom?.apply {
            // Three texts: another user's id gets the generic no-data line. For the own user,
            // filterType 1 gets the no-match line and any other value gets a prompt to post.
            this.findViewById<TextView>(R.id.tvTitle).text =
                if (userId != CacheUtil.getUserId()) "暂无猫遇数据"
                else if (filterType == 1) "暂未筛选到数据"
                else "发个猫遇让大家认识你吧"
            this.findViewById<ImageView>(R.id.loading_empty_img).setImageResource(R.drawable.ic_empty_source)
        }
        catMeetAdapter.setFooterView(footerRtBottom)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posted so it runs after the refresh layout is ready. It shows the LoadSir loading state,
        // which the first observer result clears with loadSirSuc.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }
    }

    private fun getData(isRefresh: Boolean) {
        if (type == 1) {
            mViewModel.getCatMeetList(isRefresh, userId)
        } else {
            mViewModel.getCatMeetAllList(isRefresh, filterCatMeetBean)
        }
    }

    /**
     * LoadSir status views cover the refresh layout, not the whole fragment.
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    override fun createObserver() {
        super.createObserver()
        eventViewModel.evenEval.observe(this) {
            // Events are split by filterType. A plain meet refresh clears the filter only where
            // filterType is not 1, while a filter change applies only where filterType is 1.
            if (it.evalStr == eventViewModel.EVENT_MEET_REFRESH && filterType != 1) {
                filterCatMeetBean = CatMeetFilterBean()
                getData(true)
            } else if (it.evalStr == eventViewModel.EVENT_MEET_CHANGE_REFRESH && filterType == 1) {
                // The event content must be a CatMeetFilterBean, or the cast throws.
                filterCatMeetBean = it.evalContent as CatMeetFilterBean
                getData(true)
            } else if (it.evalStr == eventViewModel.EVENT_DIARY_MEET_CHANGE_REFRESH) {
                // changeKind must name an EventChangeType constant, since valueOf rejects any
                // other string; empty strings stop here.
                if (it.changeKind == "") return@observe
                when (it.changeKind.run { EventChangeType.valueOf(this) }) {
                    EventChangeType.DeleteMeet -> {
                        // Removes the first item whose travel_id equals the event's objId. For
                        // example, deleting the only post empties data and brings back the
                        // empty-state header.
                        catMeetAdapter.data.withIndex().forEach { data ->
                            if (it.objId == data.value.travel_id) {
                                catMeetAdapter.removeAt(data.index)
                                if (catMeetAdapter.data.size <= 0) catMeetAdapter.setHeaderView(footerBottom)
                                // Returning at once ends the loop right after removeAt, so the
                                // indexed walk never goes on over the changed list.
                                return@observe
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        mViewModel.catMeetList.observe(this) {
            loadSirSuc()
            // Refresh replaces the data and toggles the empty header; load-more only appends. This
            // one-user path never marks the footer as having no more data.
            if (it.isRefresh) {
                mDatabind.layoutList.smartRefresh.finishRefresh()
                catMeetAdapter.setNewInstance(it.listData)
                if (catMeetAdapter.data.size > 0) catMeetAdapter.removeHeaderView(footerBottom)
                else catMeetAdapter.setHeaderView(footerBottom)
            } else {
                catMeetAdapter.addData(it.listData)
                mDatabind.layoutList.smartRefresh.finishLoadMore()
            }
        }

        mViewModel.catMeetAllList.observe(this) {
            loadSirSuc()
            if (it.isRefresh) {
                mDatabind.layoutList.smartRefresh.finishRefresh()
                catMeetAdapter.setNewInstance(it.listData)
                if (catMeetAdapter.data.size > 0) catMeetAdapter.removeHeaderView(footerBottom)
                else catMeetAdapter.setHeaderView(footerBottom)
                // When hasMore is false, the no-more-data footer shows and further load-more
                // stops; otherwise the footer resets for the next page.
                if (!it.hasMore) mDatabind.layoutList.smartRefresh.finishLoadMoreWithNoMoreData()
                else mDatabind.layoutList.smartRefresh.finishLoadMore()
            } else {
                catMeetAdapter.addData(it.listData)
                if (!it.hasMore) mDatabind.layoutList.smartRefresh.finishLoadMoreWithNoMoreData()
                else mDatabind.layoutList.smartRefresh.finishLoadMore()
            }
        }
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun layoutId(): Int = R.layout.fragment_child_cat_meet

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = catMeetAdapter.getItem(position)
        when (view.id) {
            R.id.ivImage -> {
                val bd = Bundle().apply {
                    putString(eventViewModel.INTENT_ID, item.travel_id)
                    putString(eventViewModel.INTENT_USER_ID, item.user_id)
                }
                // Videos and posts without files open without a shared-element transition.
                // Images share the view under the name "showMeetImage".
                if (item.content.files.isEmpty() || item.content.files[0].type == "VIDEO") {
                    // Plain launch with the post id and author id as extras.
                    startAct(MeetDynamicDetailActivity::class.java, bd)

                } else {
                    Intent(appContext, MeetDynamicDetailActivity::class.java).apply {
                        putExtras(bd)
                        // The tapped image itself is the shared element, matched in the detail
                        // screen by the transition name.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), //上下文context，必须是当前的Activity
                            view,//这里是需要过渡的控件
                            "showMeetImage"// 这里的"showMeetImage"字符串很重要，因为后续的得到的效果就得靠这个关键字来得到
                        )

                        startActivity(this, options.toBundle()) //注意这里的startActivity()是这样传递参数的。
                    }
                }
            }
            R.id.niceIvUserHeader -> {
                // This local name shadows the field userId, so the tap opens the post's author,
                // not the list owner.
                val userId = item.user_id
                jumpUserCenter(userId)

            }
            R.id.rootView -> {
                val bd = Bundle().apply {
                    putString(eventViewModel.INTENT_ID, item.travel_id)
                    putString(eventViewModel.INTENT_USER_ID, item.user_id)
                }
                // Same test as the image branch: no files, or a first file of type "VIDEO", opens
                // without a transition.
                if (item.content.files.isEmpty() || item.content.files[0].type == "VIDEO") {
                    startAct(MeetDynamicDetailActivity::class.java, bd)

                } else {
                    Intent(appContext, MeetDynamicDetailActivity::class.java).apply {
                        putExtras(bd)
                        // Here the tap landed on the whole card, so the card's ivImage is looked
                        // up to serve as the shared element.
                        val imageView = view.findViewById<ImageView>(R.id.ivImage)
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), //上下文context，必须是当前的Activity
                            imageView,//这里是需要过渡的控件
                            "showMeetImage"// 这里的"showMeetImage"字符串很重要，因为后续的得到的效果就得靠这个关键字来得到
                        )

                        startActivity(this, options.toBundle()) //注意这里的startActivity()是这样传递参数的。
                    }
                }
            }
        }
    }
}
