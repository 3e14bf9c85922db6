/*
 * Shows one cat gang's detail page: a header with avatar, name, description, fan count and a
 * follow button, above a two-page pager with the gang's posts and its members. The gang id comes
 * in through the intent. getData asks RequestCatGangViewModel for the detail and the apply list,
 * and the detail observer works out the viewer's role (showUserTag). That role sets the tab
 * titles, which header buttons show, and what tvFilterGang does. Follow state is loaded separately
 * through RequestUserViewModel. The first successful detail builds the pager and the click
 * listeners once through setWidgetInit; later refresh events from eventViewModel rerun only
 * setData.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ext.showImageRoundedBlurTrans
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.CollectOrFansListActivity
import com.zalbevex.myy.app.ui.activity.dynamic.AddDynamicActivity
import com.zalbevex.myy.app.ui.fragment.gang.CatGangDetailPersonFragment
import com.zalbevex.myy.app.ui.fragment.gang.CatGangSquareFragment
import com.zalbevex.myy.data.model.bean.CatGangDetailInfo
import com.zalbevex.myy.data.model.enums.FollowKindType
import com.zalbevex.myy.databinding.ActivityCatGangDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.CatGangLinePagerIndicator
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CatGangDetailActivity : BaseActivity<RequestCatGangViewModel, ActivityCatGangDetailBinding>() {

    var isLoad = false
    /**
     * True when the apply list holds at least one entry with status 0; it feeds the dot on the
     * members page.
     */
    var itemStatus = false
    /**
     * Viewer role taken from the detail: 0 when is_manage is 1, otherwise 1 when member_info is 1,
     * otherwise 2.
     */
    var showUserTag = 0
    /**
     * Starts as the intent id, then is replaced by the server's cat_group_id on each successful
     * detail load.
     */
    var catGangId = ""
    var catGangOwnerId = ""
    var catGangDetailBean: CatGangDetailInfo? = null

    /**
     * 0 means not following; any other value is shown as followed.
     */
    var isFollow = 0
    /**
     * Current pager position, kept so setData can restore the page and setTabOrBtn can pick the
     * button for that page.
     */
    var index = 0
    var titleList = arrayListOf<String>()
    val requestUserViewModel: RequestUserViewModel by viewModels()
    /**
     * True means the next detail response does the full setup in setWidgetInit; a refresh event
     * sets it false so only setData runs once.
     */
    var isAllRef = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolBar)
        getStatusBarConstraintLayout(mDatabind.toolBarTep)
        intent.extras?.run {
            // getString with a default gives "" when the extra is missing, and requests then go
            // out with an empty id.
            catGangId = getString(eventViewModel.INTENT_ID, "")
        }
        // Posting to the toolbar puts off the loading state and first request until the view is
        // attached.
        mDatabind.toolBar.post {
            loadSirLoading()
            getData()
        }
        mDatabind.ivBack.clickNoRepeat {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the apply list on each resume, so the dot catches applications handled in
        // CatGangPersonApplyActivity; on first start it runs alongside the call in getData.
        mViewModel.getApplyCatGang(true, catGangId)
    }

    override fun getLoadSirRootView(): View {
        return mDatabind.rootView
    }

    override fun loadSirClickGetData() {
        // Retry from the failure state repeats both requests.
        super.loadSirClickGetData()
        getData()
    }

    private fun getData() {
        mViewModel.getCatGangDetail(catGangId)
        mViewModel.getApplyCatGang(true, catGangId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            joinOrQuickCatGangStatus.observe(this@CatGangDetailActivity, {
                if (it.isSuccess) {
                    // customExc 0 marks a join request, which only sends an application; any other
                    // value marks a quit, after which the page closes.
                    if (it.customExc == 0) {
                        toast("您已提交申请,结果将通过系统消息发送")
                    } else {
                        toast("您已退出猫帮")
                        finish()
                    }
                } else {
                    toast("${it.errorMsg}")
                }
            })
            catGangApplyList.observe(this@CatGangDetailActivity, {
                // Example: statuses [1, 0] give true, [1, 2] give false, and an empty list gives
                // false.
                itemStatus = it.listData.filter { bean -> bean.status == 0 }.isNotEmpty()
                setNumStatus(itemStatus)
            })
            catGangDetail.observe(this@CatGangDetailActivity, {
                if (it.isSuccess) {
                    catGangDetailBean = it.data
                    catGangDetailBean?.run {
                        catGangId = cat_group_id
                        // Example: is_manage 1 gives 0 whatever member_info is; is_manage 0 with
                        // member_info 1 gives 1; is_manage 0 with member_info 0 gives 2.
                        showUserTag = if (is_manage == 1) 0 else if (is_manage != 1 && member_info == 1) 1 else 2
                        titleList = if (showUserTag == 0) {
                            arrayListOf("本帮动态", "成员管理")
                        } else if (showUserTag == 1) {
                            arrayListOf("本帮动态", "本帮成员")
                        } else {
                            arrayListOf("动态", "成员")
                        }
                        // Follow state is asked for on every successful detail, using the id the
                        // server just returned.
                        requestUserViewModel.checkFollowById(catGangId,FollowKindType.CAT_GROUP)
                        // After a refresh event only the header and tabs are redrawn; the adapter
                        // and listeners from the first load stay in place.
                        if (!isAllRef){
                            setData()
                            isAllRef = true
                        }else{
                            setWidgetInit()
                        }
                    }
                } else {
                    // The failure state's retry leads back to loadSirClickGetData.
                    loadSirFail("数据加载失败,点击重试")
                }
            })

            requestUserViewModel.apply {
                checkFollowStatus.observe(this@CatGangDetailActivity, Observer { resultState ->
                    if (resultState.isSuccess){
                        resultState.data?.run {
                            // Reads the is_follower value as text and parses it as an Int, so "1"
                            // gives 1; text that is not an integer throws NumberFormatException.
                            isFollow = get("is_follower").toString().toInt()
                            changeFollowStatus()
                        }
                    }
                })
                changeUpdateStatus.observe(this@CatGangDetailActivity, Observer { resultState ->
                    if (resultState.isSuccess){
                        // customExcStr tells which request finished, so the local state flips
                        // without asking the server again.
                        if (resultState.customExcStr == "follow"){//关注
                            isFollow = 1
                            changeFollowStatus()
                        }else if(resultState.customExcStr == "deleteFollow"){//取关
                            isFollow = 0
                            changeFollowStatus()
                        }
                    } else {
                        //请求失败
                        toast("${resultState.errorMsg}")
                    }
                })
            }
        }
        eventViewModel.evenEval.observe(this, Observer {
            if (it.evalStr == eventViewModel.EVENT_CAT_GANG_DETAIL_REFRESH) {
                // Clearing isAllRef before getData makes the coming detail response take the
                // setData path.
                isAllRef = false
                getData()
            }
        })
    }

    fun changeFollowStatus(){
        // Not following shows the translucent white background, white text and the follow label;
        // following shows a transparent background with grey text.
        mDatabind.tvFollow.background = ContextCompat.getDrawable(appContext, if (isFollow==0) R.drawable.shape_bg_white_r_12_tran_25 else R.color.transparentColor)
        mDatabind.tvFollow.setTextColor(ContextCompat.getColor(appContext, if (isFollow==0) R.color.colorWhite else R.color.colorCCC))
        mDatabind.tvFollow.text = if (isFollow==0) "关注" else "已关注"
    }


    private fun initWidget() {

        // Sends the whole detail bean as JSON to AddCatGangActivity for editing; only managers see
        // this button.
        mDatabind.tvChange.clickNoRepeat {
            startAct(this, AddCatGangActivity::class.java, Bundle().apply {
                putString(eventViewModel.INTENT_CHANGE_VALUE, catGangDetailBean.toJson())
            })
        }

        mDatabind.tvFollow.clickNoRepeat {
            if (isFollow == 0){
                requestUserViewModel.follow(catGangId,FollowKindType.CAT_GROUP)
            }else{
                requestUserViewModel.followDelete(catGangId,FollowKindType.CAT_GROUP)
            }
        }

        // Type 2 opens the fans list, with the gang id passed under the user-id key.
        mDatabind.tvFansNum.clickNoRepeat {
            startAct(this, CollectOrFansListActivity::class.java, Bundle().apply {
                putInt(eventViewModel.INTENT_CHANGE_TYPE, 2)
                putString(eventViewModel.INTENT_USER_ID, catGangId)
            })
        }

        mDatabind.tvFilterGang.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString(eventViewModel.INTENT_ID, catGangId)
            // On the posts page the button always opens AddDynamicActivity; on the members page
            // its action depends on showUserTag.
            if (mDatabind.viewPagerFragmentGang.currentItem == 0) {
                startAct(this, AddDynamicActivity::class.java, bundle)
            } else {
                when (showUserTag) {
                    0 -> {
                        startAct(this, CatGangPersonApplyActivity::class.java, bundle)
                        // Runs right after the apply screen is launched, before any result, so the
                        // dot keeps its current state until the onResume reload.
                        setNumStatus(itemStatus)
                    }
                    1 -> showOutCatGang(0)//退出猫帮
                    2 -> showOutCatGang(1)//加入
                }
            }
        }
    }


    /**
     * Called from every setData, so the navigator is rebuilt and picks up a changed titleList
     * after a refresh.
     */
    private fun initMagicInd() {
        mDatabind.magicIndicatorGang.apply {
            navigator = CommonNavigator(appContext).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // Reads the titleList property on each call, so a list replaced in the
                        // detail observer is seen here.
                        return titleList.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return ColorTransitionPagerTitleView(appContext).apply {
                            text = titleList[index]
                            textSize = 14f
                            normalColor = Color.parseColor("#cccccc")
                            selectedColor = Color.parseColor("#333333")
                            setPadding(this.dp2px(12), 0, this.dp2px(12), 0)
                            setOnClickListener {
                                // Tapping a title moves the pager, and pageChangeListener then
                                // updates the indicator and button.
                                mDatabind.viewPagerFragmentGang.currentItem = index
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return CatGangLinePagerIndicator(context).apply {
                            mode = 1
                            lineHeight = this@CatGangDetailActivity.dp2px(9)
                            roundRadius = this@CatGangDetailActivity.dp2px(5)
                            yOffset = 10f
                        }
                    }
                }
            }
        }
    }

    private fun setTabOrBtn() {
        // Page 0 always shows the add-post icon; page 1 shows the apply-list, quit or join icon
        // for roles 0, 1 and 2.
        val bgDrawable = if (index == 0) {
            ContextCompat.getDrawable(appContext, R.drawable.ic_cat_gang_add_dy)
        } else {
            when (showUserTag) {
                0 -> ContextCompat.getDrawable(appContext, R.drawable.ic_cat_gang_apply_user)
                1 -> ContextCompat.getDrawable(appContext, R.drawable.ic_cat_gang_out)
                else -> ContextCompat.getDrawable(appContext, R.drawable.ic_cat_gang_add_in)
            }
        }
        val content = if (index == 0) {
            "发布动态"
        } else {
            when (showUserTag) {
                0 -> "申请管理"
                1 -> "退出猫帮"
                else -> "申请加入 "
            }
        }
        // A non-member cannot post, so on page 0 role 2 hides the button; on page 1 it always
        // shows with the join, quit or manage action.
        if (index == 0 && showUserTag == 2) mDatabind.tvFilterGang.gone()
        if (index != 0) mDatabind.tvFilterGang.visible()
        mDatabind.tvFilterGang.setCompoundDrawablesWithIntrinsicBounds(bgDrawable, null, null, null)
        mDatabind.tvFilterGang.text = content
        setNumStatus(itemStatus)
    }

    private fun setNumStatus(isShow: Boolean = false) {
        // The dot shows only on the members page, only for managers, and only while an application
        // is pending.
        mDatabind.ivStatus.visibleOrGone(index == 1 && showUserTag == 0 && isShow)
    }

    /**
     * 0-退出 1-加入
     */
    private fun showOutCatGang(type: Int) {
        // Type 0 asks to confirm quitting; type 1 asks to confirm joining and names the gang by
        // its nickname.
        val tips = if (type == 0) "确认退出猫帮吗?\n退出后不能在猫帮发布动态" else "确认加入\"${catGangDetailBean?.nickname}\""
        val btnText = if (type == 0) "确认退出" else "提交申请"
        XPopup.Builder(appContext)
            .asCustom(CenterDialogBtnTip(this, tips, "取消", btnText, isShowCancel = true) {
                // The request is sent only when the confirm button is pressed; the result comes
                // back through joinOrQuickCatGangStatus.
                if (type == 0) outCatGang() else applyCatGang()
            }).show()
    }

    private fun outCatGang() {
        mViewModel.quitCatGang(catGangId)
    }

    private fun applyCatGang() {
        mViewModel.joinCatGang(catGangId)
    }

    private fun setWidgetInit() {
        // Does nothing until a detail has loaded, so the loading state stays up.
        catGangDetailBean?.let {
            setData()
            initWidget()
            mDatabind.viewPagerFragmentGang.run {
                // The adapter keeps the role and id it is built with; the refresh path does not
                // rebuild it, so the fragments keep the first load's role.
                adapter = ViewPagerAdapter(supportFragmentManager, showUserTag, catGangId, catGangOwnerId)
                isEnabled = false
                // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild
                // either fragment.
                offscreenPageLimit = 2
                addOnPageChangeListener(pageChangeListener)
            }
            loadSirSuc()
        }
    }

    private fun setData() {
        catGangDetailBean?.let {
            initMagicInd()
            // Restores the page that was showing before a refresh; on first load index is 0.
            mDatabind.viewPagerFragmentGang.currentItem = index
            mDatabind.tvFollow.visibleOrGone(showUserTag != 0)
            mDatabind.tvFilterGang.visibleOrGone(showUserTag != 2)
            mDatabind.tvChange.visibleOrGone(showUserTag == 0)
            mDatabind.ivHeader.showImageRounded(it.avatar, dp2px(6))
            mDatabind.ivBlu.showImageRoundedBlurTrans(it.avatar)
            mDatabind.tvName.text = it.nickname
            mDatabind.tvDesc.text = it.desc
            mDatabind.tvFansNum.text = "粉丝: ${it.fans_count}"
            // The rebuilt navigator starts with no selection, so the current page is marked on it
            // directly.
            mDatabind.magicIndicatorGang.navigator.onPageSelected(index)
        }
    }

    /**
     * Feeds pager scrolling to the indicator and, on selection, stores the page and redraws the
     * action button.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            mDatabind.magicIndicatorGang.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mDatabind.magicIndicatorGang.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            mDatabind.magicIndicatorGang.onPageSelected(position)
            index = position
            setTabOrBtn()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so the pager stops calling back into this activity after it is
        // destroyed.
        mDatabind.viewPagerFragmentGang.removeOnPageChangeListener(pageChangeListener)
    }


    /**
     * Two pages: 0 is CatGangSquareFragment for the gang's posts, 1 is
     * CatGangDetailPersonFragment, which also gets the role and owner id.
     */
    class ViewPagerAdapter(fm: FragmentManager, var showUserTag: Int, var catGangId: String, var catGangOwnerId: String) :
        FragmentPagerAdapter(fm) {

        override fun getCount() = 2

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CatGangSquareFragment().apply {
                    val bundle = Bundle()
                    bundle.putString(eventViewModel.INTENT_ID, this@ViewPagerAdapter.catGangId)
                    arguments = bundle
                }
                1 -> CatGangDetailPersonFragment().apply {
                    val bundle = Bundle()
                    // The members fragment gets the role under INTENT_CHANGE_VALUE and can change
                    // its behaviour by it.
                    bundle.putInt(eventViewModel.INTENT_CHANGE_VALUE, this@ViewPagerAdapter.showUserTag)
                    bundle.putString(eventViewModel.INTENT_ID, this@ViewPagerAdapter.catGangId)
                    bundle.putString(eventViewModel.INTENT_USER_ID, catGangOwnerId)
                    arguments = bundle
                }
                else -> Fragment()
            }
        }
    }


    override fun layoutId(): Int = R.layout.activity_cat_gang_detail

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }


    override fun isLoadSir(): Boolean {
        return true
    }

}
