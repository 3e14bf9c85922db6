/*
 * Shows a user's profile page, either the logged-in user's own page (type 0) or another user's
 * page opened as a visit (type 1), with a header of profile data above a list of that user's
 * posts. initView reads the target userId and decides isSelf, which then controls which widgets,
 * labels and actions appear. lazyLoadData asks for the user detail, and a successful reply in
 * createObserver fills the header and then fires the follow/blacklist checks or the coin/partner
 * requests through getData. Later view-model replies and app-wide events update shared fields such
 * as isFollow, isBlacker, catNum, isBro and the adapter rows. A scroll listener fades the large
 * header out and the compact toolbar in as the list moves.
 */
package com.zalbevex.myy.app.ui.fragment.me

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.jumpAboutHtml
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wish.AddOrChangeCatActivity
import com.zalbevex.myy.app.ui.activity.CollectOrFansListActivity
import com.zalbevex.myy.app.ui.activity.ShowImageActivity
import com.zalbevex.myy.app.ui.activity.VisitorListActivity
import com.zalbevex.myy.app.ui.activity.dynamic.AddDynamicActivity
import com.zalbevex.myy.app.ui.activity.dynamic.DynamicDetailActivity
import com.zalbevex.myy.app.ui.activity.wish.WishOrCatDetailActivity
import com.zalbevex.myy.app.ui.adapter.dynamic.DynamicFileAdapter
import com.zalbevex.myy.app.ui.adapter.dynamic.MeDynamicAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.data.model.bean.UserBean
import com.zalbevex.myy.data.model.enums.CommentType
import com.zalbevex.myy.data.model.enums.CommentTypeMap
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.FragmentMeBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.viewmodel.request.RequestWishViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.CenterShowCatDetailDialog
import com.zalbevex.myy.widget.dialog.comment.BottomCommentDialog
import com.zalbevex.myy.widget.dialog.reward.CenterRewardDialog
import com.zalbevex.myy.widget.dialog.reward.CenterRewardSucDialog
import com.zalbevex.myy.widget.dialog.reward.RewardBean
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.clickRepeatInterVal
import com.cyleto.common.ext.view.invisible
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ConvertUtils
import java.math.BigDecimal

/**
 * 我的页面
 * type：0 主人 1 参观
 */

class MeFragment : BaseFragment<RequestUserViewModel, FragmentMeBinding>(), OnItemChildClickListener {

    /**
     * 0 = own tab page, 1 = visited page, read from the arguments in initView; setWidgetVisible
     * and checkClickMore branch on it independently of isSelf.
     */
    var type = 0
    /**
     * When true, the next onResume skips the user-detail refresh and clears the flag.
     */
    var isClick = false
    /**
     * Font loaded from the app assets when the fragment is constructed, then applied to the three
     * count labels in initView.
     */
    var typeFace: Typeface = Typeface.createFromAsset(appContext.assets, "impact.TTF")
    /**
     * Id of the profile being shown; initView fills it from the arguments, else from the cached
     * login id.
     */
    var userId = ""
    /**
     * Partner id filled by the partnerBean observer; jumpRelatedPartner falls back to it when
     * given an empty id.
     */
    var broUserId = ""
    var broUserName = ""
    /**
     * 0 = not following, 1 = following; set by checkFollowStatus and changeUpdateStatus and sent
     * back as-is to changeFollowStatus on the follow button.
     */
    var isFollow = 0
    /**
     * 1 means this user is on the viewer's blacklist; it blocks chat and picks the add or remove
     * entry in the more menu.
     */
    var isBlacker = 0
    var userHeader = ""
    var userName = ""
    /**
     * Starts at 165dp in pixels and is replaced by the measured height of the info block once it
     * is laid out; used as part of the fade distance.
     */
    var maxHeight = ConvertUtils.dp2px(165f)
    /**
     * True once partner detail reports a non-empty partner_id; picks the dialog mode and the
     * create path in jumpToMyCat.
     */
    var isBro = false
    /**
     * Cat count from the user detail; jumpToMyCat opens the cat page only when it is above zero.
     */
    var catNum = 0

    /**
     * 是否为本人
     */
    private var isSelf = true

    /**
     * 心愿
     */
    val mWishViewModel: RequestWishViewModel by viewModels()

    /**
     * Post list adapter; headerTop is its header view and footerBottom is added only while the
     * list is empty.
     */
    internal val meAdapter: MeDynamicAdapter by lazy { MeDynamicAdapter() }

