/*
 * Shows a user's profile, either the signed-in user's own or someone else's, with a collapsing
 * header, counters and a two-tab pager of that user's content. initView reads the user id and
 * isSelf from the arguments, then sets up visibility, clicks, the app bar listener and the pager.
 * lazyLoadData starts the detail request, and the observers in createObserver fill the header and
 * track follow, block and reward state. isSelf and type together decide which buttons appear and
 * what the shop and more buttons do, while isFirstLoad and isClick decide whether onResume fetches
 * the profile again.
 */
package com.zalbevex.myy.app.ui.fragment.me

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.catGangBindViewPager
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showMeetFilter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.CollectOrFansListActivity
import com.zalbevex.myy.app.ui.activity.ShowImageActivity
import com.zalbevex.myy.app.ui.activity.VisitorListActivity
import com.zalbevex.myy.app.ui.activity.card.CardListActivity
import com.zalbevex.myy.app.ui.activity.dynamic.AddDynamicActivity
import com.zalbevex.myy.app.ui.activity.goods.GoodsListActivity
import com.zalbevex.myy.app.ui.activity.meet.AddCatMeetActivity
import com.zalbevex.myy.app.ui.activity.setting.UserDetailActivity
import com.zalbevex.myy.app.ui.activity.wallet.RechargeActivity
import com.zalbevex.myy.app.ui.fragment.meet.ChildCatMeetFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.UserBean
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.FragmentMeNewBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCheckMeViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.zalbevex.myy.widget.dialog.reward.CenterRewardDialog
import com.zalbevex.myy.widget.dialog.reward.CenterRewardSucDialog
import com.zalbevex.myy.widget.dialog.reward.RewardBean
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.ext.view.visibleOrInvisible
import kotlin.math.abs

class MeNewFragment : BaseFragment<RequestUserViewModel, FragmentMeNewBinding>() {

