/*
 * Sets up the application process and coordinates a few app-wide behaviours through shared
 * companion flags. onCreate registers the process lifecycle observer, then initializes storage,
 * the shared view models, the video player, load-state pages and the image loader. In processes
 * other than the main one it returns early. In the main process it runs initApp only after the
 * privacy statement has been accepted, and it always registers the activity callbacks. Those
 * callbacks start a background timer thread once MainActivity starts; the timer posts a check
 * event every timeInterval while bPlay is true, and the observer sets bPlay on foreground and
 * clears it on background. The callbacks also scan the two SDK login screens so that the WeChat
 * and code-login buttons only act once the privacy checkbox is ticked.
 */
package com.zalbevex.myy

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import cn.jiguang.verifysdk.CtLoginActivity
import cn.jiguang.verifysdk.api.JVerificationInterface

import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.event.AppViewModel
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.event.EventViewModel
import com.zalbevex.myy.app.ext.showAnimation
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.comm.ErrorCode
import com.zalbevex.myy.widget.loadCallBack.EmptyCallback
import com.zalbevex.myy.widget.loadCallBack.ErrorCallback
import com.zalbevex.myy.widget.loadCallBack.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.cyleto.common.base.BaseApp
import com.cyleto.common.base.appContext
import com.cyleto.common.callback.livedata.BooleanLiveData
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.ext.util.loge
import com.cyleto.common.ext.util.logd
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.QiNiuUtils
import com.cyleto.common.util.code.ToastUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import io.rong.common.SystemUtils
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient

import java.util.ArrayList
import java.util.Date

import org.litepal.LitePal

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

open class App : BaseApp(){

    /**
     * Registered with ProcessLifecycleOwner in onCreate, so ON_START fires when the app's first
     * visible activity starts and ON_STOP after the last one stops; it only toggles flags and
     * never starts or stops the timer thread itself.
     */
    object KtxAppLifeObserver : LifecycleObserver {

        // 是否在前台
        var isForeground : BooleanLiveData = BooleanLiveData()

        // 生命周期开始 在前台
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onForeground() {
            isForeground.value = true
            logd(" ${isForeground.value} =====","SamForeground")

            // Both a login flag and a non-empty token are required; a logged-out user who returns
            // to the foreground leaves bPlay false from the earlier onBackground, so the timer
            // stays paused.
            if (CacheUtil.isLogin && CacheUtil.loginToken != "") {
                appViewModelInstance.uploadLogin()
                bPlay = true
            }
        }

        // 生命周期OnStop 在后台
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onBackground() {
            isForeground.value = false
            logd(" ${isForeground.value} =====","SamForeground")
            // Pauses the timer loop without ending it: isPlay stays untouched, so the thread
            // survives and resumes sending once bPlay is true again.
            bPlay = false
        }
    }

