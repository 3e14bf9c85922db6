package com.zalbevex.myy.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.checkInstallAndDownloadApk
import com.zalbevex.myy.app.ext.getSysMsgSave
import com.zalbevex.myy.app.ext.getTotalNumSave
import com.zalbevex.myy.app.ext.installApk
import com.zalbevex.myy.app.ui.fragment.MessageFragment
import com.zalbevex.myy.app.ui.fragment.SquareFragment
import com.zalbevex.myy.app.ui.fragment.card.CardFragment
import com.zalbevex.myy.app.ui.fragment.me.MeNewFragment
import com.zalbevex.myy.app.ui.fragment.me.MeSettingFragment
import com.zalbevex.myy.app.ui.fragment.meet.CatMeetFragment
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AppVersion
import com.zalbevex.myy.databinding.ActivityMainBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.viewmodel.request.MainActModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.widget.dialog.CenterAppVersionDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.nineoldandroids.view.ViewHelper
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.isLt7day
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickRepeatInterVal
import com.cyleto.common.util.apk.InstallUtils
import com.cyleto.common.util.code.ActivityUtils
import com.cyleto.common.util.code.FragmentUtils
import io.rong.push.RongPushClient
import io.rong.pushperm.ResultCallback
import io.rong.pushperm.RongPushPremissionsCheckHelper
import io.rong.pushperm.perm.PermissionType
import java.util.Date
import kotlin.system.exitProcess

class MainActivity : BaseActivity<EmptyStatusViewModel, ActivityMainBinding>() {

    private val mImViewModel : ImViewModel by viewModels()
    private val mainViewModel: MainActModel by viewModels()
    private val settingViewModel: RequestSettingViewModel by viewModels()
    var time: Long = 0

