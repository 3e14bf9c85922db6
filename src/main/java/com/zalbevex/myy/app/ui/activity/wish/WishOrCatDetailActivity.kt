/*
 * Shows one user's wish page: a pager and a strip of that user's cats, a notice header, a paged
 * list of wishes filtered by day, and owner and partner slots with chat, invite, removal and
 * fellowship actions. Loading is chained: initView asks for the user's detail, and only a
 * successful detail result triggers getData, which requests cats, notice, partner records and the
 * invite count. Results arrive through LiveData observers in createObserver. These fill shared
 * fields such as ownerInfo, broInfo, meIsBro and partnerId, which the click handlers read later.
 * Edits made on other screens come back as eventViewModel.evenEval events that patch list rows in
 * place. The isLoad flag, set by the first cat list result, gates the one-time bottom-sheet setup
 * and the reload in onResume.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showImageDialog
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ChangeMultiEditActivity
import com.zalbevex.myy.app.ui.adapter.CatDetailCatListAdapter
import com.zalbevex.myy.app.ui.adapter.CatWishAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.CatChangeBean
import com.zalbevex.myy.data.model.bean.FellowShipListBean
import com.zalbevex.myy.data.model.bean.WishPartnerBean
import com.zalbevex.myy.data.model.enums.FellowShipApplyStatusType
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.ActivityWishOrCatDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.viewmodel.request.RequestWishViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.dialog.BottomDatePickerDialog
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.zalbevex.myy.widget.dialog.BottomTwoColorTipDialog
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.fellowship.BottomWishFollowDialog
import com.zalbevex.myy.widget.dialog.fellowship.CenterFellowShipTip
import com.zalbevex.myy.widget.dialog.fellowship.CenterShowFellowShipStatusDialog
import com.zalbevex.myy.widget.dialog.fellowship.CenterShowWishTip
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.getScreenHeight
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

@SuppressLint("SetTextI18n")
class WishOrCatDetailActivity : BaseActivity<RequestUserViewModel, ActivityWishOrCatDetailBinding>(),
    OnItemChildClickListener {
    /**
     * Horizontal strip of the same cats shown in catListAdapterVp; its item count also decides
     * whether a close-wish event ends this screen.
     */
    val catListAdapter by lazy { CatDetailCatListAdapter() }
    val catWishAdapter by lazy { CatWishAdapter() }
    /**
     * Partner, invite and fellowship requests go through this model, while user, cat, notice and
     * wish-list requests go through mViewModel.
     */
    val mWishViewModel: RequestWishViewModel by viewModels()
    /**
     * Header of the wish list that holds the notice, the day label and the wish count; it is
     * inflated without a parent, so its views are looked up by id each time.
     */
    val headerNoteLayout: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.adapter_wish_note_header, null)
    }
    /**
     * Added as a footer of catWishAdapter only while the list is empty, and removed again when a
     * refresh returns items.
     */
    val headerEmptyLayout: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.wish_send_end_list, null)
    }

    var CHANGE_TYPE = 995559
    /**
     * Passed to the multi-line editor as its change type; a returned edit event counts as a notice
     * edit only when its pos equals this value.
     */
    var CHANGE_NOTE_TYPE = 99669
    var userId = ""
    var catId = ""
    /**
     * Default notice text, replaced when noticeDetail returns a notice.
     */
    var note = "暂无公告"
    /**
     * Copied from the viewed user's partner record in initInfo, and used for fellowship requests
     * and partner removal.
     */
    var partnerId = ""
    /**
     * The viewed user's partner record, which initInfo splits into ownerInfo and broInfo.
     */
    var wishPartnerBean: WishPartnerBean? = null
    /**
     * The current user's own partner record, read only to decide whether they may start a
     * fellowship request.
     */
    var wishMePartnerBean: WishPartnerBean? = null
    /**
     * True when the page belongs to the current user; it turns the owner-only controls on and the
     * visitor controls off.
     */
    var isSelf = false
    /**
     * Stays false until the first cat list result arrives, so onResume does not repeat the loads
     * that initView already made.
     */
    var isLoad = false
    /**
     * True when the current user is the viewed user's partner; partners are blocked from wishing
     * and applying here but get reply rights in the list.
     */
    var meIsBro = false
    var ownerInfo: WishPartnerBean.PartnersInfoInfo? = null
    var broInfo: WishPartnerBean.PartnersInfoInfo? = null
    override fun layoutId() = R.layout.activity_wish_or_cat_detail

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        // Without extras, userId stays empty and isSelf stays false; with extras but no user id,
        // it falls back to the current user, which makes isSelf true. The loading calls below must
        // come after this block, because each request uses userId.
        intent.extras?.run {
            userId = getString(eventViewModel.INTENT_USER_ID, CacheUtil.getUserId()).toString()
            catId = getString(eventViewModel.INTENT_ID, "").toString()
            isSelf = userId == CacheUtil.getUserId()
        }
        mDatabind.layoutHeaderDetail.run {
            findViewById<RecyclerView>(R.id.recyclerViewCatList).apply {
                layoutManager = LinearLayoutManager(appContext).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                adapter = catListAdapter
            }
            val viewpager = findViewById<ViewPager>(R.id.viewpagerCat)
            viewpager.adapter = catListAdapterVp
        }
        initWidget()
        initClick()
        getUserDetail()
        getWishData()
        showTimeSelect()
    }


    /**
     * Attaches the notice header, sets up the wish list and refresh layout, and switches between
     * the owner's and a visitor's controls.
     */
    fun initWidget() {
        catWishAdapter.setHeaderView(headerNoteLayout)
        mDatabind.recyclerView.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(appContext)
            adapter = catWishAdapter
        }
        mDatabind.smartRefresh.run {
            // Nested scrolling of the refresh layout starts off and is then toggled by
            // onScrollListener. Pull-to-refresh is disabled, so only load-more works, and it
            // requests the next page with isRefresh false.
            isNestedScrollingEnabled = false
            setRefreshFooter(MyyRefreshFooter(appContext))
            setEnableRefresh(false)
            setOnLoadMoreListener {
                getWishData(false)
            }
        }
        mDatabind.recyclerView.addOnScrollListener(onScrollListener)
        // The owner sees add-cat and the editable notice, and loses the bottom bar, the wish and
        // apply buttons and the owner chat icon; a visitor gets the reverse.
        if (isSelf) {
            mDatabind.tvAddCat.visible()
            headerNoteLayout.findViewById<View>(R.id.layoutNote).visible()
            mDatabind.layoutBottom.gone()

            mDatabind.ivWishGet.gone()
            mDatabind.ivWishApplyFellowShip.gone()

            mDatabind.ivChatOwner.gone()
        } else {
            //别人的心愿
            mDatabind.run {
                layoutBottom.visible()
                ivWishGet.visible()
                ivWishApplyFellowShip.visible()

                headerNoteLayout.findViewById<View>(R.id.layoutNote).gone()
                tvAddCat.gone()

                ivChatOwner.visible()
            }
        }
    }

    /**
     * Opens a private conversation with the given user through the chat library's router, using
     * the app's custom conversation screen.
     */
    fun jumpChat(userId: String) {
        RouteUtils.routeToConversationActivityCustom(
            this,
            Conversation.ConversationType.PRIVATE,
            userId,
            MyyCustomConversationActivity::class.java,
        )
    }

    fun initClick() {
        // The editor opens with the header's current notice text; its result comes back as an
        // evenEval event handled in createObserver.
        headerNoteLayout.findViewById<View>(R.id.layoutNote).clickNoRepeat {
            val noteText = headerNoteLayout.findViewById<TextView>(R.id.tvNoteContent).text
            val bundle = Bundle().apply {
                putString(eventViewModel.INTENT_CHANGE_VALUE, noteText.toString())
                putString(eventViewModel.INTENT_CHANGE_TITLE, "公告编辑")
                putInt(eventViewModel.INTENT_CHANGE_TYPE, CHANGE_NOTE_TYPE)
                putInt(eventViewModel.INTENT_CHANGE_TXT_NUM, 100)
                putString(eventViewModel.INTENT_CHANGE_HINT, "编辑公告")
                putString(eventViewModel.INTENT_CHANGE_SUBMIT, "发布")
            }
            startAct(ChangeMultiEditActivity::class.java, bundle)
        }
        mDatabind.run {
            tvBtnBack.clickNoRepeat {
                finish()
            }
            ivQuestion.clickNoRepeat {
                showTipFellowShip()
            }
            ivChatOwner.clickNoRepeat {
                // Does nothing until initInfo has found the owner in the partner record.
                ownerInfo?.run {
                    jumpChat(user_id)
                }
            }
            ivChatOwnerBro.clickNoRepeat {
                broInfo?.run {
                    jumpChat(user_id)
                }
            }
            tvAddCat.clickNoRepeat {
                startAct(AddOrChangeCatActivity::class.java)
            }
            layoutUser.clickNoRepeat {
                ownerInfo?.run {
                    // Tapping the owner slot opens a profile only when the owner is someone other
                    // than the current user.
                    if(user_id != CacheUtil.getUserId()) {
                        jumpUserCenter(user_id)
                    }
                }
            }
            layoutUserBro.clickNoRepeat {
                // For the owner this slot manages the partner; for a visitor it opens the
                // partner's profile, if one is known.
                if (isSelf) {
                    shardBro()
                } else {
                    broInfo?.run {
                        jumpUserCenter(user_id)
                    }
                }
            }
        }
        headerNoteLayout.findViewById<View>(R.id.tvTimeSelect).clickNoRepeat {
            // Picking a date updates the label and reloads the first page of that day's wishes.
            val popupView = XPopup.Builder(applicationContext).isDestroyOnDismiss(true)
                .asCustom(BottomDatePickerDialog(this,
                    dataDefault, true, true, action = DateSelectedCallback(this)::invoke
                ))
            popupView.show()
        }
        //合伙人申请
        mDatabind.layoutApply.clickNoRepeat(){
        }
        //许愿
        mDatabind.ivWishGet.clickNoRepeat() {
            // A partner of this page cannot add a wish here; the id passed on is the page owner's.
            if(meIsBro){
                toast("您是合伙人无法操作!")
                return@clickNoRepeat
            }
            val bundle = Bundle().apply {
                putString(eventViewModel.INTENT_USER_ID, userId)
            }
            startAct(AddWishActivity::class.java, bundle)
        }

        mDatabind.ivWishApplyFellowShip.clickNoRepeat() {
            if(meIsBro){
                toast("您是合伙人无法操作!")
                return@clickNoRepeat
            }
            // A missing record counts as zero cats and no partner. For example, cat_count 0 with a
            // partner_id set still reaches showTipFellowShip(true), while no record at all shows
            // the blocking dialog.
            val catNum = wishMePartnerBean?.cat_count ?: 0
            val isPartner = wishMePartnerBean != null && wishMePartnerBean?.partner_id != ""
            //无猫咪 无合伙人
            if(catNum <= 0 && !isPartner){
                val isDeposit = catNum <= 0
                val tipType = if (isDeposit) 1 else 0
                val btnStr = if (isDeposit) "添加猫咪" else "确定"
                XPopup.Builder(appContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterDialogBtnTip(this, "必须有猫咪万事屋或者是合伙人的身份才能联谊哦!", btnStr,null,
                        false,isDeposit
                    ) {
                        // Only tipType 1 opens the add-cat screen; back press and outside touch
                        // cannot dismiss this dialog.
                        if (tipType == 1){
                            startAct(AddOrChangeCatActivity::class.java)
                        }
                    }).show()
            } else {
                showTipFellowShip(true)
            }
        }
        // Child clicks in the wish list are routed to onItemChildClick below.
        catWishAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Lets the owner pick someone from a follow list and sends them a partner invitation; the
     * outcome arrives in the partnerInviteStatus observer.
     */
    fun showSelectFollow(){
        XPopup.Builder(applicationContext).isDestroyOnDismiss(true)
            .asCustom(BottomWishFollowDialog(this) {
                mWishViewModel.partnerInvite(it.user_id)
            }).show()
    }

    /**
     * With isSave false the tip is only shown. With isSave true the tip is shown while the stored
     * flag is unset, the flag is stored when the tip is confirmed, and later calls go straight to
     * jumpFellowShipTip.
     */
    fun showTipFellowShip(isSave: Boolean = false) {
        if(isSave){
            if (CacheUtil.getKeyForValue("isFirstShowFellow") == "") {
                XPopup.Builder(appContext).asCustom(CenterShowWishTip(this, 1) {
                    CacheUtil.setKeyForValue("isFirstShowFellow", "1")
                    jumpFellowShipTip()
                }).show()
            } else {
                jumpFellowShipTip()
            }
        }else {
            XPopup.Builder(appContext).asCustom(
                CenterShowWishTip(this, 1) {}
            ).show()
        }
    }

    fun jumpFellowShipTip() {
        // Collects up to two people, the owner first and then the partner, from whatever initInfo
        // has found so far, converting each to the fellowship list's user type.
        val userList = arrayListOf<FellowShipListBean.UserInfosInfo>()
        ownerInfo?.run {
            val userB = FellowShipListBean.UserInfosInfo()
            userB.apply {
                avatar = this@run.avatar
                user_id = this@run.user_id
                nickname = this@run.nickname
                gender = this@run.gender
                address = this@run.address
            }
            userList.add(userB)
        }
        broInfo?.run {
            val userB = FellowShipListBean.UserInfosInfo()
            userB.apply {
                avatar = this@run.avatar
                user_id = this@run.user_id
                nickname = this@run.nickname
                gender = this@run.gender
                address = this@run.address
            }
            userList.add(userB)
        }
        XPopup.Builder(appContext)
            .asCustom(
                CenterShowFellowShipStatusDialog(
                    this, FellowShipApplyStatusType.send, userList
                ) { tipType, _, msg ->
                    if (tipType == 1) {
                        // Only tipType 1 sends the request, with the viewed user's id, the current
                        // partnerId and the message typed in the dialog; the sendFellowShipStatus
                        // observer handles the result.
                        mWishViewModel.sendFellowShip(userId, partnerId, msg)
                    }
                }
            )
            .show()
    }

    fun showFellowShipStatusDialog(type: Int) {
        XPopup.Builder(appContext)
            .asCustom(
                CenterFellowShipTip(this, type) {
                    if (it == 0){
                        val bundle = Bundle().apply {
                            putString(eventViewModel.INTENT_USER_ID, CacheUtil.getUserId())
                        }
                        startAct(FellowShipListActivity::class.java, bundle)
                    }
                }
            )
            .show()
    }

    /**
     * When the owner taps the partner slot, an existing partner gets profile and removal options,
     * and an empty slot starts an invitation.
     */
    fun shardBro() {
        if(broInfo != null){
            showDeleteTip()
        } else {
            showSelectFollow()
        }
    }

    fun showDeleteBro() {
        XPopup.Builder(appContext)
            .asCustom(CenterShowWishTip(this, 0) {
                // Removal runs only for choice 0, and only if broInfo is still set when the dialog
                // calls back.
                if (it == 0 && broInfo != null){
                    mWishViewModel.removePartner(partnerId)
                }
            })
            .show()
    }

    fun showDeleteTip() {
        XPopup.Builder(appContext)
            .asCustom(BottomTwoColorTipDialog(this, "进入主页", "解除合伙人") {
                // Choice 0 opens the partner's profile; any other choice asks for confirmation
                // before removing the partner.
                if(it == 0){
                    broInfo?.let { info -> jumpUserCenter(info.user_id) }
                }else{
                    showDeleteBro()
                }
            })
            .show()
    }

    private fun getUserDetail(){
        // Its result drives the rest of the loading through the userDetailBean observer.
        mViewModel.getUserDetail(userId)
    }

    /**
     * Called only after user detail succeeds. Partner detail is requested twice: once for the
     * viewed user, and once for the current user with the extra argument 1.
     */
    fun getData() {
        mViewModel.getCatList(true, userId)
        mViewModel.getNoticeDetail(userId)
        mWishViewModel.getPartnerDetail(userId)
        mWishViewModel.getPartnerDetail(CacheUtil.getUserId(), 1)
        mWishViewModel.inviteNum()
    }

    fun initLayout() {
        // Delayed so that layoutTop, layoutBottom and layoutTitleTop have been measured before
        // their sizes are read.
        mDatabind.layoutTop.postDelayed({
            BottomSheetBehavior.from(mDatabind.layoutBottomSheet).run {
                // For example, a 2000 px screen with a 600 px top and a 150 px bottom bar gives
                // 2000 - 600 - 150 - 12 = 1238 px of collapsed peek. The full height uses
                // layoutTitleTop's bottom instead, so the expanded sheet reaches up to the title.
                peekHeight = getScreenHeight(appContext) - mDatabind.layoutTop.height -mDatabind.layoutBottom.height - 12
                mDatabind.layoutBottomSheet.layoutParams.run {
                    height = getScreenHeight(appContext) - mDatabind.layoutTitleTop.bottom - mDatabind.layoutBottom.height - 12
                    mDatabind.layoutBottomSheet.layoutParams = this
                }
                // The floating user bar is hidden when the sheet collapses and shown while it is
                // dragged or expanded.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                mDatabind.layoutUserF.alpha = 0f
                                mDatabind.layoutUserF.gone()
                            }

                            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_DRAGGING -> {
                                mDatabind.layoutUserF.alpha = 1f
                                mDatabind.layoutUserF.visible()
                            }
                        }
                    }

                    // Alpha follows the offset directly, so an offset of 0.5 gives half opacity.
                    // Between 0.18 and 0.2 visibility stays unchanged, which stops the bar
                    // flickering at a single threshold.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        mDatabind.layoutUserF.alpha = slideOffset * 1
                        if (slideOffset > 0.2f && mDatabind.layoutUserF.isGone) {
                            mDatabind.layoutUserF.visible()
                        } else if (slideOffset < 0.18f && mDatabind.layoutUserF.isVisible) {
                            mDatabind.layoutUserF.gone()
                        }
                    }
                })
            }
        }, 100)
    }

    /**
     * isRefresh true replaces the list with the first page, and false appends the next page;
     * wish_time is sent as the day filter.
     */
    fun getWishData(isRefresh: Boolean = true) {
        mViewModel.getWishList(isRefresh, userId, wish_time)
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes before any data has loaded, so only later resumes, such as
        // returning from an editor, reload the user detail and the first page of wishes.
        if (isLoad) {
            getUserDetail()
            getWishData()
        }
    }

    /**
     * Default for the date picker, set to today the first time showTimeSelect runs.
     */
    var dataDefault: DateEntity? = null

    fun showTimeSelect() {
        if(dataDefault == null){
            dataDefault = DateEntity.today()
        }
        // Month and day are zero-padded to two digits: month 3 and day 7 give "03-07", and month
        // 11 and day 25 give "11-25".
        dataDefault?.run {
            headerNoteLayout.findViewById<TextView>(R.id.tvTimeSelect).text =
                "${if (month >= 10) month.toString() else "0$month"}-${if (day < 10) "0$day" else day}"
        }
    }

    /**
     * The entry whose user_id matches the viewed user becomes ownerInfo, and every other entry
     * overwrites broInfo, so with more than one non-owner the last one wins. broInfo is only ever
     * set here, which is why the partnerChangeStatus observer clears it before reloading.
     */
    fun initInfo() {
        wishPartnerBean?.run {
            partners_info.run {
                val len = size
                if (len > 0) {
                    var index = 0
                    do {
                        val item = this[index++]
                        if (item.user_id == userId) {
                            ownerInfo = item
                            mDatabind.niceIvUserHeader.showImage(item.avatar.toString())
                            mDatabind.ivChatOwner.tag == item.user_id.toString()
                        } else {
                            broInfo = item
                            // meIsBro is true when the partner is the current user, and the wish
                            // adapter gets the same flag.
                            meIsBro = broInfo!!.user_id == CacheUtil.getUserId()
                            catWishAdapter.meIsBro = meIsBro
                            mDatabind.niceIvUserBroHeader.showImage(item.avatar.toString())
                            mDatabind.ivChatOwnerBro.tag == item.user_id.toString()
                            mDatabind.tvFellowShipHint.text = "合伙人"
                        }
                    } while (index < len)
                }
            }

            // The partner chat icon shows only when there is a partner and that partner is not the
            // current user.
            if (broInfo != null && broInfo?.user_id != CacheUtil.getUserId()){
                mDatabind.ivChatOwnerBro.visible()
            } else {
                mDatabind.ivChatOwnerBro.gone()
            }
            // An empty partner_id means there is no partner: the owner sees an add icon in the
            // slot, and a visitor sees no image.
            if(partner_id == ""){
                if(isSelf) {
                    mDatabind.niceIvUserBroHeader.setImageResource(R.drawable.ic_wish_user_add)
                }else{
                    mDatabind.niceIvUserBroHeader.setImageResource(0)
                }
                mDatabind.tvFellowShipHint.text = "暂无合伙人"
            }
            partnerId = partner_id
        }
    }

    /**
     * Backing list of catListAdapterVp, cleared and refilled from each cat list result.
     */
    var catList = arrayListOf<CatChangeBean>()
    /**
     * Builds each page by inflating a fresh view; pages are not reused.
     */
    val catListAdapterVp =  object : PagerAdapter() {
        // Loaded once, when the adapter is created, and applied to every page's id label.
        var typeFace: Typeface = Typeface.createFromAsset(appContext.assets, "cat_id_card.TTF")
        override fun getCount(): Int {
            return catList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = LayoutInflater.from(appContext).inflate(R.layout.adapter_cat_detail_list,  null, false)
            container.addView(view)
            val item = catList[position]
            convert(view, item)
            // The avatar and the info area both pass their own view to itemClick, which tells them
            // apart by view id.
            view.findViewById<View>(R.id.niceIvCatHeader).clickNoRepeat {
                itemClick(it, item)
            }
            view.findViewById<View>(R.id.layoutInfoItem).clickNoRepeat {
                itemClick(it, item)
            }
            return view
        }

        // Binds one cat to a page. A cat_foot of "0" hides the leg label. A cat_sex of "sister"
        // picks one background, icon and text colour, and any other value picks the other set.
        // is_auth 1 shows the verified icon, and cat_sterilization "0" picks the not-sterilised
        // text.
        fun convert(holder: View, item: CatChangeBean) {
            holder.findViewById<TextView>(R.id.tvCatIdCard).apply {
                setTypeface(typeFace)
                text = "ID:${item.cat_number}"
            }
            holder.findViewById<TextView>(R.id.tvCatName).text = "${item.cat_name}"
            holder.findViewById<View>(R.id.tvFoot).run {
                visibleOrGone(item.cat_foot != "0")
                holder.findViewById<TextView>(R.id.tvFoot).text = if (item.cat_foot == "0") "常规" else "短腿"
            }
            holder.findViewById<TextView>(R.id.tvSexOrAge).text = "${item.cat_birth_format}"
            holder.findViewById<View>(R.id.layoutSex).setBackgroundResource(
                if (item.cat_sex == "sister") R.drawable.shape_bg_ffe4e7_r_4 else R.drawable.shape_bg_e7e7ff_r_4
            )
            holder.findViewById<ImageView>(R.id.ivSex).setImageResource(
                if (item.cat_sex == "sister") R.drawable.ic_cat_sister else R.drawable.ic_cat_boy
            )
            holder.findViewById<ImageView>(R.id.ivVerStatus)
                .setImageResource(if (item.is_auth == 1) R.drawable.ic_cat_ver else R.drawable.ic_cat_ver_not)

            holder.findViewById<TextView>(R.id.tvSexOrAge).setTextColor(
                if(item.cat_sex == "sister") Color.parseColor("#ED6E89") else Color.parseColor(
                    "#11B5FF"
                ))
            holder.findViewById<TextView>(R.id.tvSterilization).text =
                if (item.cat_sterilization == "0") "未绝育" else "已绝育"
            holder.findViewById<View>(R.id.tvSterilization).visible()
            holder.findViewById<ImageView>(R.id.niceIvCatHeader).showImageRounded(item.cat_avatar_format, dp2px(this@WishOrCatDetailActivity, 6))
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // Returning POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so no page keeps showing a cat from the old list.
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
    /**
     * A null map does nothing, and a missing or empty group_id shows an error toast; otherwise the
     * group conversation for that id opens.
     */
    fun jumpGroup(data: Map<String, String>?) {
        data?.let {
            if (it["group_id"] == null || it["group_id"] == ""){
                toast("返回数据错误")
            }else{
                RouteUtils.routeToConversationActivityCustom(
                    this,
                    Conversation.ConversationType.GROUP,
                    "${it["group_id"]}",
                    MyyCustomConversationActivity::class.java
                )
            }
        }
    }
    override fun createObserver() {
        super.createObserver()
        // Success starts getData. On failure a visitor gets a dialog that only its button can
        // dismiss, and the button closes the screen; on the owner's own page a failure does
        // nothing.
        mViewModel.userDetailBean.observe(this) { resultState ->
            if (resultState.isSuccess) {
                getData()
            } else if (!isSelf) {
                XPopup.Builder(appContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterDialogBtnTip(this, resultState.errorMsg.toString()) {
                        finish()
                    }).show()
            }
        }
        mWishViewModel.partnerBean.observe(this) { resultState ->
            if (resultState.isSuccess) {
                resultState.data?.run {
                    // A result with customExc 1 is kept as the current user's record; any other
                    // result is the viewed user's and redraws the owner and partner slots.
                    if(resultState.customExc == 1){
                        wishMePartnerBean = this
                    }else {
                        wishPartnerBean = this
                        initInfo()
                    }
                }
            }
        }
        mWishViewModel.inviteNumContent.observe(this) {resultState ->
            if (resultState.isSuccess) {
                val data = resultState.data
                // The count is shown only when the map is non-empty.
                if (!data.isNullOrEmpty()) {
                    mDatabind.tvApplyNum.text = data["count"].toString()
                }
            }
        }
        mWishViewModel.partnerInviteStatus.observe(this) { resultState ->
            if (resultState.isSuccess) {
                // On failure the server's message is shown in a dialog that only its button can
                // dismiss.
                toast("邀请已发出,快去告诉ta吧!")
            } else {
                XPopup.Builder(appContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterDialogBtnTip(this, resultState.errorMsg.toString(),"知道了") {
                    }).show()
            }
        }
        mWishViewModel.sendFellowShipStatus.observe(this) {resultState ->
            if (resultState.isSuccess) {
                // An error of "Repeat apply" also opens the group conversation with the returned
                // data, the same as success.
                jumpGroup(resultState.data)
            } else if (resultState.errorMsg == "Repeat apply"){
                jumpGroup(resultState.data)
            } else {
                toast(resultState.errorMsg.toString())
            }
        }
        mWishViewModel.partnerChangeStatus.observe(this) { resultState ->
            if (resultState.isSuccess) {
                // The partner fields are cleared first because initInfo never resets them; the
                // reload then redraws the slots.
                meIsBro = false
                broInfo = null
                mWishViewModel.getPartnerDetail(userId)
            } else {
                toast(resultState.errorMsg.toString())
            }
        }
        mViewModel.deleteWishStatus.observe(this){ resultState ->
            if (resultState.isSuccess) {
                toast("删除成功!")
                // customExc carries the adapter position of the deleted wish, and the empty footer
                // is added once, when the last row goes.
                catWishAdapter.removeAt(resultState.customExc)
                if (catWishAdapter.data.isEmpty()) {
                    if (!catWishAdapter.hasFooterLayout()) {
                        catWishAdapter.addFooterView(headerEmptyLayout)
                    }
                }
            } else {
                toast(resultState.errorMsg.toString())
            }
        }
        mViewModel.wishList.observe(this) {
            // A refresh replaces the data and adds or removes the empty footer; load-more only
            // appends and closes the footer spinner. The total label is updated in both cases.
            if (it.isRefresh) {
                mDatabind.smartRefresh.finishRefresh()
                catWishAdapter.setNewInstance(it.listData)
                if (it.listData.isEmpty()) {
                    if (!catWishAdapter.hasFooterLayout()) {
                        catWishAdapter.addFooterView(headerEmptyLayout)
                    }
                } else {
                    if (catWishAdapter.hasFooterLayout()) {
                        catWishAdapter.removeFooterView(headerEmptyLayout)
                    }
                }
            } else {
                catWishAdapter.addData(it.listData)
                mDatabind.smartRefresh.finishLoadMore()
            }
            headerNoteLayout.findViewById<TextView>(R.id.tvWishNum).text = "已有${it.total}人许愿"
        }
        mViewModel.noticeDetail.observe(this) { resultState ->
            if (resultState.isSuccess) {
                resultState.data?.run {
                    // The notice comes from the map's "text" entry; when data is null, the
                    // previous note is shown again.
                    note = get("text").toString()
                }
                headerNoteLayout.findViewById<TextView>(R.id.tvNoteContent).text = note
            }
        }

        mViewModel.noticeManageStatus.observe(this) {
            if (it.isSuccess) {
                toast("公告编辑成功")
            } else {
                toast(it.errorMsg.toString())
            }
        }

        mViewModel.catList.observe(this){
            // Both cat views are refilled from the same result. On the first result only, the
            // pager moves to the cat matching catId, and if several match, the last index wins.
            // The bottom sheet is set up once, and isLoad then stays true.
            catListAdapter.setNewInstance(it.listData)
            catList.clear()
            catList.addAll(it.listData)
            catListAdapterVp.notifyDataSetChanged()
            if(!isLoad && catId != ""){
                catList.forEachIndexed { index, catChangeBean ->
                    if(catId == catChangeBean.cat_id){
                        mDatabind.layoutHeaderDetail.findViewById<ViewPager>(R.id.viewpagerCat).setCurrentItem(index)
                    }
                }
            }
            if(!isLoad) {
                initLayout()
            }
            isLoad = true
        }

        mViewModel.commentChangeStatus.observe(this) {
            if (it.isSuccess) {
                // Only customExc 0, a like, and -2, an unlike, change the row; other values leave
                // it unchanged. praise_count must be non-null, because !! throws otherwise.
                when(it.customExc) {
                    0 -> { //点赞
                        val bean = catWishAdapter.getItem(it.pos)
                        bean.isPraise = true
                        bean.praise_count = bean.praise_count!! + 1
                        catWishAdapter.setDataDif(it.pos, bean, 0)
                    }
                    -2 -> { //取消点赞
                        val bean = catWishAdapter.getItem(it.pos)
                        bean.isPraise = false
                        bean.praise_count = bean.praise_count!! - 1
                        catWishAdapter.setDataDif(it.pos, bean, -2)
                    }
                }
            }
        }

        eventViewModel.evenEval.observe(this){
            if (it.evalStr == eventViewModel.EVENT_CHANGE_MUTIL_EDIT) {
                // The notice text is shown at once and then saved; noticeManageStatus only reports
                // the outcome.
                if (it.pos == CHANGE_NOTE_TYPE) {
                    val note = it.evalContent.toString()
                    headerNoteLayout.findViewById<TextView>(R.id.tvNoteContent).text = note
                    mViewModel.noticeManage(note)
                }
            } else if (it.evalStr == eventViewModel.EVENT_CHANGE_WISH_EDIT) {
                // The notice as edited in ChangeNotOrSwitchWishActivity.
                val note = it.evalContent.toString()
                headerNoteLayout.findViewById<TextView>(R.id.tvNoteContent).text = note
                mViewModel.noticeManage(note)
            } else if (it.evalStr == eventViewModel.EVENT_CLOSE_WISH){
                // A close-wish event ends this screen only when at most one cat is listed.
                if(catListAdapter.data.size <= 1) {
                    finish()
                }
            } else if (it.evalStr == eventViewModel.EVENT_WISH_CHANGE_REFRESH) {
                // changePos picks the change and pos picks the row: -2 and 0 change likes, 1 and 2
                // add or remove one comment, 3 removes the row, 4 overwrites both counts and 5
                // reloads the first page.
                val type = it.changePos
                val pos = it.pos
                when (type) {
                    -2 -> {
                        setLikeNumStatus(pos, type)
                    }
                    0 -> {
                        setLikeNumStatus(pos)
                    }
                    1 -> {
                        if (pos in 0 until catWishAdapter.data.size) {
                            val bean = catWishAdapter.getItem(pos)
                            bean.comment_count = bean.comment_count!! + 1
                            catWishAdapter.setDataDif(pos, bean, 1)
                        }
                    }
                    2 -> {
                        if (pos in 0 until catWishAdapter.data.size) {
                            val bean = catWishAdapter.getItem(pos)
                            bean.comment_count = bean.comment_count!! - 1
                            catWishAdapter.setDataDif(pos, bean, 1)
                        }
                    }
                    3 -> {
                        if (pos != -1 && pos < catWishAdapter.data.size) {
                            catWishAdapter.removeAt(pos)
                        }
                    }

                    4 -> {
                        if (pos != -1 && pos < catWishAdapter.data.size) {
                            val bean = catWishAdapter.getItem(pos)
                            // evalContent must be a decimal integer here, because toInt throws
                            // otherwise. For example, "12" with evalContentNum 30 sets 12 comments
                            // and 30 likes.
                            bean.comment_count = it.evalContent.toString().toInt()
                            bean.praise_count = it.evalContentNum
                            catWishAdapter.setDataDif(pos, bean, 1)
                        }
                    }
                    5 -> { //获取最新数据
                        getWishData()
                    }
                }
            }
        }
    }
    /**
     * Type 0 marks the row liked and adds one; any other type, such as -2, unmarks it and
     * subtracts one. Positions outside the list are ignored.
     */
    private fun setLikeNumStatus(pos: Int, type: Int = 0) {
        if (pos in 0 until catWishAdapter.data.size) {
            val bean = catWishAdapter.getItem(pos)
            if (type == 0) {
                bean.isPraise = true
                bean.praise_count = bean.praise_count!! + 1
            } else {
                bean.isPraise = false
                bean.praise_count = bean.praise_count!! - 1
            }
            catWishAdapter.setDataDif(pos, bean, 1)
        }
    }

    fun showDeleteOrReport(wish_id: String, user_id: String, position: Int) {
        // Delete is offered when the wish's author is the current user or when the page is the
        // current user's own.
        val isMe = user_id == CacheUtil.getUserId() || isSelf
        val showDeleteBtn = isMe
        XPopup.Builder(appContext).asCustom(
            BottomTipDialog(this, if (showDeleteBtn) "删除" else "举报", null, R.color.colorBlack333) {
                if (showDeleteBtn) {
                    showTipDelete(wish_id, position)
                }
            }
        ).show()
    }

    fun showTipDelete(wish_id: String, position: Int) {
        XPopup.Builder(appContext).asCustom(
            CenterConfirmCancelNotTitleTipDialog(
                this,
                "确认删除该条心愿?"
            ) {
                // The position is passed along so that the deleteWishStatus observer can remove
                // the matching row.
                mViewModel.deleteWish(wish_id, position)
            }
        )
            .show()
    }

    /**
     * Tapping the avatar enlarges the image. Tapping the info area gives the owner an edit option,
     * plus verification for unverified cats; visitors get nothing.
     */
    fun itemClick(view: View, item: CatChangeBean) {
        if (view.id == R.id.niceIvCatHeader) {
            showImageDialog(view as ImageView, item.cat_avatar_format)
        } else {
            if (isSelf) {
                val list = if (item.is_auth != 0) { //已认证 无需在认证
                    arrayListOf("编辑资料")
                } else {
                    arrayListOf("编辑资料", "猫咪认证")
                }
                XPopup.Builder(appContext).asCustom(
                    BottomListDialog(this, list) { type, _ ->
                        when (type) {
                            // Choice 0 passes the cat as JSON to the edit screen, and choice 1
                            // starts verification for this user and cat.
                            0 -> {
                                val bundle = Bundle().apply {
                                    putString(eventViewModel.INTENT_CHANGE_VALUE, item.toJson())
                                }
                                startAct(AddOrChangeCatActivity::class.java, bundle)
                            }
                            1 -> { //认证
                                CatAuthActivityStarter(activity = this,
                                    user_id = userId,
                                    cat_id = item.cat_id
                                ).start()
                            }
                        }
                    }
                ).show()
            }
        }
    }

    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When the first child's top is at or below the list's top edge, or the list is empty,
            // nested scrolling on the refresh layout is turned on; once that child has scrolled
            // partly out of view, it is turned off.
            val firstVisibleItem =
                if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
            if (firstVisibleItem >= 0) {
                mDatabind.smartRefresh.setNestedScrollingEnabled(true)
            } else {
                mDatabind.smartRefresh.setNestedScrollingEnabled(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that initWidget added.
        mDatabind.recyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * Day filter sent with every wish list request.
     */
    var wish_time = ""
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only child clicks from catWishAdapter are handled.
        when (adapter) {
            //心愿
            catWishAdapter -> {
                val item = catWishAdapter.getItem(position)
                when (view.id) {
                    R.id.niceIvUserHeader -> { //跳转用户详情
                        jumpUserCenter(item.user_id)
                    }
                    R.id.rootView, R.id.layoutRoot, R.id.tvCommentNum -> {
                        // The detail screen gets the row position, the wish id, meIsBro under the
                        // change-type key and the page owner's id.
                        val bundle = Bundle().apply {
                            putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                            putString(eventViewModel.INTENT_ID, item.wish_id)
                            putBoolean(eventViewModel.INTENT_CHANGE_TYPE, meIsBro)
                            putString(eventViewModel.INTENT_USER_ID, userId)
                        }
                        startAct(WishDetailActivity::class.java, bundle)
                    }
                    R.id.tvLinkNum -> { //点赞
                        val type = PraiseType.WISHCARD
                        val wishId = item.wish_id
                        // The current like state picks between removing and adding a like, and the
                        // position lets the commentChangeStatus observer update that row.
                        if (item.isPraise) {
                            mViewModel.deleteCommentPraise(type, wishId, position)
                        } else {
                            mViewModel.commentPraise(type, wishId, position)
                        }
                    }

                   R.id.ivCatDayItemChange -> { //更多操作
                        val wishId = item.wish_id
                        // This local userId is the wish author's, and it shadows the page owner's
                        // field.
                        val userId = item.user_id
                        showDeleteOrReport(wishId, userId, position)
                    }
                    R.id.tvSentChat -> {
                        // Only the owner or the partner can reply, and only when the wish's reply
                        // has no TEXT.
                        if ((isSelf || meIsBro) && item.reply.TEXT == null) {
                            val bundle = Bundle().apply {
                                putString(eventViewModel.INTENT_USER_ID, item.user_id)
                                putString(eventViewModel.INTENT_ID, item.wish_id)
                            }
                            startAct(AddWishSendActivity::class.java, bundle)
                        }
                    }
                }
            }
        }
    }

    override fun isStatusBarDarkTheme() = true
    override fun isTranslucentStatus() = true
}