    /**
     * Finds the entry whose pid matches this process; returns null when the system gives no list,
     * when no entry matches, or when the match has no name.
     */
    private fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses ?: return null
        for (processInfo in processes) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {
                    return processInfo.processName
                }
            }
        }
        return null
    }

    companion object {

        /**
         * Assigned in onCreate; reading it earlier throws because it is lateinit.
         */
        lateinit var instance: App

        lateinit var eventViewModelInstance: EventViewModel

        /**
         * The observer and the IM status listener reach the view models through these static
         * fields, so both must be set in onCreate before any activity starts.
         */
        lateinit var appViewModelInstance: AppViewModel

        /**
         * Pause flag for the timer loop: while false, the loop keeps spinning but neither sleeps
         * nor sends.
         */
        @Volatile
        var bPlay = false

        /**
         * Stop flag: once false, the timer loop exits at its next condition check, which comes
         * after any sleep already in progress.
         */
        @Volatile
        var isPlay = true

        /**
         * Only the thread stored here keeps looping, so a newer looperShow call makes any older
         * thread drop out of its loop.
         */
        @Volatile
        private var looperThread: Thread? = null

        /**
         * 5 * 60 * 1000 = 300000 ms, i.e. one check event every five minutes.
         */
        var timeInterval : Long = 5 * 60 * 1000L

        /**
         * Ensures MainActivity starts the timer only once until LoginSelectActivity clears the
         * flag again.
         */
        var isFirst = false
    }

    /**
     * Created while App is being constructed on the main thread, so it is bound to the main looper
     * and handleMessage runs there; this is why the timer thread sends a message rather than
     * setting the LiveData value itself. Any what other than 1 is ignored.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // 定时 发送检测事件
                eventViewModel.eventEvalSingle.value = EventBean(eventViewModel.EVENT_CHECK_LOOK_ME,"xxx")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // ON_START cannot arrive before onCreate returns, because no activity has started yet, so
        // the observer can be added before the view models it uses are assigned.
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)

        instance = this

        MMKV.initialize(this)

        initDB()

        // 初始化
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        // Both view models come from the same app-level provider, so activities that ask that
        // provider get these same instances.
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        eventViewModelInstance.initSend()

        val config = VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create())
            .setLogEnabled(true) //调试的时候请打开日志，报错排查问题更方便
            .build()
        VideoViewManager.setConfig(config)

        ErrorCode.init(this)

        // 加载界面管理类
        initLoadSir()

        // Create the default cache configuration
        val config2: ImageLoaderConfiguration = ImageLoaderConfiguration.createDefault(applicationContext)

        // 初始化图片加载框架
        ImageLoader.getInstance().init(config2)

        // Everything above runs in every process of the app; everything below runs only where the
        // process name equals the package name, so secondary processes get no SDKs and no activity
        // callbacks.
        val appPackageName = applicationInfo.packageName
        val processName = SystemUtils.getCurrentProcessName(applicationContext)
        // 若不是主进程初始化则直接return
        if (appPackageName != processName) return

        // Start timestamp; the second SamTagTime log prints how many milliseconds initApp took.
        val old: Long = Date().time

        // 隐私 合规
        if (CacheUtil.isPrivacyStatement){
            // 初始化各种
            logi(packageName, "SamTag")
            logi("${old} ===", "SamTagTime")

            // Third-party SDKs start only after the privacy statement is accepted; initApp is open
            // and public, so it can be run again after the user agrees.
            initApp()

            logi("${Date().time - old} ===", "SamTagTime")
        }

        // Registered in the main process whether or not privacy was accepted, so the timer and
        // login-screen handling work from the first launch.
        registerActivityLifecycleCallbacks(lifecycleOwnerAct)
    }

    /**
     * With the 300000 ms interval, a thread started at minute 0 sends events at minutes 5, 10 and
     * so on while bPlay is true; the first event comes only after a full interval. Setting both
     * flags first keeps a previous stop from ending the new loop at once.
     */
    private fun looperShow() {
        bPlay = true
        isPlay = true
        val t = Thread {
            while (isPlay && looperThread === Thread.currentThread()) {
                if (bPlay) {
                    Thread.sleep(timeInterval)
                    handler.sendEmptyMessage(1)
                }
            }
        }
        looperThread = t
        t.start()
    }

    /**
     * Crash reporting comes first, so later SDK start-up runs with it already registered.
     */
    open fun initApp() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // 初始化 极光认证
        initVerification()

        // 初始化 融云 IM
        initChat()

        initJPush()

        initJShareInterface()

        initQiNiu()
    }

    private fun initVerification(){
        JVerificationInterface.setDebugMode(false)
        // The 3000 ms is the init time limit; the callback only logs the result code and message
        // and changes no state.
        JVerificationInterface.init(applicationContext, 3000) { i, s ->
            //执行返回结果处理
            loge("极光认证  =》  code = $i msg = $s", "SamVer")
        }
    }

    private fun initJShareInterface() {
    }

    private fun initQiNiu() {
        QiNiuUtils.init()
    }

    private fun initDB() {
        // 初始化数据库
        LitePal.initialize(this);
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
     * during onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // ---------1. 分 包-----------
        MultiDex.install(this)
    }

    /**
     * Registers the three state pages and makes the success page the default, so a newly
     * registered LoadSir service shows content until a state is set.
     */
    private fun initLoadSir() {
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback()) // 加载中
            .addCallback(ErrorCallback()) // 错误
            .addCallback(EmptyCallback()) // 为空
            .setDefaultCallback(SuccessCallback::class.java) //设置默认加载状态页 // 加载成功
            .commit() //必须要调用commit() 来完成最终的创建
    }

    // 初始化融云
    private fun initChat() {
        // The IM manager is initialized before the listener and route are set on RongIM.
        IMManager.init(this)
        // 连接状态回调
        RongIM.setConnectionStatusListener { connectionStatus ->
            if(connectionStatus != null){
                // A null status is not logged, but it is still forwarded to imStatusCallback, so
                // observers must handle null.
                logi(getImStatusMsg(connectionStatus.value),"SamTag")
            }
            eventViewModelInstance.imStatusCallback.value = connectionStatus
        }

        // Opening a conversation through RouteUtils then starts MyyCustomConversationActivity
        // instead of the SDK's default conversation screen.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            MyyCustomConversationActivity::class.java
        )
    }

    /**
     * Compares the code with each ConnectionStatus value in turn and returns that status's string
     * resource; for example, a code equal to TIMEOUT.value yields R.string.im_time_out. Any
     * unmatched code returns "未知错误".
     */
    fun getImStatusMsg(statusCode: Int): String {
        var msg = "未知错误"
        msg = if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.value) {
            getString(R.string.im_network_is_unavailable)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.value) {
            getString(R.string.im_connect_success)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING.value) {
            getString(R.string.im_connect_ing)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED.value) {
            getString(R.string.im_un_connect)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.value) {
            getString(R.string.im_other_login)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT.value) {
            getString(R.string.im_token_incorrect)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED.value) {
            getString(R.string.im_blocked_by_admin)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT.value) {
            getString(R.string.im_sign_out)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND.value) {
            getString(R.string.im_suspend)
        } else if (statusCode == RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT.value) {
            getString(R.string.im_time_out)
        } else {
            msg
        }
        return msg
    }

    /**
     * Depth-first, pre-order walk: each child is listed before its descendants, and its
     * descendants come before its next sibling. The root itself is never included, and a
     * non-ViewGroup gives an empty list.
     */
    private fun getAllChildViews(view: View): List<View> {
        val allchildren: MutableList<View> = ArrayList()
        if (view is ViewGroup) {
            val vp = view
            var i = 0
            val childCount = vp.childCount
            while (i < childCount) {
                val childView = vp.getChildAt(i)
                allchildren.add(childView)
                allchildren.addAll(getAllChildViews(childView))
                i++
            }
        }
        return allchildren
    }

    private val lifecycleOwnerAct: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the two SDK login activities are handled. Their view tree is walked on a worker
            // thread, and each found view is rebound inside view.post. For each view, the checks
            // run in order and return@forEach moves on after the first hit; a later match for the
            // same role overwrites an earlier one. Because CheckBox is a TextView subclass, a
            // checkbox whose text contains the agreement phrase is taken as loginBtn, not
            // checkBox.
            if (activity.javaClass == CtLoginActivity::class.java || activity.javaClass == LoginAuthActivity::class.java) {
                Thread {
                    var loginBtn: TextView? = null
                    var codeLoginBtn: View? = null
                    var wechatImage: View? = null
                    var checkBox: CheckBox? = null
                    val view = activity.window.decorView.rootView
                    val views = getAllChildViews(view)
                    // Keeps the scanned views in the shared list under its lock until
                    // onActivityDestroyed clears it.
                    synchronized(list) { list.addAll(views) }
                    views.forEach {

                        if (it is TextView) {
                            val tv: TextView = it
                            val text = tv.text
                            if (text.contains("我已阅读并同意")) {
                                loginBtn = tv
                                return@forEach
                            }
                        }

                        if (it is TextView) {
                            val tv: TextView = it
                            if (tv.text == "验证码登录") {
                                codeLoginBtn = tv
                                return@forEach
                            }
                        }
                        if (it is ImageView) {
                            if (it.tag == "weChatLogin") {
                                wechatImage = it
                                return@forEach
                            }
                        }
                        if (it is CheckBox) {
                            checkBox = it
                        }
                    }
                    // post runs the rebinding on the view's UI thread. clickNoRepeat replaces any
                    // click handler the SDK set. When no checkbox was found, a click does nothing.
                    // An unticked box shows a toast and animates the box's parent, which is cast
                    // to LinearLayout.
                    wechatImage?.let { view ->
                        view.post {
                            view.clickNoRepeat {
                                if (checkBox != null) {
                                    if (!checkBox!!.isChecked) {
                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(appContext.getString(R.string.pls_check_privacy))
                                        (checkBox!!.parent as LinearLayout).showAnimation()
                                    } else {
                                        // 微信登录
                                        regToWx()
                                    }
                                }
                            }
                        }
                    }
                    // Same gate as the WeChat image; once ticked, the click posts
                    // EVENT_JUMP_CODE_ACT instead of opening WeChat.
                    codeLoginBtn?.let { view ->
                        view.post {
                            view.clickNoRepeat {
                                // 微信与 验证码登录 需要勾选 隐私协议
                                if (checkBox != null) {
                                    if (!checkBox!!.isChecked) {
                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(appContext.getString(R.string.pls_check_privacy))
                                        (checkBox!!.parent as LinearLayout).showAnimation()
                                    } else {
                                        // 显示手动输入验证码文本
                                        eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_JUMP_CODE_ACT,"")
                                    }
                                }
                            }
                        }
                    }
                    // Aligns the agreement text to the top of its view; this is skipped when no
                    // TextView contained the agreement phrase.
                    if (loginBtn != null) {
                        loginBtn!!.gravity = Gravity.TOP
                    }
                }.start()
            }
            // isFirst stays true afterwards, so returning to MainActivity does not start a second
            // thread.
            if (activity.javaClass == MainActivity::class.java) {
                if (!isFirst) {
                    looperShow()
                    isFirst = true
                }
            }
            // Ends the current timer loop and clears isFirst, so the next MainActivity start runs
            // looperShow again with a new thread.
            if (activity.javaClass == LoginSelectActivity::class.java) {
                // 关闭播放
                isPlay = false
                // 清空是否执行过标志位
                isFirst = false
            }
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.javaClass == CtLoginActivity::class.java || activity.javaClass == LoginAuthActivity::class.java) {
                // Releases the views kept for the scanned login screen when it is destroyed.
                synchronized(list) { list.clear() }
            }

            if (activity.javaClass == MainActivity::class.java) {
                // Destroying MainActivity ends the timer loop; isFirst is not reset here.
                isPlay = false
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}

        val list: MutableList<View> = ArrayList()
    }

    private var api: IWXAPI? = null

    /**
     * Creates and registers the WeChat API on every call, then sends an authorization request with
     * the user-info scope. The state string is sent with the request and comes back with the
     * response.
     */
    fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (api != null) {
            //将应用的appId注册到微信
            api!!.registerApp("YOUR_WECHAT_APP_ID")
        }

        //发送授权请求
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_myy_login"
        if (api != null) {
            api!!.sendReq(req)
        }
    }

    // 跳转 登录
    fun jumpLogin() {
        // Inside the startAct block, login data is cleared first, then LoginSelectActivity is
        // started with extras for it to read. All other activities are finished last, so the task
        // is never left without an activity.
        startAct(2000) {
            // 清除相关数据
            CacheUtil.outLogin()

            val intent = Intent(applicationContext, LoginSelectActivity::class.java)
            // Required because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            bundle.putBoolean("isLoginChange", true)
            bundle.putString("isJump", "jumpLogin")
            intent.putExtras(bundle)
            startActivity(intent)

            // 关闭除登录页外的所有页面
            KtxActivityManger.finishAllActivity(LoginSelectActivity::class.java)
        }
    }

    private fun initJPush() {
    }
}
