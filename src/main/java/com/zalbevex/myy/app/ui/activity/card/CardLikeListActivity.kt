/*
 * Shows, in a two-column grid, the users who liked the card whose id arrives in the intent extras,
 * optionally narrowed by a gender filter. The filter value is read from CacheUtil under
 * "gender-filter" on start and written back whenever the bottom dialog picks a new option, so it
 * persists across visits. Every fetch goes through getData, which asks the view model for a
 * refresh or the next page. The observer set up in createObserver passes each result to
 * loadListData together with the adapter, the loadSir state and the refresh layout.
 */
package com.zalbevex.myy.app.ui.activity.card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.ui.adapter.card.LikeListAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityTitleAndListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.widget.ItemGridDecorator
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.clickNoRepeat

class CardLikeListActivity : BaseActivity<RequestCatMeetViewModel, ActivityTitleAndListBinding>(), OnItemChildClickListener {

    /**
     * Card id from the intent; it stays empty when no extras are supplied.
     */
    var user_card_id = ""
    val likeAdapter: LikeListAdapter by lazy { LikeListAdapter() }
    /**
     * Gender filter code: "" for no filter, "1" or "2" for the two options; shared by the header
     * label, the dialog and every request.
     */
    var gender = ""

    override fun layoutId(): Int = R.layout.activity_title_and_list

    override fun isTranslucentStatus() = true

    override fun isStatusBarDarkTheme() = true
    override fun isLoadSir(): Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        intent.extras?.run {
            // When no card id is supplied, an empty string is returned, so requests are then made
            // with an empty id.
            user_card_id = this.getString(eventViewModel.INTENT_ID, "")
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "喜欢猫咪的人"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        // Must be read before initHeaderRight, which builds the button label from this value.
        gender = CacheUtil.getKeyForValue("gender-filter")
        initHeaderRight()
        initRecycler()
        // Queued on the refresh layout so the loading state and the first refresh run after
        // initView has finished setting up the list.
        mDatabind.layoutList.smartRefresh.post {
            loadSirLoading()
            getData(true)
        }

    }

    private fun initRecycler() {
        likeAdapter.setOnItemChildClickListener(this)
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-to-refresh asks for the first page again, and load-more asks for the next one;
            // both keep the current gender filter.
            setOnRefreshListener { getData(true) }
            setOnLoadMoreListener { getData(false) }
        }
        mDatabind.layoutList.recyclerView.run {
            layoutManager = GridLayoutManager(appContext, 2)
            adapter = likeAdapter
            addItemDecoration(ItemGridDecorator())
        }
    }

    private fun getData(isRefresh: Boolean) {
        mViewModel.likeCardList(isRefresh, user_card_id, gender)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.likeCardList.observe(this) { resultState ->
            loadListData(resultState, likeAdapter, loadSir, mDatabind.layoutList.smartRefresh, emptyStr = "暂无喜欢的人")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initHeaderRight() {
        mDatabind.layoutHeader.tvBtnRight.run {
            // Casts the existing params, so the button's parent must be a RelativeLayout or this
            // line throws.
            layoutParams = (this.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.WRAP_CONTENT
                height = dp2px(22)
                marginEnd = dp2px(20)
            }
            gravity = Gravity.CENTER
            background =
                ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_r_12_border_eded)
            // The label reflects the cached filter, e.g. "2" shows "女" and "" shows "筛选".
            text = gender.getGender()
            compoundDrawablePadding = dp2px(5)
            minWidth = dp2px(48)
            setPadding(dp2px(10), 0, dp2px(10), 0)
            setTextColor(ContextCompat.getColor(appContext, R.color.colorBlack333))
             setCompoundDrawablesWithIntrinsicBounds(
                 ContextCompat.getDrawable(
                     appContext, R.drawable.ic_card_black_filter
                 ), null, null, null
             )
            textSize = 12f
            clickNoRepeat {
                showFilterDialog()
            }
        }
    }

    private fun showFilterDialog() {
        val items = arrayListOf("不限", "男", "女")
        XPopup.Builder(appContext)
            .animationDuration(500)
            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
            .asCustom(BottomListDialog(this, items) { position, _ ->
                gender = when (position) {
                    0 -> ""
                    1 -> "1"
                    else -> {
                        "2"
                    }
                }
                CacheUtil.setKeyForValue("gender-filter", gender)
                mDatabind.layoutHeader.tvBtnRight.text = gender.getGender()
                getData(true)
            }).show()
    }

    /**
     * Inverse of the dialog mapping. Any code other than "1" or "2", including "", falls back to
     * the generic filter label.
     */
    private fun String.getGender() = when (this) {
        "1" -> {
            "男"
        }
        "2" -> {
            "女"
        }
        else -> {
            "筛选"
        }
    }

    /**
     * Retry from the loadSir state view restarts from the first page with the current filter.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData(true)
    }

    override fun getLoadSirRootView(): View = mDatabind.layoutList.smartRefresh
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = likeAdapter.getItem(position)
        when (view.id) {
            // Only a tap on the item's image responds; it opens that liker's user center using the
            // item's user_id.
            R.id.ivImage -> {
                jumpUserCenter(item.user_id)
            }
        }
    }
}