    /**
     * Read from the arguments: 0 means the page sits on the home screen, which shows the big more
     * button and opens the app menu; 1 shows a back button and, for other users, the block and
     * report menu.
     */
    var type = 0
    /**
     * Falls back to the cached signed-in user id when the argument is missing or empty, so it is
     * never left as an empty string after initView.
     */
    var userId = ""
    var userHeader = ""
    var userName = ""
    /**
     * Stays 0 until checkBlackStatus or a block toggle reports otherwise; its value picks the
     * first menu label and is passed to addOrRemoveUserBlack.
     */
    var isBlacker = 0//拉黑对方
    /**
     * Sets which request the collect button sends; it changes only after a server response, never
     * when the button is tapped.
     */
    var isFollow = 0//关注对方
    var catNum = 0
    private var isSelf = true   //是自己 true
    /**
     * A second view model scoped to this fragment, used only for the checkShowMe call made when
     * viewing another user.
     */
    val checkMeViewModelEx: RequestCheckMeViewModel by viewModels()
    /**
     * Holds the last meet filter choice so the next showMeetFilter call gets it back, and is
     * passed whole to AddCatMeetActivity.
     */
    var selectBean = CatMeetFilterBean()
    /**
     * Set just before opening UserDetailActivity so that the following onResume skips one profile
     * reload.
     */
    var isClick = false
    /**
     * Loaded from the app assets when the fragment is constructed and applied to the three counter
     * labels in setWidgetVisible.
     */
    var typeFace: Typeface = Typeface.createFromAsset(appContext.assets, "impact.TTF")
    /**
     * Becomes false only after the first successful detail response, which lets onResume refresh
     * on later returns.
     */
    var isFirstLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)

        // getString's default applies only when the key is absent; an empty id passed explicitly
        // is caught on the next line.
        arguments?.let {
            type = it.getInt(eventViewModel.INTENT_CHANGE_TYPE, 0)
            userId = it.getString(eventViewModel.INTENT_USER_ID, CacheUtil.getUserId())
        }
        if (userId == "") userId = CacheUtil.getUserId()
        // isSelf must be settled before the calls below, because the visibility rules, click
        // handlers and pager arguments all read it.
        isSelf = userId == CacheUtil.getUserId()
        setWidgetVisible()
        initClick()
        mDatabind.appBarLayout.addOnOffsetChangedListener(offsetChangeListener)
        initFragment()
        // Image and video tokens are requested up front so releaseDynamic usually finds both
        // ready.
        getToken(TokenArea.APP_IMAGE)
        getToken(TokenArea.APP_VIDEO)
    }

    fun initFragment() {

        // The two titles must match the page count of ViewPagerAdapter, which always returns 2;
        // the empty lambda adds no extra tab click handling.
        mDatabind.magicIndicatorGang.catGangBindViewPager(
            mDatabind.viewpager,
            arrayListOf("动态", "猫遇")
        ) {

        }
        mDatabind.viewpager.adapter =
            ViewPagerAdapter(
                childFragmentManager,
                userId,
                isSelf
            )
    }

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

        mDatabind.sendViewHide.clickNoRepeat {
            releaseDynamic()
        }

        // Only the owner can open the detail editor; for other users this tap does nothing.
        mDatabind.layoutInfo.tvRemark.clickNoRepeat {
            if (isSelf) {
                isClick = true
                startAct(UserDetailActivity::class.java)
            }
        }
        mDatabind.layoutInfo.layoutFollow.clickNoRepeat {
            // The argument is passed to CollectOrFansListActivity as INTENT_CHANGE_TYPE: 0 for the
            // follow list, 1 for the fans list.
            jumpFansOrFollow(0)
        }
        mDatabind.layoutInfo.layoutFans.clickNoRepeat {
            jumpFansOrFollow(1)
        }
        mDatabind.layoutInfo.layoutVisitor.clickNoRepeat {
            jumpVisitor()
        }
        // The same tile opens the exchange shop for the owner and the reward dialog for anyone
        // else, matching the labels set in setWidgetVisible.
        mDatabind.layoutInfo.layoutMeShop.clickNoRepeat {//我的商城或者打赏
            if (isSelf) startAct(GoodsListActivity::class.java)
            else showRewardDialog()
        }

        mDatabind.layoutInfo.layoutMeCat.clickNoRepeat {//我的猫
            val bundle = Bundle()
            bundle.putString(eventViewModel.INTENT_USER_ID, userId)
            startAct(CardListActivity::class.java, bundle)
        }


        // The icon is not changed here; changeFollowStatus runs only when changeUpdateStatus
        // reports "follow" or "deleteFollow".
        mDatabind.ivBtnCollect.clickNoRepeat {
            if (isFollow == 0) mViewModel.follow(userId, FollowKindType.USER)
            else mViewModel.followDelete(userId, FollowKindType.USER)
        }

        mDatabind.ivBtnSendChat.clickNoRepeat {
            jumpCat(userId)
        }

        mDatabind.layoutInfo.headerLayout.clickNoRepeat {
            jumpHeader()
        }
        mDatabind.headerLayoutSmall.clickNoRepeat {
            jumpHeader()
        }
    }

    private fun jumpHeader() {
        val bundle = Bundle()
        // Forwards this page's type together with the current avatar, which stays empty until
        // setData has run.
        bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, type)
        bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, userHeader)
        startAct(ShowImageActivity::class.java, bundle)
    }

    private fun showRewardDialog() {
        XPopup.Builder(appContext)
            .asCustom(CenterRewardDialog(requireActivity(), userHeader, userName) { bean, int ->
                if (int == 0) {
                    if (bean != null) mViewModel.almsCoinToUser(
                        userId,
                        bean.reward.coinNum.toString(),
                        bean
                    )
                } else startAct(RechargeActivity::class.java)
            }).show()
    }

    /**
     * Both tokens must be present before the publish menu appears; the image token is checked
     * first, and only one missing token is requested per tap, so the user taps again once the data
     * has arrived.
     */
    private fun releaseDynamic() {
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
        showDialog()
    }

    private fun showDialog() {
        val list = arrayListOf("发布动态", "发布猫遇")
        XPopup.Builder(appContext).asCustom(BottomListDialog(requireActivity(), list) { p, _ ->
            when (p) {
                0 -> {//发布动态
                    val bundle = Bundle()
                    bundle.putString(eventViewModel.INTENT_USER_ID, userId)
                    startAct(AddDynamicActivity::class.java, bundle)

                }
                1 -> {//发布猫遇
                    // Opening the meet editor needs index 0 and a non-null travel_tags; any other
                    // result only stores the filter choice.
                    showMeetFilter(0, selectBean) { index, bean ->
                        selectBean = bean
                        if (index == 0 && selectBean.travel_tags != null) jumpAddCatMeet()
                    }
                }
            }


        }).show()
    }


    private fun jumpAddCatMeet() {
        val bundle = Bundle()
        bundle.putSerializable(eventViewModel.INTENT_CHANGE_VALUE, selectBean)
        startAct(AddCatMeetActivity::class.java, bundle)
    }


    private fun checkClickMore() {
        // For type 1 the first menu entry toggles the block state; its label and the state sent to
        // addOrRemoveUserBlack both come from isBlacker.
        if (type == 0) {//如果是在首页则弹出菜单
            eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_OPEN_MENU, "")
        } else {
            val menus = arrayListOf(if (isBlacker == 1) "移除黑名单" else "加入黑名单", "举报")
            XPopup.Builder(appContext).asCustom(BottomListDialog(requireActivity(), menus) { p, _ ->
                when (p) {
                    0 -> {//拉黑
                        mViewModel.addOrRemoveUserBlack(isBlacker, userId)
                    }
                    1 -> {//举报
                        report(ReportType.USER.name, userId)
                    }
                }
            }).show()
        }
    }


    private fun jumpVisitor() {
        val bundle = Bundle()
        bundle.putString(eventViewModel.INTENT_USER_ID, userId)
        startAct(VisitorListActivity::class.java, bundle)
    }

    /**
     * The parameter shadows the type field, so the value sent is the list kind chosen by the
     * caller, not the page type.
     */
    private fun jumpFansOrFollow(type: Int) {
        val bundle = Bundle()
        bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, type)
        bundle.putString(eventViewModel.INTENT_USER_ID, userId)
        startAct(CollectOrFansListActivity::class.java, bundle)
    }


    /**
     * Matched against the event's pos in the evenEval observer, so only multi-edit events carrying
     * this value update the remark text.
     */
    var CHANGE_TYPE = 95599

    override fun onResume() {
        super.onResume()
        logi(javaClass.name + " onResume " + CacheUtil.isLogin(), "SamError")
        // Worked case: first resume has isFirstLoad true, so it only clears isClick; after a
        // successful load, returning from UserDetailActivity (isClick true) skips the reload once
        // and clears the flag, and later resumes reload.
        if (!isFirstLoad && !isClick) getUserDetail()
        else isClick = false
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Posting to the root view delays the loading state and request until the view has been
        // laid out.
        mDatabind.root.post {
            loadSirLoading()
            getUserDetail()
        }

        // The visit record and checkShowMe are sent only when viewing another user's profile.
        if (!isSelf) {
            mViewModel.visitReg(userId)
            checkMeViewModelEx.checkShowMe(userId)
        }
    }

    private fun getUserDetail() {
        mViewModel.getUserDetail(userId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.almsCoin.observe(this, {
            if (it.isSuccess) {
                if (it.obj != null) showRewardSuc(it.obj as RewardBean)
            } else toast(it.errorMsg.toString())
        })

        // On success the page is shown and the follow, block or coin queries start before setData;
        // if data is null the observer returns after those queries.
        mViewModel.userDetailBean.observe(this, {
            if (it.isSuccess) {
                loadSirSuc()
                isFirstLoad = false
                mDatabind.coordinatorLayout.visible()
                getData()
                setData(it.data ?: return@observe)
            } else {
                // A failed load on another user's page shows a dialog that back and outside taps
                // cannot dismiss, and confirming it closes the activity; on the owner's page
                // nothing happens here.
                if (!isSelf)
                    XPopup.Builder(appContext)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            CenterDialogBtnTip(
                                requireActivity(),
                                it.errorMsg.toString()
                            ) { requireActivity().finish() }
                        ).show()
            }
        })

        mViewModel.addOrRemoveBlackList.observe(this, {
            if (it.isSuccess) {
                // customExc 0 maps to blocked (1) and any other value to unblocked (0).
                isBlacker = if (it.customExc == 0) 1 else 0
            } else toast(it.errorMsg.toString())
        })

        mViewModel.changeUpdateStatus.observe(this, {
            if (it.isSuccess) {
                when (it.customExcStr) {
                    "follow" -> {
                        isFollow = 1  //0 未关注，1已关注
                        changeFollowStatus()
                    }
                    "deleteFollow" -> {
                        isFollow = 0
                        changeFollowStatus()
                    }
                }
            } else toast(it.errorMsg.toString())
        })
        mViewModel.checkBlackStatus.observe(this, {
            if (it.isSuccess) {
                (it.data as Map<*, *>?)?.apply {
                    // The map value is turned into a string and parsed as an integer; a null map
                    // skips the update.
                    isBlacker = Integer.parseInt(get("is_blacker").toString())
                }
            }
        })
        mViewModel.checkFollowStatus.observe(this, {
            if (it.isSuccess) {
                (it.data as Map<*, *>?)?.apply {
                    isFollow = Integer.parseInt(get("is_follower").toString())
                    changeFollowStatus()
                }
            }
        })

        mViewModel.changeUserInfoRes.observe(this, {
            if (it.isSuccess) toast("修改成功") else toast(it.errorMsg.toString())
        })

        eventViewModel.evenEval.observe(this, {
            // Only this event type with pos equal to CHANGE_TYPE updates the remark text, without
            // a fresh detail request.
            if (it.evalStr == eventViewModel.EVENT_CHANGE_MUTIL_EDIT && it.pos == CHANGE_TYPE) {
                val s = it.evalContent.toString()
                mDatabind.layoutInfo.tvRemark.text = s
            }
        })
    }

    /**
     * Runs after each successful detail load, so follow and block state, or the owner's coin info,
     * is fetched again with every refresh.
     */
    private fun getData() {
        if (!isSelf) {
            mViewModel.checkFollowById(userId)
            mViewModel.checkBlackById(userId)
        } else {
            mViewModel.getCoinInfo()
        }
    }

    /**
     * isFollow 0 shows the unfollowed icon; any other value shows the followed one.
     */
    fun changeFollowStatus() {
        mDatabind.ivBtnCollect.setImageResource(
            if (isFollow == 0) R.drawable.ic_me_like_btn else R.drawable.ic_me_like_ed_btn
        )
    }

    private fun setData(userBean: UserBean) {
        // A null user_info leaves the header, the name and the avatar fields unchanged; counters
        // below are still written.
        userBean.user_info?.apply {
            userHeader = avatar
            userName = nickname
            mDatabind.tvUserNameSmall.text = nickname
            mDatabind.niceIvHeaderSmall.showImage(avatar.toString())
            mDatabind.layoutInfo.niceIvHeader.showImage(avatar.toString())
            mDatabind.layoutInfo.tvUserName.text = nickname
            mDatabind.layoutInfo.tvAge.text = birth
            mDatabind.layoutInfo.tvRemark.text = signature
            mDatabind.layoutInfo.ivSex.setImageResource(
                if (gender == "male") R.drawable.ic_sex_man_small else R.drawable.ic_sex_woman_small
            )
        }
        catNum = userBean.cats_count
        mDatabind.layoutInfo.tvCollectNum.text = userBean.follow_count
        mDatabind.layoutInfo.tvFansNum.text = userBean.fans_count
        mDatabind.layoutInfo.tvVisitorNum.text = userBean.visit_count
        // The city label changes only when an address is present; otherwise it keeps its previous
        // text.
        userBean.address?.apply {
            mDatabind.layoutInfo.tvCity.text = city_format
        }
    }

    private fun showRewardSuc(suc: RewardBean) {
        // Coin info is refreshed after a reward so the sender's balance is current; this path is
        // reached only from another user's page.
        if (!isSelf) mViewModel.getCoinInfo()
        XPopup.Builder(appContext).animationDuration(0)
            .asCustom(CenterRewardSucDialog(requireActivity(), suc)).show()
    }

    /**
     * 返回用于展示网络请求错误界面的根布局
     */
    override fun getLoadSirRootView(): View {
        return mDatabind.rootView
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        // The retry action on the error view reloads only the user detail; the follow and block
        // checks follow from its success observer.
        getUserDetail()
    }

    fun setWidgetVisible() {
        // The visitor counter and both publish buttons exist only on the owner's page.
        mDatabind.layoutInfo.layoutVisitor.visibleOrGone(isSelf)
        mDatabind.layoutInfo.tvCollectNum.typeface = typeFace
        mDatabind.layoutInfo.tvFansNum.typeface = typeFace
        mDatabind.layoutInfo.tvVisitorNum.typeface = typeFace
        mDatabind.sendView.visibleOrGone(isSelf)
        mDatabind.sendViewHide.visibleOrGone(isSelf)

        // && binds tighter than ||, so the small more button shows when type is 0, or when type is
        // 1 on another user's page; otherwise it is invisible but still keeps its space.
        mDatabind.ivBtnSmallMore.visibleOrInvisible(type == 0 || type == 1 && !isSelf)
        mDatabind.ivBtnBigMore.visibility = if (type == 0) View.VISIBLE else View.GONE
        mDatabind.ivBack.visibility = if (type == 1) View.VISIBLE else View.GONE
        mDatabind.layoutChange.visibility = if (type == 1 && !isSelf) View.VISIBLE else View.GONE
        mDatabind.ivBtnSmallMore.setImageResource(
            if (type == 0) R.drawable.ic_me_center_more_small else R.drawable.ic_menu_white
        )
        mDatabind.layoutInfo.tvMeCat.text = if (isSelf) "首页卡片" else "Ta的卡片"

        mDatabind.layoutInfo.tvShop.text = if (isSelf) "兑换商城" else "打赏"
        mDatabind.layoutInfo.ivShop.setImageResource(
            if (isSelf) R.drawable.ic_me_shop else R.drawable.ic_me_cat_reward
        )

        // The owner gets a trailing edit icon on the remark; passing null removes any icon for
        // other users.
        var drawable = if (isSelf) {
            ContextCompat.getDrawable(appContext, R.drawable.ic_change_black)
        } else null

        mDatabind.layoutInfo.tvRemark.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
        )

    }

    var offsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val alpha = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange

        mDatabind.vvTop.visibleOrInvisible(alpha > 0)
        mDatabind.vvTop.alpha = alpha
        // The floating publish button hides once the header has collapsed past halfway, for the
        // owner only.
        if (isSelf) mDatabind.sendViewHide.visibleOrInvisible(alpha <= 0.5)
        mDatabind.ivBtnSmallMore.alpha = alpha
        logi("$alpha", "SamTag")
    }


    /**
     * Page 0 receives the user id plus isSelf as a Boolean under INTENT_CHANGE_TYPE. Page 1
     * receives the user id and INTENT_CHANGE_VALUE = 1 (that user's meets). getCount must stay
     * equal to the two titles at 93.
     */
    class ViewPagerAdapter(fm: FragmentManager, var userId: String, var isSelf: Boolean) :
        FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is already held,
         * so later changes to userId or isSelf do not reach existing pages; any position other
         * than 0 gets the meet list.
         */
        override fun getItem(position: Int): Fragment {

            return if (position == 0) {
                val bundle = Bundle()
                val fragment = MeNewSquareFragment()
                bundle.putString(eventViewModel.INTENT_USER_ID, userId)
                bundle.putBoolean(eventViewModel.INTENT_CHANGE_TYPE, isSelf)
                fragment.arguments = bundle
                fragment
            } else {
                val bundle = Bundle()
                val fragment = ChildCatMeetFragment()
                bundle.putString(eventViewModel.INTENT_USER_ID, userId)
                bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, 1)
                fragment.arguments = bundle
                fragment
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener added in initView so it no longer fires into this fragment after
        // destruction.
        mDatabind.appBarLayout.removeOnOffsetChangedListener(offsetChangeListener)
    }

    override fun layoutId(): Int = R.layout.fragment_me_new

    override fun isLoadSir(): Boolean = true
}
