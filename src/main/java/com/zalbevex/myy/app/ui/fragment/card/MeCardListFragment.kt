/*
 * Shows one user's cards in a list without paging or pull-to-refresh, fetching them through the
 * request view model on the first lazy load and again on each later resume. The user id comes from
 * the fragment arguments and also tells the adapter whether the cards belong to the signed-in
 * user. A successful card deletion reloads the list. Card-follow events from the shared event view
 * model become praise or praise-removal requests on the user view model.
 */
package com.zalbevex.myy.app.ui.fragment.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentSmartRefreshBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext

class MeCardListFragment : BaseFragment<RequestCatMeetViewModel, FragmentSmartRefreshBinding>(),
    OnItemChildClickListener {


    override fun layoutId() = R.layout.fragment_smart_refresh

    val cardListAdapter: MeCardListAdapter by lazy { MeCardListAdapter() }

    val requestUserViewModel: RequestUserViewModel by viewModels()

    /**
     * Stays false until the first card-list result arrives, so onResume does not fetch before
     * lazyLoadData has.
     */
    var isLoad = false

    /**
     * Stays empty when there are no arguments or no id key, and is then passed to meCardList
     * unchanged.
     */
    var userId: String = ""


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")
            cardListAdapter.isSelf = userId == CacheUtil.getUserId()
        }
        cardListAdapter.setOnItemChildClickListener(this)
        // Up to 10 recycled views of view type 0 are kept, plus 20 off-screen items cached by the
        // RecyclerView itself.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.apply {
            setMaxRecycledViews(0, 10)
        }
        mDatabind.layoutList.recyclerView.apply {
            setItemViewCacheSize(20)
            setRecycledViewPool(viewPool)
            layoutManager = LinearLayoutManager(appContext)
            adapter = cardListAdapter
        }
        cardListAdapter.setEmptyView(R.layout.layout_empty_100)
        mDatabind.layoutList.smartRefresh.apply {
            // With both gestures off, reloads come only from lazyLoadData, onResume and the
            // delete-status observer.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getData()
    }

    private fun getData() {
        mViewModel.meCardList(userId)
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.meCardList.observe(this) {
            // Set on failure too, so a later resume retries the fetch.
            isLoad = true
            if (it.isSuccess) {
                // The whole list is replaced on every success, never appended to.
                cardListAdapter.setNewInstance(it.data)
            }
        }
        mViewModel.deleteCardStatus.observe(this) {
            if (it.isSuccess) {
                getData()
            }
        }
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_CARD_FOLLOW) {
                // String templates turn a null field into "null", which matches neither status
                // below, so such an event is ignored.
                val status = "${it.evalContent}"
                val userCardId = "${it.evalContentOther}"
                // "11" adds a praise to the card and "22" removes it; any other status sends
                // nothing.
                if (status == "11") {
                    requestUserViewModel.commentPraise(
                        PraiseType.USERCARD,
                        userCardId,
                        -1
                    )
                } else if (status == "22") {
                    requestUserViewModel.deleteCommentPraise(
                        PraiseType.USERCARD,
                        userCardId,
                        -1
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLoad) {
            getData()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Only the confirm button calls deleteCard; its success reaches deleteCardStatus, which
     * reloads the list.
     */
    private fun deleteDialog(userCardId: String) {
        XPopup.Builder(appContext).asCustom(
            CenterDialogBtnTip(
                requireActivity(),
                "提示",
                "取消",
                "确定删除",
                false, true, "确定要删除该张卡片么?"
            ) { mViewModel.deleteCard(userCardId) }
        ).show()

    }

}
