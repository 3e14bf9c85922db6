/*
 * Gives every screen shared activity behaviour on top of BaseVmDbActivity: status bar styling and
 * optional LoadSir state pages set up in onCreate, loading popups, toasts and status bar spacers.
 * createObserver links an app-wide event to checkMeViewModel. A matching event triggers a visitor
 * request, and a successful non-empty reply shows a floating banner, which onStart attaches,
 * onStop detaches and a timer removes after four seconds. Media picking goes from
 * showCameraOrAlbumDialog to openCamera or openAlbumSelector, with this activity as the result
 * listener. Uploads hash a file on a coroutine, pick a token from appViewModel and pass both to
 * QiNiuUtils along with the shared uploadFileStatus.
 */
package com.zalbevex.myy.app.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.ext.showEmpty
import com.zalbevex.myy.app.ext.showError
import com.zalbevex.myy.app.ext.showImageGalleryOrCamera
import com.zalbevex.myy.app.ext.showLoading
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.CollectOrFansListActivity
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.viewmodel.request.RequestCheckMeViewModel
import com.zalbevex.myy.widget.dialog.BottomTwoTipDialog
import com.zalbevex.myy.widget.dialog.LoadingDialog
import com.zalbevex.myy.widget.floatview.FloatViewBean
import com.zalbevex.myy.widget.floatview.FloatingMagnetView
import com.zalbevex.myy.widget.floatview.FloatingView
import com.zalbevex.myy.widget.floatview.MagnetViewListener
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.qiniu.android.http.ResponseInfo
import com.cyleto.common.base.activity.BaseVmDbActivity
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.ext.util.logi
import com.cyleto.common.util.MD5Utils
import com.cyleto.common.util.QiNiuUtils
import com.cyleto.common.util.code.ToastUtils
import io.rong.imlib.RongIMClient
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

