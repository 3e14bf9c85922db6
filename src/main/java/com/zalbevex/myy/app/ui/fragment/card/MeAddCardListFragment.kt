/*
 * Shows a user's cards in a vertical list, with a horizontal strip of empty slots above it, and
 * lets cards be added by uploading an image or deleted after confirmation. initView reads the user
 * id from the arguments and wires both adapters, and lazyLoadData then requests the list. The
 * meCardList observer fills both adapters. Tapping a slot opens the camera/album picker, onResult
 * uploads each picked image, and uploadFileStatus passes the returned key to addCard. A successful
 * add or delete reloads the whole list through getData.
 */
package com.zalbevex.myy.app.ui.fragment.card

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.card.CardLikeListActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.FragmentMeAddCardListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext

class MeAddCardListFragment : BaseFragment<RequestCatMeetViewModel, FragmentMeAddCardListBinding>(),
    OnItemChildClickListener {
    val cardListAdapter by lazy { AddCardListAdapter() }
    val cardListTopAdapter by lazy { AddCardTopListAdapter() }
    /**
     * Stays empty when no arguments are supplied, and the list request is then made with an empty
     * id.
     */
    var userId = ""
    /**
     * Becomes true on the first list response, whether it succeeded or not.
     */
    var isLoad = false

    override fun layoutId(): Int {
        return R.layout.fragment_me_add_card_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            userId = getString(eventViewModel.INTENT_USER_ID, "")
            // True only when the viewed user is the cached logged-in user.
            cardListAdapter.isSelf = userId == CacheUtil.userId
        }
        cardListAdapter.setOnItemChildClickListener(this)
        cardListTopAdapter.setOnItemChildClickListener(this)
        mDatabind.recyclerViewTop.apply {
            layoutManager = LinearLayoutManager(appContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = cardListTopAdapter
        }

        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = cardListAdapter
        }
        cardListAdapter.setEmptyView(R.layout.layout_empty_100)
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
            isLoad = true
            if (it.isSuccess) {
                cardListAdapter.setNewInstance(it.data as MutableList<CardBeanList>?)
                val list = arrayListOf<String>()
                // The top list pads the card list with empty slots up to three entries
                (3 - cardListAdapter.data.size).apply {

                    if (this > 0) {
                        repeat(this) {
                            list.add("")
                        }
                    }
                    cardListTopAdapter.setNewInstance(list)
                }
            }
        }
        mViewModel.deleteCardStatus.observe(this) {
            if (it.isSuccess) {
                // The list is refetched rather than the item being removed locally.
                getData()
            }
        }
        uploadFileStatus.observe(this) {
            // Each upload result dismisses the popup, so with several images the first result
            // hides it while others are still uploading.
            loadingPopup.dismiss()
            if (it.isOK && it.message != "") {
                // The storage key of the uploaded file is what registers the new card.
                val key = it.response.getString("key")
                mViewModel.addCard(key)
            }
        }
        mViewModel.addCardStatus.observe(this) {
            if (it.isSuccess) getData() else {
                toast("${it.errorMsg}")
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == cardListTopAdapter) {
            // Any child click in the top strip opens the picker with a 3:4 crop, whatever the view
            // or position.
            showCameraOrAlbumDialog(isCopy = true, ratioX = 3f, ratioY = 4f)
        } else {
            val data = cardListAdapter.getItem(position)
            when (view.id) {
                // Deletion only happens after the confirmation dialog.
                R.id.ivDelete -> deleteDialog(data.user_card_id)
                R.id.tvAllLikeNum -> {
                    val bundle = Bundle()
                    bundle.putString(eventViewModel.INTENT_ID, "${data.user_card_id}")
                    startAct(CardLikeListActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        result?.run {
            loadingPopup.show()
            forEach {
                // Each picked image is uploaded separately and triggers its own addCard.
                upLoadImage(it.getChangePath(), TokenArea.APP_IMAGE)
            }
        }
    }

    private fun deleteDialog(user_card_id: String) {
        XPopup.Builder(appContext)
            .asCustom(CenterDialogBtnTip(requireActivity(), "提示", "取消", "确定删除",
                isShowCancel = true, content = "确定要删除该张卡片么?") {
                // Runs only when the confirm button is pressed.
                mViewModel.deleteCard(user_card_id)
            }).show()
    }
}