    var unReadNum = 0
    var otherMsgUnReadNum = 0
    var clickPos: Int = 0
    var clickIndex: Int = 0
    var isOpen: Boolean = false
    var tmpSize: Float = 0f
    var sysMsgNum = 0
    var showUploadDialog: BasePopupView? = null

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        logi("main start jump", "SamJump")
        init()
        checkIsLogin()
        checkUpload()
        initBottomMsgTipUnReader()
        checkPermissions()
        logi("end start jump", "SamJump")
    }

    private fun checkPermissions() {
        if(CacheUtil.getKeyForValue("needUpdate") != "") {
            CacheUtil.setKeyForValue("needUpdate", "")
            RongPushClient.resolveHMSCoreUpdate(this)
        }

        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(this, object : ResultCallback{
            override fun onFailed(value: String, result: ResultCallback.FailedType) {
                if(value == PermissionType.PERM_NOTIFICATION.value){
                    val dialogContent = RongPushPremissionsCheckHelper.getManualSetDialogContent(this@MainActivity, PermissionType.PERM_NOTIFICATION)
                    if(CacheUtil.getKeyForValue("isSettingNfi") != "") {
                        return
                    }
                    val dg = XPopup.Builder(this@MainActivity).
                    dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                        "温馨提示", dialogContent, "稍后再说", "去设置", {
                            RongPushPremissionsCheckHelper.goToSetting(this@MainActivity, PermissionType.PERM_NOTIFICATION)
                            CacheUtil.setKeyForValue("isSettingNfi", "1")
                        }, {
                            CacheUtil.setKeyForValue("isSettingNfi", "1")
                        }, false
                    )
                    dg.show()
                }
                logi(value + " === onFailed", "SamPushTest")
            }

            override fun onAreadlyOpened(value: String) {
            }

            override fun onGoToSetting(value: String) {
            }

            override fun onBeforeShowDialog(value: String): Boolean {
                return true
            }
        })
    }

    private fun initBottomMsgTipUnReader() {
        mainViewModel.initImUnReadCount()
        mImViewModel.getOtherMsgCount()
    }

    private fun checkIsLogin() {
        if (CacheUtil.isLogin()) {
            val imToken = CacheUtil.getImToken()
            if (imToken != "") {
                IMManager.connectIM(imToken, callback = object : com.zalbevex.myy.comm.ResultCallback<String?> {
                    override fun onSuccess(result: String?) {
                        logi("$result =========", "SamTag")
                    }

                    override fun onFail(errorCode: Int) {

                    }

                })
            }
        }
    }

    private fun checkUpload() {
        val lastTime = CacheUtil.getUploadTime()
        if (Date().time.isLt7day(lastTime)) {
            settingViewModel.getAppVersion()
        }
    }

    private fun init() {
        initBottomNav()
        settingViewModel.getAllPraiseList()
        settingViewModel.getAllFollowList()
        setUpMenu()
        mDatabind.bottomBarLayout.postDelayed({
            initMain()
        }, 100)
    }

    private fun initBottomNav() {
        mDatabind.bottomBarLayout.setCurrentItem(clickPos)
        mDatabind.mainViewpager.setCurrentItem(clickPos, false)
        mDatabind.bottomBarLayout.setOnItemSelectedListener { bottomBarItem, previousPosition, currentPosition ->
            if(clickIndex == currentPosition) {
                if(currentPosition == 0) {
                    clickRepeatInterVal(1500) {
                        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CARD_REFRESH, "")
                    }
                }
            } else {
                if(clickIndex != 0 && currentPosition == 0) {
                    clickRepeatInterVal(1500) {
                        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CARD_REFRESH, "")
                    }
                }
                mDatabind.mainViewpager.setCurrentItem(currentPosition, false)
            }
            clickIndex = currentPosition
        }
    }

    private fun initMain() {
        mDatabind.mainViewpager.setUserInputEnabled(false)
        mDatabind.mainViewpager.offscreenPageLimit = 5
        mDatabind.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 5
            }

            override fun createFragment(position: Int): Fragment {
                return if(position == 0) {
                    CardFragment()
                } else if(position == 1) {
                    CatMeetFragment()
                } else if(position == 2) {
                    SquareFragment()
                }
                else if(position == 3) {
                    MessageFragment()
                }
                else if(position == 4) {
                    MeNewFragment()
                }
                else {
                    Fragment()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logi(javaClass.name + " onResume " + CacheUtil.isLogin(), "SamError")
        mImViewModel.getOtherMsgCount()
    }


    private fun setNum() {
        val allNum: Int = unReadNum + otherMsgUnReadNum
        if(allNum <= 0) {
            mDatabind.bottomBarLayout.setUnread(3, 0)
            if(sysMsgNum > 0) {
                mDatabind.bottomBarLayout.showNotify(3)
            } else {
                mDatabind.bottomBarLayout.hideNotify(3)
            }
        } else {
            mDatabind.bottomBarLayout.setUnread(3, allNum)
        }
    }

    private fun openMenu() {
        isOpen = true
        mDatabind.drawerLayout.openDrawer(Gravity.RIGHT)
        mDatabind.drawerLayout.setScrimColor(Color.TRANSPARENT)
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT)
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT)
    }

    private fun setUpMenu() {
        if (supportFragmentManager.findFragmentById(R.id.id_right_menu) == null)
            FragmentUtils.add(supportFragmentManager, MeSettingFragment(), R.id.id_right_menu)
        FragmentUtils.show(supportFragmentManager)
        mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
        mDatabind.drawerLayout.setDrawerListener(object: DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                setSlideViewAnim(slideOffset, (1 - slideOffset) * 0.2f + 0.8f, drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                mDatabind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
                isOpen = false
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    private fun setSlideViewAnim(slideOffset: Float, rightScale: Float, mMenu: View) {
        val bgView = mDatabind.shadowLayout
        ViewHelper.setTranslationX(bgView, -mMenu.measuredWidth * slideOffset)
        ViewHelper.setPivotX(bgView, bgView.measuredWidth.toFloat())
        ViewHelper.setPivotY(bgView, (bgView.measuredHeight / 2).toFloat())
        ViewHelper.setScaleX(bgView, rightScale)
        ViewHelper.setScaleY(bgView, rightScale)
        val bgView2 = mDatabind.bgView
        ViewHelper.setTranslationX(bgView2, -mMenu.measuredWidth * slideOffset)
        ViewHelper.setPivotX(bgView2, (bgView2.measuredWidth - dp2px(25)).toFloat())
        ViewHelper.setPivotY(bgView2, ((bgView2.measuredHeight + dp2px(50)) / 2).toFloat())
        ViewHelper.setScaleX(bgView2, rightScale)
        ViewHelper.setScaleY(bgView2, rightScale)
    }

    override fun createObserver() {
        super.createObserver()
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_OPEN_MENU) {
                openMenu()
            }
        }
        mainViewModel.unReadNum.observe(this) {
            unReadNum = it
            setNum()
        }
        mImViewModel.otherMsgNumStatus.observe(this) { resultStatus ->
            val msgsNum = resultStatus.data
            if(msgsNum != null) {
                otherMsgUnReadNum = getTotalNumSave(msgsNum)
                sysMsgNum = getSysMsgSave(msgsNum)
                setNum()
            }
            isLoading = true
        }
        settingViewModel.appVersion.observe(this) { resultState ->
            if(resultState.isSuccess) {
                val appVersion = resultState.data as? AppVersion
                if(appVersion != null) {
                    logi(appVersion.toJson(), "SamVersion")
                    if(8 < appVersion.version_code) {
                        if(appVersion.version_code - 8 >= appVersion.force_size) {
                            showUploadDialog(1, appVersion)
                        } else {
                            showUploadDialog(0, appVersion)
                        }
                    }
                }
            }
        }
    }

    private fun showUploadDialog(type: Int, versionItem: AppVersion) {
        if(showUploadDialog != null) {
            return
        }
        showUploadDialog = XPopup.Builder(appContext).isDestroyOnDismiss(true).
        dismissOnBackPressed(false).dismissOnTouchOutside(false).
        asCustom(CenterAppVersionDialog(this, type, versionItem, {
            if(it == 1) {
                CacheUtil.setUploadTime(0)
                checkInstallAndDownloadApk(versionItem.download_url, downloadCallBack)
            } else {
                CacheUtil.setUploadTime(Date().time)
            }
        })).show()
    }

    private var downloadCallBack: InstallUtils.DownloadCallBack = object : InstallUtils.DownloadCallBack {
        override fun onStart() {}
        override fun onComplete(path: String) {
            installApk(path)
        }

        override fun onLoading(total: Long, current: Long) {
            val progress = (current * 100 / total).toInt()
            if(showUploadDialog != null && showUploadDialog?.popupImplView != null) {
                showUploadDialog?.popupImplView?.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
            }
        }

        override fun onFail(e: Exception) {}

        override fun cancle() {}
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDatabind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDatabind.drawerLayout.closeDrawer(Gravity.RIGHT)
            } else {
                if ((System.currentTimeMillis() - time) <= 2000) {
                    ActivityUtils.finishAllActivities()
                    exitProcess(0)
                } else {
                    toast("再点击一次退出")
                    time = System.currentTimeMillis()
                }
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("clickPos", clickPos)
        outState.putBoolean("isOpen", isOpen)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        clickPos = savedInstanceState.getInt("clickPos")
        isOpen = savedInstanceState.getBoolean("isOpen")
        mDatabind.bottomBarLayout.setCurrentItem(clickPos)
        mDatabind.mainViewpager.setCurrentItem(clickPos, false)
        if(isOpen) {
            mDatabind.drawerLayout.post { openMenu() }
        } else {
            mDatabind.drawerLayout.closeDrawers()
        }
    }
}