/**
 * Also implements the picker's result listener, so openCamera and openAlbumSelector can pass
 * `this` and have picks delivered to onResult or onCancel here.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>(),
    OnResultCallbackListener<LocalMedia> {

    /**
     * Assigned only in onCreate, when isLoadSir() is true and getLoadSirRootView() returns
     * non-null. Otherwise it stays uninitialized, which is why every loadSir helper below checks
     * isInitialized first.
     */
    lateinit var loadSir: LoadService<Any>
    val checkMeViewModel: RequestCheckMeViewModel by viewModels()
    var isLoading = false
    /**
     * Handed to every upload overload as the status target, so all uploads from one activity share
     * this LiveData.
     */
    var uploadFileStatus = MutableLiveData<ResponseInfo>()
    /**
     * Built on first access. Touch outside and back press cannot dismiss it, and a zero animation
     * duration makes it appear and vanish at once.
     */
    val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .animationDuration(0)
            .dismissOnBackPressed(false)
            .asLoading()
    }
    /**
     * Built on first access as a shadowless custom LoadingDialog with fixed text; like
     * loadingPopup, touch outside and back press cannot dismiss it.
     */
    val loadingTip: LoadingDialog by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .asCustom(LoadingDialog(this, "清理中...")) as LoadingDialog
    }

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Registers three observers bound to this activity's lifecycle. Two watch app-wide events on
     * eventViewModel; the third turns checkMeViewModel's visitor list into a floating banner.
     */
    override fun createObserver() {
        eventViewModel.run {
            imStatusCallback.observe(this@BaseActivity) {
                // Compares raw status values. Only the kicked-by-another-client status gets the
                // fixed log line; every other status logs the callback's own message.
                if (it.value == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.value) {
                    logi("該賬號IM已在其他設備登錄！", "SamTag")
                } else {
                    logi(it.message, "SamTagChatConnect")
                }
            }
            eventEvalSingle.observe(this@BaseActivity) {
                // Any other evalStr is ignored. A match starts getCatMeetList, whose reply comes
                // back through lookMeUserList below.
                if (it.evalStr == EVENT_CHECK_LOOK_ME) {
                    logi("收到通知,轮询查询", "SamTag")
                    checkMeViewModel.getCatMeetList()
                }
            }
        }
        checkMeViewModel.lookMeUserList.observe(this) { its ->
            if (its.isSuccess) {
                val checkList = its.data
                // No banner is shown while KtxActivityManger reports CollectOrFansListActivity as
                // current, since that is the list the banner would open.
                if (checkList != null && KtxActivityManger.getCurrentActivity() != CollectOrFansListActivity::class.java) {
                    if (checkList.size > 0) {
                        // With two or more visitors, the banner shows the first two avatars and
                        // nicknames plus the full count. For example, 5 entries give
                        // nickname0、nickname1 followed by 5. With exactly one, the second avatar
                        // is an empty string, and an empty list shows nothing.
                        if (checkList.size >= 2) {
                            val url1 = checkList[0].avatar
                            val url2 = checkList[1].avatar
                            val tip = "${checkList[0].nickname}、${checkList[1].nickname}等${checkList.size}人正在访问你"
                            showFloat(FloatViewBean(checkList.size, tip, url1, url2))
                        } else {
                            val url1 = checkList[0].avatar
                            val tip = "${checkList[0].nickname}等${checkList.size}人正在访问你"
                            showFloat(FloatViewBean(checkList.size, tip, url1, ""))
                        }
                    }
                }
            }
        }
    }


    /**
     * Each call shows the bean and replaces the listener. Tapping opens CollectOrFansListActivity
     * with INTENT_CHANGE_TYPE set to 3, and both tap and swipe-away remove the view.
     */
    fun showFloat(floatBean: FloatViewBean) {
        FloatingView.get().show(floatBean)
        FloatingView.get().listener(object : MagnetViewListener {
            override fun onRemove(magnetView: FloatingMagnetView) {
                FloatingView.get().remove()
            }

            override fun onClick(magnetView: FloatingMagnetView) {
                val bundle = Bundle()
                bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, 3)
                startAct(
                    this@BaseActivity,
                    CollectOrFansListActivity::class.java,
                    bundle
                )
                FloatingView.get().remove()
            }
        })
        // Posted on the binding root, so the banner removes itself 4000 ms after showing even if
        // the user never touches it.
        mDatabind.root.postDelayed({
            FloatingView.get().remove()
        }, 4000)
    }

    override fun onStart() {
        super.onStart()
        // The floating view is a single shared instance. Attaching on every start and detaching on
        // every stop moves it to whichever activity is in front.
        FloatingView.get().attach(this@BaseActivity)
    }

    override fun onStop() {
        super.onStop()
        FloatingView.get().detach(this@BaseActivity)
    }

    /**
     * Left empty so subclasses that open the picker can override onResult and onCancel to receive
     * the selected media.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {

    }

    override fun onCancel() {
    }

    /**
     * Subclasses return true, and supply getLoadSirRootView, to get the LoadSir state pages set up
     * in onCreate.
     */
    open fun isLoadSir(): Boolean {
        return false
    }

    /**
     * 获取状态根部局
     */
    open fun getLoadSirRootView(): View? {
        return null
    }

    /**
     * 点击重试方法
     */
    open fun loadSirClickGetData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Density is adjusted on every resource lookup. Any exception from the conversion is ignored,
     * so the unadjusted resources are still returned.
     */
    override fun getResources(): Resources {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        } catch (e: Exception) {
        }
        return super.getResources()
    }

    /**
     * 显示正在加载
     */
    open fun loadSirLoading() {
        // Each LoadSir helper from here down does nothing when loadSir was never assigned, so
        // screens without LoadSir can call them freely.
        if (::loadSir.isInitialized) loadSir.run {
            showLoading()
        }

    }

    /**
     * 显示成功
     */
    open fun loadSirSuc() {
        if (::loadSir.isInitialized) loadSir.run {
            loadSir?.showSuccess()
        }
    }

    /**
     * 显示失败
     */
    open fun loadSirFail(errorMsg: String) {
        if (::loadSir.isInitialized) loadSir.run {
            showError(errorMsg)
        }
    }

    /**
     * With its defaults it has the same argument list as the one-argument overload above, so a
     * call with only a message resolves to that overload.
     */
    open fun loadSirFail(
        errorMsg: String,
        color: Int = R.color.app_color_white,
        isShowIcon: Boolean = true
    ) {
        if (::loadSir.isInitialized) loadSir.run {
            showError(errorMsg, color, isShowIcon)
        }
    }

    open fun loadEmpty(empty: String) {
        if (::loadSir.isInitialized) loadSir.run {
            showEmpty(empty)
        }
    }

    open fun loadEmpty(empty: String, emptySource: Int) {
        if (::loadSir.isInitialized) loadSir.run {
            showEmpty(empty, emptySource)
        }
    }

    /**
     * Paired hooks read by onCreate: setStatusColor or isTranslucentStatus chooses a branch, and
     * isStatusBarDarkTheme, statusColor and getFitsSystemWindow fill in its details.
     */
    open fun setStatusColor(): Boolean {
        return false
    }

    @ColorRes
    open fun statusColor(): Int {
        return R.color.colorTransparent
    }

    open fun getFitsSystemWindow(): Boolean {
        return false
    }

    open fun isStatusBarDarkTheme(): Boolean {
        return false
    }

    open fun isTranslucentStatus(): Boolean {
        return false
    }

    /**
     * 获取token
     */
    fun getToken(file_area: TokenArea = TokenArea.COMMON) {
        // Only starts the token request. The upload methods later read appViewModel's token fields
        // and skip the upload while the one they need is null.
        appViewModel.getToken(file_area)
    }

    var uploadType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the bar style is set before the layout is attached. If
        // both hooks return true, both builders run and the colored one, initialized last, is
        // applied second.
        if (isTranslucentStatus()) {
            if (isStatusBarDarkTheme()) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(getFitsSystemWindow())
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .fitsSystemWindows(getFitsSystemWindow())
                    .transparentStatusBar()
                    .init()
            }
        }
        if (setStatusColor()) {
            if (isStatusBarDarkTheme()) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(getFitsSystemWindow())
                    .statusBarColor(statusColor())
                    .statusBarDarkFont(true)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .fitsSystemWindows(getFitsSystemWindow())
                    .statusBarColor(statusColor())
                    .init()
            }
        }
        super.onCreate(savedInstanceState)
        // The retry callback switches back to the loading page and then calls loadSirClickGetData,
        // so subclasses only need to refetch.
        if (isLoadSir()) {
            getLoadSirRootView()?.run {
                loadSir = loadServiceInit(this) {
                    loadSir.showLoading()
                    loadSirClickGetData()
                }
            }
        }
    }

    /**
     * 選擇圖片、視頻
     */
    fun showCameraOrAlbumDialog(
        chooseMode: Int = SelectMimeType.ofImage(),
        isCopy: Boolean = false,
        isSingle: Boolean = true,
        isHeader: Boolean = false,
        maxSelectNum: Int = 9,
        ratioX: Float = 1F,
        ratioY: Float = 1F,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
        // Option index 0 opens the camera and 1 opens the album, with isHeader passed on as
        // circleDimmedLayer. Any other index does nothing.
        XPopup.Builder(applicationContext)
            .isDestroyOnDismiss(true)
            .asCustom(BottomTwoTipDialog(this, "拍摄", "从手机相册选择") {
                when (it) {
                    0 -> {
                        openCamera(
                            chooseMode,
                            isSingle,
                            isCopy,
                            circleDimmedLayer = isHeader,
                            maxSelectNum = maxSelectNum,
                            ratioX = ratioX,
                            ratioY = ratioY,
                            previewImage = previewImage,
                            previewVideo = previewVideo
                        )
                    }
                    1 -> {
                        openAlbumSelector(
                            chooseMode,
                            isSingle,
                            isCopy,
                            circleDimmedLayer = isHeader,
                            maxSelectNum = maxSelectNum,
                            ratioX = ratioX,
                            ratioY = ratioY,
                            previewImage = previewImage,
                            previewVideo = previewVideo
                        )
                    }
                }
            })
            .show()
    }

    /**
     * 调起系统键盘
     */
    fun toggleKeyBoard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED with toggleSoftInput toggles the keyboard, showing it when hidden and hiding
        // it when shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 打开相机相册选择
     */
    fun openCamera(
        chooseMode: Int = SelectMimeType.ofImage(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = true,
        isCustomCamera: Boolean = true,
        circleDimmedLayer: Boolean = false,
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 60,
        ratioX: Float = 1F,
        ratioY: Float = 1F,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
        // Both pickers share showImageGalleryOrCamera. The leading 1 here and the 0 in
        // openAlbumSelector are the only difference besides the defaults. The album defaults to
        // video and hides the camera entry, while this one defaults to images with the camera
        // shown.
        showImageGalleryOrCamera(
            1,
            chooseMode,
            isSingleModel,
            isCopy,
            isShowCamera,
            isCustomCamera,
            circleDimmedLayer,
            maxSelectNum,
            videoMaxSecond,
            ratioX,
            ratioY,
            isOriginalControl,
            previewImage,
            previewVideo,
            context,
            this
        )
    }

    /**
     * 打开相机相册选择
     */
    fun openAlbumSelector(
        chooseMode: Int = SelectMimeType.ofVideo(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = false,
        isCustomCamera: Boolean = true,
        circleDimmedLayer: Boolean = false,
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 60,
        ratioX: Float = 1F,
        ratioY: Float = 1F,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
        showImageGalleryOrCamera(
            0,
            chooseMode,
            isSingleModel,
            isCopy,
            isShowCamera,
            isCustomCamera,
            circleDimmedLayer,
            maxSelectNum,
            videoMaxSecond,
            ratioX,
            ratioY,
            isOriginalControl,
            previewImage,
            previewVideo,
            context,
            this
        )
    }

    /**
     * Open so a subclass can supply another Context; both picker entry points pass this value on.
     */
    open val context: Context
        get() = this@BaseActivity

    /**
     * Always uses the image token, and does nothing when appViewModel.tokenInfo is null.
     */
    fun upLoadImage(path: String) {
        GlobalScope.launch {
            val md5 = getFileMd5AndUpload(path)
            appViewModel.tokenInfo?.run {
                val file = File(path)
                QiNiuUtils.uploadFile(
                    file,
                    md5,
                    token,
                    path,
                    uploadFileStatus
                )
            }
        }
    }

    /**
     * 文件上傳
     */
    fun upLoadImage(path: String, type: Int = 0) {
        // Type 0 uses the image token; any other value, for example 1 or -1, uses videoTokenInfo.
        // As in the overload above, a null token means no upload starts.
        GlobalScope.launch {
            val md5 = getFileMd5AndUpload(path)
            when (type) {
                0 -> appViewModel.tokenInfo?.run {
                    val file = File(path)
                    QiNiuUtils.uploadFile(
                        file,
                        md5,
                        token,
                        path,
                        uploadFileStatus
                    )
                }
                else -> appViewModel.videoTokenInfo?.run {
                    val file = File(path)
                    QiNiuUtils.uploadFile(
                        file,
                        md5,
                        token,
                        path,
                        uploadFileStatus
                    )
                }
            }
        }
    }

    var emptyPath: String = ""

    /**
     * 文件上傳
     */
    fun upLoadImage(path: String, tokenType: TokenArea, customStr: String = "") {
        GlobalScope.launch {
            val md5 = getFileMd5AndUpload(path)
            val file = File(path)
            // As in the overloads above, a missing token here skips the upload without notice.
            // Any area not listed falls back to the image token.
            val token = when (tokenType) {
                TokenArea.APP_IMAGE -> appViewModel.tokenInfo?.token ?: return@launch
                TokenArea.APP_VIDEO -> appViewModel.videoTokenInfo?.token ?: return@launch
                TokenArea.AVATAR -> appViewModel.avatarTokenInfo?.token ?: return@launch
                else -> appViewModel.tokenInfo?.token ?: return@launch
            }
            QiNiuUtils.uploadFile(
                file,
                md5,
                token,
                path,
                uploadFileStatus,
                customStr = customStr
            )
        }
    }

    /**
     * Only computes the file's MD5 through MD5Utils; the upload itself happens in the callers,
     * which pass this digest as the second argument.
     */
    private suspend fun getFileMd5AndUpload(filePath: String): String {
        return MD5Utils.getFileMD5s(File(filePath), 32)
    }

    // Callers also write these on the view: toolbar.getStatusBarRelativeLayout().
    @JvmName("viewStatusBarRelativeLayout") fun View.getStatusBarRelativeLayout() = getStatusBarRelativeLayout(this)
    @JvmName("viewStatusBarLinearLayout") fun View.getStatusBarLinearLayout() = getStatusBarLinearLayout(this)
    @JvmName("viewStatusBarConstraintLayout") fun View.getStatusBarConstraintLayout() = getStatusBarConstraintLayout(this)

    /**
     * Reads the platform's status_bar_height dimension and falls back to 20 px when the id lookup
     * returns 0. The view's current layout params must be RelativeLayout params, or the cast
     * throws. Reassigning layoutParams makes the view span the full width at that height.
     */
    open fun getStatusBarRelativeLayout(view: View) {
        var width = RelativeLayout.LayoutParams.MATCH_PARENT
        var height: Int
        //获取status_bar_height资源的ID
        var statusBarHeight = 20
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        view.layoutParams.let {
            height = statusBarHeight
            var relativeLayoutParams: RelativeLayout.LayoutParams = it as RelativeLayout.LayoutParams
            relativeLayoutParams.width = width
            relativeLayoutParams.height = height
            view.layoutParams = relativeLayoutParams
        }
    }

    /**
     * Same sizing as the RelativeLayout version, but the params must be LinearLayout params, and
     * it also returns the height it applied.
     */
    open fun getStatusBarLinearLayout(view: View): Int {
        var width = LinearLayout.LayoutParams.MATCH_PARENT
        var height: Int
        //获取status_bar_height资源的ID
        var statusBarHeight = 20
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        view.layoutParams.let {
            height = statusBarHeight
            var relativeLayoutParams: LinearLayout.LayoutParams = it as LinearLayout.LayoutParams
            relativeLayoutParams.width = width
            relativeLayoutParams.height = height
            view.layoutParams = relativeLayoutParams
        }
        return statusBarHeight
    }

    /**
     * Returns the same height the spacer helpers apply, 20 px when the resource is missing,
     * without touching any view.
     */
    open fun getStatusBarHeight(): Int {
        //获取status_bar_height资源的ID
        var statusBarHeight = 20
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
            return statusBarHeight
        }
        return statusBarHeight
    }

    /**
     * ConstraintLayout variant of the same sizing; the view's params must be ConstraintLayout
     * params.
     */
    open fun getStatusBarConstraintLayout(view: View) {
        var width = ConstraintLayout.LayoutParams.MATCH_PARENT
        var height: Int
        //获取status_bar_height资源的ID
        var statusBarHeight = 20
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        view.layoutParams.let {
            height = statusBarHeight
            var relativeLayoutParams: ConstraintLayout.LayoutParams =
                it as ConstraintLayout.LayoutParams
            relativeLayoutParams.width = width
            relativeLayoutParams.height = height
            view.layoutParams = relativeLayoutParams
        }
    }

    /**
     * 顯示吐司
     * @param str
     */
    fun toast(str: String) {
        // Centered and long. toastBottom differs only in bottom gravity, and the Int overload
        // passes its argument straight to ToastUtils.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(str)
    }

    /**
     * 顯示吐司
     * @param str
     */
    fun toastBottom(str: String) {
        ToastUtils.make().setGravity(Gravity.BOTTOM, 0, 0).setDurationIsLong(true).show(str)
    }

    /**
     * 顯示吐司
     * @param str
     */
    fun toast(str: Int) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(str)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this slide pair replaces the default exit transition.
        overridePendingTransition(R.anim.myy_slide_in_left, R.anim.myy_slide_out_right)
    }
}