    /**
     * Profile header inflated without a parent so the adapter can attach it; initClick and
     * setWidgetVisible look up its child views by id.
     */
    val headerTop: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.header_me_layout, null, false)
    }
    /**
     * Empty-state footer; initView sets its text and image, and the dynamicList observer adds or
     * removes it.
     */
    val footerBottom: View by lazy {
        LayoutInflater.from(appContext).inflate(R.layout.layout_empty_60, null, false)
    }

    /**
     * Stays true until the first successful user-detail reply, so onResume does not refetch before
     * the first load finishes.
     */
    var isFirstLoad = true

    /**
     * Order matters here: userId and isSelf must be settled before setWidgetVisible and before the
     * footer text is chosen, since both read isSelf.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val mToolbar = mDatabind.toolbar
        getStatusBarRelativeLayout(mToolbar)
        // type defaults to 0 and userId to the cached login id when the keys are absent.
        arguments?.let {
            type = it.getInt(eventViewModel.INTENT_CHANGE_TYPE, 0)
            userId = it.getString(eventViewModel.INTENT_USER_ID, CacheUtil.getUserId())
        }

        // Covers both a missing arguments bundle (userId stays "") and an explicit empty id, so
        // the page then shows the logged-in user.
        if (userId == "") {
            userId = CacheUtil.getUserId()
        }
        // The visitor count block is shown only on the user's own page.
        isSelf = userId == CacheUtil.getUserId()
        mDatabind.layoutInfo.layoutVisitor.visibleOrGone(isSelf)

        mDatabind.layoutInfo.tvCollectNum.typeface = typeFace
        mDatabind.layoutInfo.tvFansNum.typeface = typeFace
        mDatabind.layoutInfo.tvVisitorNum.typeface = typeFace
        setWidgetVisible()

        // Prefetches up to 10 rows ahead while scrolling.
        val linearLayoutManager = LinearLayoutManager(appContext)
        linearLayoutManager.initialPrefetchItemCount = 10

        // Keeps up to 10 recycled views of view type 0, on top of the 30 off-screen views cached
        // below.
        val recyclerViewPool = RecyclerView.RecycledViewPool()
        recyclerViewPool.setMaxRecycledViews(0, 10)
        mDatabind.smartRefresh.apply {
            setRefreshFooter(MyyRefreshFooter(appContext))
            // Each load-more gesture calls getDynamicData(false), and the dynamicList observer
            // appends the result and ends the footer animation.
            setOnLoadMoreListener {
                getDynamicData(false)
            }
        }
        mDatabind.recyclerViewMe.apply {
            setItemViewCacheSize(30)
            setRecycledViewPool(recyclerViewPool)
            layoutManager = linearLayoutManager
            adapter = meAdapter.apply {
                setHeaderView(headerTop)
                setOnItemChildClickListener(this@MeFragment)
                footerBottom?.let {
                    val desc = it.findViewById<TextView>(R.id.tvTitle)
                    // Empty-list hint differs: visitors see a "no posts" message, the owner is
                    // invited to post.
                    desc.text = if (!isSelf) "暂无动态" else "发个动态让大家认识你吧"
                    it.findViewById<ImageView>(R.id.loading_empty_img)
                        .setImageResource(R.drawable.ic_empty_source)
                }
            }
        }

        // Drives the header fade on each scroll; removed again in onDestroy.
        mDatabind.recyclerViewMe.addOnScrollListener(meLis)
        initClick()
        // Posted so the loading state is shown after the root view is attached.
        mDatabind.rootView.post {
            loadSirLoading()
        }

        // Posted so the height is read after layout, when it is no longer 0.
        mDatabind.layoutInfo.rootView.post {
            maxHeight = mDatabind.layoutInfo.rootView.height
        }
    }

    override fun isLoadSir(): Boolean {
        return true
    }

    override fun getLoadSirRootView(): View? {
        return mDatabind.rootView
    }

    /**
     * Retry from the load-failure view re-requests only the user detail; the rest follows from its
     * success observer.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getUserDetail()
    }

    /**
     * After the first successful load, coming back to the page refreshes the user detail (which in
     * turn reruns getData) unless isClick was set.
     */
    override fun onResume() {
        super.onResume()
        logi("${javaClass.name} onResume ${CacheUtil.isLogin()}", "SamError")
        if (!isFirstLoad) {
            if (!isClick) {
                getUserDetail()
                return
            }
        }
        isClick = false
    }

    /**
     * Called on each successful user-detail reply. Visitors get follow and blacklist status for
     * this user; the owner gets coin info and partner detail instead.
     */
    private fun getData() {
        getDynamicData()
        if (!isSelf) {
            mViewModel.checkFollowById(userId)
            mViewModel.checkBlackById(userId)
        } else {
            mViewModel.getCoinInfo()
            mWishViewModel.getPartnerDetail(userId)
        }
    }


    /**
     * Loading view and the detail request are posted to run after layout. Visiting someone else's
     * page also registers a visit right away.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mDatabind.rootView.post {
            loadSirLoading()
            getUserDetail()
        }
        if (!isSelf) {
            mViewModel.visitReg(user_id = userId)
        }
    }

    /**
     * Copies user_info into both the compact toolbar header and the large info block. Counts are
     * shown as received, and catNum is kept for jumpToMyCat.
     */
    private fun setData(userBean: UserBean) {
        userBean.user_info?.apply {
            userHeader = avatar
            userName = nickname
            mDatabind.tvUserNameSmall.text = nickname
            mDatabind.niceIvHeaderSmall.showImage(avatar.toString())
            mDatabind.layoutInfo.niceIvHeader.showImage(avatar.toString())
            mDatabind.layoutInfo.tvUserName.text = nickname
            mDatabind.layoutInfo.tvAge.text = birth
            mDatabind.layoutInfo.tvRemark.text = signature
            // Only "male" picks the man icon; any other value, including null, shows the woman
            // icon.
            mDatabind.layoutInfo.ivSex.setImageResource(if (gender == "male") R.drawable.ic_sex_man_small else R.drawable.ic_sex_woman_small)
        }
        catNum = userBean.cats_count
        mDatabind.layoutInfo.tvCollectNum.text = userBean.follow_count
        mDatabind.layoutInfo.tvFansNum.text = userBean.fans_count
        mDatabind.layoutInfo.tvVisitorNum.text = userBean.visit_count
        // City is set only when an address is present; otherwise the old text stays.
        userBean.address?.apply {
            mDatabind.layoutInfo.tvCity.text = city_format
        }
    }

    private fun getUserDetail() {
        mViewModel.getUserDetail(userId)
    }

    /**
     * Wires the toolbar buttons and the header child views; called once from initView, after the
     * adapter header is attached.
     */
    fun initClick() {
        mDatabind.ivBtnBigMore.clickNoRepeat {
            checkClickMore()
        }
        mDatabind.ivBtnSmallMore.clickNoRepeat {
            checkClickMore()

        }
        mDatabind.ivBack.clickNoRepeat {
            requireActivity().finish()
        }
        mDatabind.sendView.clickNoRepeat {
            releaseDynamic()
        }
        headerTop.findViewById<View>(R.id.sendView).clickNoRepeat {
            releaseDynamic()
        }
        // On another user's page this tile opens the reward dialog; on the owner's page the click
        // does nothing here.
        headerTop.findViewById<View>(R.id.layoutMeShop).clickNoRepeat {
            if (!isSelf) {
                showRewardDialog()
            }
        }
        // Taps in the header's top area are routed by screen coordinates in
        // mToolbarOnTouchListener, not by click listeners on each block.
        headerTop.findViewById<View>(R.id.topLayout).setOnTouchListener(mToolbarOnTouchListener)

        headerTop.findViewById<View>(R.id.layoutMeCat).clickNoRepeat {
            jumpToMyCat()
        }

        // Sends the current isFollow so the view model can toggle it; the reply arrives in
        // changeUpdateStatus.
        mDatabind.ivBtnCollect.clickNoRepeat {
            if (!isSelf) mViewModel.changeFollowStatus(userId, isFollow)
        }
        // Chat is refused while the user is blacklisted (isBlacker == 1).
        mDatabind.ivBtnSendChat.clickNoRepeat {
            if (isBlacker == 1) {
                toast("该用户已被您拉黑")
                return@clickNoRepeat
            }
            jumpPersonChat(targetId = userId, userId = CacheUtil.getUserId(), chatHeader = userHeader, chatName = userName)
        }
        // The compact header opens the profile page only for other users.
        mDatabind.headerLayoutSmall.clickNoRepeat {
            if (!isSelf) {
                jumpPersonInfo(userId)
            }
        }
    }

    fun getDynamicData(isRefresh: Boolean = true) {

    }

    /**
     * Icon follows isFollow: 0 shows the unfollowed icon, any other value the followed one.
     */
    fun changeFollowStatus() {
        mDatabind.ivBtnCollect.setImageResource(if (isFollow == 0) R.drawable.ic_me_like_btn else R.drawable.ic_me_like_ed_btn)
    }

    /**
     * Observers registered here drive every later update of the page state; they fire on the
     * view-model replies and app-wide events listed below.
     */
    override fun createObserver() {
        super.createObserver()
        // Only a success with data changes isBro; a failed reply leaves it and broUserId
        // unchanged.
        mWishViewModel.partnerBean.observe(this) {
            if (it.isSuccess) {
                it.data?.apply {
                    // A non-empty partner_id means a partner is linked. jumpToMyCat reads this.
                    isBro = partner_id != ""
                    if (isBro) {
                        // Keeps the last partner whose id differs from the logged-in user; if none
                        // does, broUserId and broUserName keep their previous values.
                        partners_info.filter { partners_info -> partners_info.user_id != CacheUtil.getUserId() }.run {
                            this.forEach { info ->
                                broUserId = info.user_id
                                broUserName = info.nickname
                            }
                        }
                    }
                }
            }
        }

        // A successful reward reply carries the RewardBean in obj, which opens the success dialog.
        mViewModel.almsCoin.observe(this) {
            if (it.isSuccess) {
                it.obj?.apply {
                    showRewardSuc(it.obj as RewardBean)
                }
            } else {
                toast(it.errorMsg.toString())
            }
        }

        // Success ends the loading state, marks the first load done, runs getData and then fills
        // the views. Failure shows a retry dialog only on other users' pages.
        mViewModel.userDetailBean.observe(this) {
            if (it.isSuccess) {
                loadSirSuc()
                isFirstLoad = false
                getData()
                it.data?.apply {
                    setData(this)
                }
            } else {
                // The dialog cannot be dismissed by back or an outside tap, and its button asks
                // for the user detail again.
                if (!isSelf) {
                    XPopup.Builder(appContext)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            CenterDialogBtnTip(
                                requireActivity(),
                                it.errorMsg.toString()
                            ) {
                                getUserDetail()
                            }
                        ).show()
                }
            }
        }

        // customExc 0 means the user was just added, so isBlacker becomes 1; any other value
        // clears it. checkClickMore sends 0 to add and 1 to remove.
        mViewModel.addOrRemoveBlackList.observe(this) {
            if (it.isSuccess) {
                isBlacker = if (it.customExc == 0) 1 else 0
            } else {
                toast(it.errorMsg.toString())
            }
        }

        // customExcStr names the finished action: "follow" sets isFollow to 1, "deleteFollow" sets
        // it to 0, and any other string changes nothing.
        mViewModel.changeUpdateStatus.observe(this) {
            if (it.isSuccess) {
                when (it.customExcStr) {
                    "follow" -> {//0 未关注 1 关注
                        isFollow = 1
                        changeFollowStatus()
                    }
                    else -> {
                        if (it.customExcStr == "deleteFollow") {
                            isFollow = 0
                            changeFollowStatus()
                        }
                    }
                }
            } else {
                toast(it.errorMsg.toString())
            }
        }

        // Reads is_blacker from the reply map through toString().toInt(), so a value of "1" gives
        // isBlacker 1.
        mViewModel.checkBlackStatus.observe(this) {
            if (it.isSuccess) {
                it.data?.apply {
                    val contentMap = it.data as Map<String, Any>
                    isBlacker = contentMap["is_blacker"].toString().toInt()
                }
            }
        }
        // Same map handling as the blacklist check, then refreshes the follow icon.
        mViewModel.checkFollowStatus.observe(this) {
            if (it.isSuccess) {
                it.data?.apply {
                    val contentMap = it.data as Map<String, Any>
                    isFollow = contentMap["is_follower"].toString().toInt()
                    changeFollowStatus()
                }
            }
        }

        mViewModel.changeUserInfoRes.observe(this) {
            if (it.isSuccess) {
                toast("修改成功")
            } else {
                toast(it.errorMsg.toString())
            }
        }

        // A refresh replaces the whole list, and load-more appends to it.
        mViewModel.dynamicList.observe(this) {
            if (it.isRefresh) {
                meAdapter.setNewInstance(it.listData)
                // Footer shows only when the refreshed list is empty, e.g. 0 items adds it and 3
                // items removes it.
                if (meAdapter.data.size > 0) {
                    meAdapter.removeFooterView(footerBottom)
                } else {
                    meAdapter.setFooterView(footerBottom)
                }
            } else {
                meAdapter.addData(it.listData)
                mDatabind.smartRefresh.finishLoadMore()
            }
        }

        // Result of the like toggle sent from onItemChildClick. customExc 0 means liked and -2
        // means unliked, and it.pos is the row position passed with the request.
        mViewModel.commentChangeStatus.observe(this) {
            if (it.isSuccess) {
                when (it.customExc) {
                    0 -> {
                        val dataItem = meAdapter.getItem(it.pos)
                        dataItem.isPraise = true
                        dataItem.praise_count++
                        meAdapter.setDataDif(it.pos, dataItem, 0)
                    }
                    -2 -> {//取消点赞
                        val dataItem = meAdapter.getItem(it.pos)
                        dataItem.isPraise = false
                        dataItem.praise_count--
                        meAdapter.setDataDif(it.pos, dataItem, -2)
                    }
                }
            }
        }




        // App-wide events: a signature edit updates the remark text, and diary refresh events
        // patch single rows by position.
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_CHANGE_MUTIL_EDIT) {
                // Applies only when pos equals CHANGE_TYPE, so multi-edit events sent with other
                // positions leave the remark untouched.
                if (it.pos == CHANGE_TYPE) {
                    val info = it.evalContent.toString()
                    mDatabind.layoutInfo.tvRemark.text = info
                }
            } else if (it.evalStr == eventViewModel.EVENT_DIARY_CHANGE_REFRESH) {//日记刷新
                // changePos carries the action code: -2/0 like change, 1 comment added, 2 comment
                // deleted, 3 row removed, 4 counts replaced. This local type shadows the field.
                val type = it.changePos
                var pos = it.pos
                // Like changes go through setLikeNumStatus, which does its own bounds check on
                // pos.
                if (type == -2 || type == 0) {//点赞
                    setLikeNumStatus(pos, type)
                } else if (type == 1) {//评论添加
                    if (pos >= 0 && pos < meAdapter.data.size) {
                        val dataItem = meAdapter.getItem(pos)
                        dataItem.comment_count++
                        meAdapter.setDataDif(pos, dataItem, 1)
                    }
                } else if (type == 2) {//评论删除
                    if (pos >= 0 && pos < meAdapter.data.size) {
                        val dataItem = meAdapter.getItem(pos)
                        dataItem.comment_count--
                        meAdapter.setDataDif(pos, dataItem, 1)
                    }
                } else if (type == 3) {//刷新删除
                    // Removal and overwrite only check pos != -1 and the upper bound, unlike the
                    // comment cases, which check pos >= 0.
                    if (pos != -1 && pos < meAdapter.data.size) {
                        meAdapter.removeAt(pos)
                    }
                } else if (type == 4) {//刷新数据
                    if (pos != -1 && pos < meAdapter.data.size) {
                        val dataItem = meAdapter.getItem(pos)
                        // The comment count comes as text in evalContent, e.g. "12" becomes 12,
                        // while the like count comes as a number in evalContentNum.
                        dataItem.comment_count = it.evalContent.toString().toInt()
                        dataItem.praise_count = it.evalContentNum
                        meAdapter.setDataDif(pos, dataItem, 1)
                    }
                }
            }
        }
    }

    /**
     * type 0 marks the row liked and adds one like; any other type marks it unliked and subtracts
     * one. Out-of-range positions are ignored.
     */
    private fun setLikeNumStatus(pos: Int, type: Int = 0) {
        if (pos >= 0 && pos < meAdapter.data.size) {
            val dataItem = meAdapter.getItem(pos)
            if (type == 0) {
                dataItem.isPraise = true
                dataItem.praise_count++
            } else {
                dataItem.isPraise = false
                dataItem.praise_count--
            }
            // Updates the row with payload 1, while the commentChangeStatus observer passes 0 or
            // -2 for the same kind of change.
            meAdapter.setDataDif(pos, dataItem, 1)
        }
    }

    /**
     * The dialog callback gets a nullable reward; when present, its coin amount is sent as text
     * together with the reward itself to userId. The reply is handled by the almsCoin observer.
     */
    internal fun showRewardDialog() {
        XPopup.Builder(appContext).asCustom(CenterRewardDialog(requireActivity(), userHeader, userName) { rewardNum, c ->
            rewardNum?.let { mViewModel.almsCoinToUser(userId, it.reward.coinNum.toString(), it) }
        }
        ).show()
    }

    /**
     * On another user's page the coin info is fetched again after a reward; the success dialog
     * opens without an animation.
     */
    private fun showRewardSuc(suc: RewardBean) {
        if (!isSelf) {
            mViewModel.getCoinInfo()
        }
        XPopup.Builder(appContext).animationDuration(0).asCustom(CenterRewardSucDialog(requireActivity(), suc)
        ).show()
    }

    /**
     * Both the image and the video token must already be in appViewModel. If one is missing it is
     * requested, a toast is shown and nothing opens, so the user has to tap again. The image token
     * is checked first, so a single tap starts at most one request.
     */
    internal fun releaseDynamic() {
        if (appViewModel.tokenInfo == null) {
            getToken(TokenArea.APP_IMAGE)
            toast("获取数据中...")
            return
        }
        if (appViewModel.videoTokenInfo == null) {
            getToken(TokenArea.APP_VIDEO)
            toast("获取数据中...")
            return
        }

        Bundle().apply {
            putString(eventViewModel.INTENT_USER_ID, userId)
            startAct(AddDynamicActivity::class.java, this)
        }
    }

    /**
     * Media chosen in a picker are passed on as JSON, together with userId, to the post editor.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        if (result != null) {
            Bundle().apply {
                putString(eventViewModel.INTENT_CHANGE_VALUE, result.toJson())
                putString(eventViewModel.INTENT_USER_ID, userId)
                startAct(AddDynamicActivity::class.java, this)
            }
        }
    }


    /*****************启动区域***************/

    internal fun jumpHeader() {
        // Passes the page type and the avatar value to the image viewer.
        Bundle().apply {
            putInt(eventViewModel.INTENT_CHANGE_TYPE, type)
            putString(eventViewModel.INTENT_CHANGE_VALUE, userHeader)
            startAct(ShowImageActivity::class.java, this)
        }
    }

    /**
     * On the own tab (type 0) the more button posts an open-menu event on the shared event bus;
     * otherwise it opens the blacklist/report list.
     */
    internal fun checkClickMore() {
        if (type == 0) {
            eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_OPEN_MENU, "")
        } else {
            // Item 0 toggles the blacklist: when isBlacker is 1 it sends 1 (remove), otherwise 0
            // (add). Item 1 only shows a toast pointing the user to the report page.
            XPopup.Builder(appContext)
                .asCustom(BottomListDialog(requireActivity(), arrayListOf(if (isBlacker == 1) "移除黑名单" else "加入黑名单", "举报")) { pos, _ ->
                    if (pos == 0) {
                        if (isBlacker == 1) {
                            mViewModel.addOrRemoveUserBlack(1, object_id = userId)
                        } else {
                            mViewModel.addOrRemoveUserBlack(0, object_id = userId)
                        }
                    } else {
                        toast("请前往我的→反馈举报")
                    }
                }).show()
        }
    }

    /**
     * 猫柜
     */
    internal fun jumpToMyCat() {
        // With at least one cat the cat page for userId opens directly. With none, the owner gets
        // a choice dialog and visitors get a toast.
        if (catNum > 0) {
            jumpWishHose(userId)
        } else {
            if (isSelf) {
                XPopup.Builder(appContext)
                    .asCustom(CenterShowCatDetailDialog(requireActivity(), if (isBro) 1 else 0, broUserName) {
                        // Choice 0 creates a shared wish when a partner is linked, else a new cat;
                        // choice 1 links a partner; any other choice opens the help page.
                        when (it) {
                            0 -> {//创建猫咪心愿
                                if (isBro) {
                                    //创建双人心愿
                                    jumpRelatedPartner(CacheUtil.getUserId(), broUserId, broUserName)
                                } else {
                                    jumpCreateWish(CacheUtil.getUserId())
                                }
                            }
                            // Empty ids make jumpRelatedPartner fall back to the stored broUserId,
                            // then to the logged-in id.
                            1 -> {//关联搭子
                                jumpRelatedPartner(CacheUtil.getUserId(), "", "")
                            }
                            else -> {//猫柜介绍
                                jumpCatHelpAct()
                            }

                        }
                    }).show()
            } else {
                toast("ta好像还没有猫咪哦")
            }
        }

    }

    /**
     * 跳转猫咪详情页
     */
    fun jumpWishHose(userId: String) {
        // Opens the cat detail page for the given id, not necessarily the page's userId.
        Bundle().apply {
            putString(eventViewModel.INTENT_USER_ID, userId)
            startAct(WishOrCatDetailActivity::class.java, this)
        }
    }

    /**
     * 私聊: the private conversation with targetId.
     */
    fun jumpPersonChat(targetId: String, userId: String, chatHeader: String, chatName: String) {
        // Delegates to the jumpCat extension with targetId.
        jumpCat(targetId)
    }

    /**
     * 个人主页
     */
    fun jumpPersonInfo(userId: String) {
        jumpUserCenter(userId)
    }

    /**
     * 创建心愿: a user's cat house (the wishes' house) begins with the first cat added, so this opens
     * the add-cat page for the logged-in user (userId); wishes are made by others to that house.
     */
    fun jumpCreateWish(userId: String) {
        // Opens the add-cat page with no extras.
        startAct(AddOrChangeCatActivity::class.java)
    }

    /**
     * 关联搭子: the cat house kept with the partner (broUserId, else the partner loaded in
     * broUserId of this page), where the wishes are handled together; userId's own house while
     * there is no partner (partners are invited there).
     */
    fun jumpRelatedPartner(userId: String, broUserId: String, broUserName: String) {
        // Fallback chain for the page id: the argument, then the field, then userId. E.g. argument
        // "" and field "u2" opens u2's page; both empty opens userId's page.
        jumpWishHose(broUserId.ifEmpty { this.broUserId.ifEmpty { userId } })
    }

    /**
     * 猫柜介绍
     */
    fun jumpCatHelpAct() {
        jumpAboutHtml("猫柜介绍", "https://app.example/resource/cat_help.html")
    }

    /**
     * Sets visibility from type and isSelf: send buttons only for the owner, the back button only
     * for type 1, the small more button for type 0 or for a visit to someone else, and the
     * follow/chat bar only for a visit to someone else.
     */
    fun setWidgetVisible() {
        mDatabind.sendView.visibility = if (isSelf) View.VISIBLE else View.GONE
        mDatabind.ivBtnSmallMore.visibility = if (type == 0 || (type == 1 && !isSelf)) View.VISIBLE else View.GONE
        headerTop.findViewById<View>(R.id.sendView).visibility = if (isSelf) View.VISIBLE else View.GONE
        mDatabind.ivBtnBigMore.visibility = if (type == 0) View.VISIBLE else View.GONE
        mDatabind.ivBack.visibility = if (type == 1) View.VISIBLE else View.GONE
        // Made INVISIBLE rather than GONE for type 1, so it still takes up its space in the
        // layout.
        mDatabind.vvBackHint.visibility = if (type == 1) View.INVISIBLE else View.GONE
        mDatabind.layoutChange.visibility = if (type == 1 && !isSelf) View.VISIBLE else View.GONE
        mDatabind.ivBtnSmallMore.setImageResource(if (type == 0) R.drawable.ic_me_center_more_small else R.drawable.ic_menu_white)
        headerTop.findViewById<TextView>(R.id.tvMeCat).text = if (isSelf) "我的猫咪" else "ta的猫咪"
        headerTop.findViewById<TextView>(R.id.tvShop).text = if (isSelf) "兑换商城" else "打赏"
        headerTop.findViewById<ImageView>(R.id.ivShop).setImageResource(if (isSelf) R.drawable.ic_me_shop else R.drawable.ic_me_cat_reward)

        // The edit icon beside the signature shows only on the owner's page; null clears it on
        // other pages.
        val drawable = if (isSelf) ContextCompat.getDrawable(appContext, R.drawable.ic_change_black) else null
        mDatabind.layoutInfo.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

    }

    override fun layoutId(): Int = R.layout.fragment_me

    /**
     * Delay for the lazy load in milliseconds.
     */
    override fun lazyLoadTime(): Long = 100L


    /**
     * Removes the scroll listener added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.recyclerViewMe.removeOnScrollListener(meLis)
    }


    /**
     * Clicks from the nested media adapter are ignored; only post row children are handled, using
     * the row at position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is DynamicFileAdapter) {
            return
        }
        val item = meAdapter.getItem(position)
        when (view.id) {
            // Row or media tap opens the post detail with its position, post id and author id.
            R.id.layoutRoot, R.id.rootViewFile -> {
                Bundle().apply {
                    putInt(eventViewModel.INTENT_CHANGE_POSITION, position)
                    putString(eventViewModel.INTENT_ID, item.dynamic_id)
                    putString(eventViewModel.INTENT_USER_ID, item.user_id)
                    startAct(DynamicDetailActivity::class.java, this)
                }
            }
            // The comment sheet reports the new total, which overwrites comment_count for that
            // row.
            R.id.tvCommentNum -> {
                XPopup.Builder(appContext).isDestroyOnDismiss(true).enableDrag(false)
                    .asCustom(
                        BottomCommentDialog(requireActivity(), CommentTypeMap.DYNAMIC_COMMENT, CommentType.COMMENT, item.dynamic_id, position) { num, _ ->
                            val dataItem = meAdapter.getItem(position)
                            dataItem.comment_count = num
                            meAdapter.setDataDif(position, dataItem, 1)
                        }).show()
            }
            // Sends unlike or like based on the row's current isPraise; the row is updated only
            // when the commentChangeStatus reply arrives.
            R.id.tvLinkNum -> {
                if (item.isPraise) {
                    mViewModel.deleteCommentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                } else {
                    mViewModel.commentPraise(PraiseType.DYNAMIC, item.dynamic_id, position)
                }
            }
        }
    }

    /**
     * Hit test in screen coordinates against the view's measured size, edges included. E.g. a view
     * at (40, 300) sized 200×80 matches x 40..240 and y 300..380. A null view never matches.
     */
    private fun inRangeOfView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        if (x in left.toFloat()..right.toFloat()) {
            if (y <= bottom.toFloat() && y >= top.toFloat()) {
                return true
            }
        }
        return false
    }

    /**
     * Receives every motion event on the header top area and checks it against the inner blocks in
     * order, using raw screen coordinates. A hit returns true and consumes the event; touches on
     * the remark are consumed with no action, and a miss returns false so the event passes on.
     */
    var mToolbarOnTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        return@OnTouchListener if (inRangeOfView(mDatabind.layoutInfo.tvRemark, event.rawX, event.rawY)) {
            true
        } else if (inRangeOfView(mDatabind.layoutInfo.layoutFollow, event.rawX, event.rawY)) {
            // Each hit runs inside clickRepeatInterVal; follow opens list type 1 and fans opens
            // list type 2.
            clickRepeatInterVal {
                jumpFansOrFollow(1)
            }
            true
        } else if (inRangeOfView(mDatabind.layoutInfo.layoutFans, event.rawX, event.rawY)) {
            clickRepeatInterVal {
                jumpFansOrFollow(2)
            }
            true
        } else if (inRangeOfView(mDatabind.layoutInfo.layoutVisitor, event.rawX, event.rawY)) {
            clickRepeatInterVal {
                jumpVisitor()
            }
            true
        } else if (inRangeOfView(mDatabind.layoutInfo.headerLayout, event.rawX, event.rawY)) {
            clickRepeatInterVal {
                jumpHeader()
            }
            true
        } else {
            false
        }
    }


    /**
     * type selects the list shown, 1 for follow and 2 for fans, for this page's userId.
     */
    internal fun jumpFansOrFollow(type: Int) {
        Bundle().apply {
            putInt(eventViewModel.INTENT_CHANGE_TYPE, type)
            putString(eventViewModel.INTENT_USER_ID, userId)
            startAct(CollectOrFansListActivity::class.java, this)
        }
    }

    internal fun jumpVisitor() {
        Bundle().apply {
            putString(eventViewModel.INTENT_USER_ID, userId)
            startAct(VisitorListActivity::class.java, this)
        }
    }

    /**
     * Current scroll offset from getScrollYDistance; starts at 0.1 rather than 0.
     */
    var scrollHeight = 0.1f
    /**
     * Matched against the event pos in the remark-edit branch of createObserver.
     */
    var CHANGE_TYPE = 95599
    /**
     * Added to maxHeight to give the full fade distance.
     */
    var topMinHeight = ConvertUtils.dp2px(90f)
    /**
     * Turns the scroll offset into alphas, rounded to two decimals. E.g. maxHeight 495px and
     * topMinHeight 270px give a distance of 765; scrolling 153px gives alphaBg 0.20, so the
     * toolbar background shows at 0.20, the info block and big button at 0.6, and the send button
     * at 0.84.
     */
    internal fun setAlphaView() {
        val allDistance = maxHeight + topMinHeight
        val alphaBg = BigDecimal((scrollHeight / allDistance).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        logi("scroll:$scrollHeight  top:$topMinHeight   alphaBg:$alphaBg", "SamClick")

        // The big button and info block fade twice as fast as the toolbar appears, reaching 0 at
        // half the distance.
        val alphaBigBtn = 1 - alphaBg * 2
        val alphaHid = 1 - alphaBg * 0.8f
        headerTop.findViewById<View>(R.id.sendView).alpha = alphaHid
        mDatabind.ivBtnBigMore.alpha = alphaBigBtn
        mDatabind.layoutInfo.rootView.alpha = alphaBigBtn
        mDatabind.vvTop.alpha = alphaBg
        if (type == 0) {
            mDatabind.ivBtnSmallMore.alpha = alphaBg
        }

        // Past 270px of scroll the toolbar background is kept visible even if alphaBg rounds low;
        // at the start (0.1px) alphaBg rounds to 0.00 and it is hidden.
        val alphaGone = if (scrollHeight > 270f && alphaBg < 1) 1f else alphaBg
        if (alphaGone <= 0) {
            mDatabind.vvTop.invisible()
        } else {
            mDatabind.vvTop.visible()
        }
    }


    /**
     * While the header (position 0) is the first visible row, the offset is how far its top has
     * moved above the list, e.g. top -120 gives 120. Once it has scrolled off, the full fade
     * distance is returned, so the fade is complete.
     */
    fun getScrollYDistance(): Float {
        val layoutManager = mDatabind.recyclerViewMe.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position)!!
        val allH = if (position == 0) (firstVisiableChildView.height * position - firstVisiableChildView.top) else (maxHeight + topMinHeight)
        // A zero offset is returned as 0.1, which still rounds to alpha 0.
        return if (allH == 0) {
            0.1f
        } else allH.toFloat()
    }

    /**
     * recyclerView滚动监听
     */
    var meLis: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Recomputes the offset and reapplies the fades on every scroll step, in both directions.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollHeight = getScrollYDistance()
            setAlphaView()
        }
    }

}
