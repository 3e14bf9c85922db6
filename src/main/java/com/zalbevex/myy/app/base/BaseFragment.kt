/*
 * Gives fragments a LoadSir state layer, status-bar spacer sizing, bottom dialogs, a
 * camera-or-album media picker and file uploads to Qiniu. At onViewCreated, isLoadSir and
 * getLoadSirRootView decide whether loadSir is built, and the loadSir helper methods then switch
 * its states. Picking runs from showCameraOrAlbumDialog to openCamera or openAlbumSelector and
 * then to showImageGalleryOrCamera, with the fragment passed as the result listener. Uploading
 * relies on getToken having filled the tokens in appViewModel. Each upLoadImage then hashes the
 * file, picks a token and hands both, with uploadFileStatus, to QiNiuUtils.uploadFile.
 */
package com.zalbevex.myy.app.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.app.ext.hideSoftKeyboard
import com.zalbevex.myy.app.ext.loadServiceInit
import com.zalbevex.myy.app.ext.showEmpty
import com.zalbevex.myy.app.ext.showError
import com.zalbevex.myy.app.ext.showImageGalleryOrCamera
import com.zalbevex.myy.app.ext.showLoading
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.zalbevex.myy.widget.dialog.BottomTwoTipDialog
import com.zalbevex.myy.widget.dialog.LoadingDialog
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.qiniu.android.http.ResponseInfo
import com.cyleto.common.base.appContext
import com.cyleto.common.base.fragment.BaseVmDbFragment
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.util.logi
import com.cyleto.common.util.MD5Utils
import com.cyleto.common.util.QiNiuUtils
import com.cyleto.common.util.code.ToastUtils
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements OnResultCallbackListener so each picker call can pass this fragment as its callback,
 * with results arriving in onResult and onCancel.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>(),OnResultCallbackListener<LocalMedia>{
    /**
     * Assigned only in onViewCreated, and only when isLoadSir() is true and getLoadSirRootView()
     * is non-null; otherwise every loadSir helper below throws on the uninitialized lateinit.
     */
    lateinit var loadSir: LoadService<Any>
    open fun isLoadSir():Boolean{
        return false
    }

    /**
     *设置loadSirview
     */
    open fun getLoadSirRootView(): View? {
        //否则子类区修改
        return null
    }

    /**
     * Runs when the user taps retry in the LoadSir error or empty state, after the layer has
     * switched back to loading.
     */
    open fun loadSirClickGetData(){

    }

    open fun loadSirLoading(){
        loadSir.let {
            it.showLoading()
        }
    }
    open fun loadSirSuc(){
        loadSir.let {
            it?.showSuccess()
        }
    }

    open fun loadSirFail(errorMsg:String){
        loadSir.let {
            it.showError(errorMsg)
        }
    }

    open fun loadEmpty(empty:String){
        loadSir.let {
            it.showEmpty(empty)
        }
    }
    /**
     * Takes the extra emptySource Int and forwards it to the two-argument showEmpty.
     */
    open fun loadEmpty(empty:String,emptySource:Int){
        loadSir.showEmpty(empty, emptySource)
    }
    // Callers also write this on the view: toolbar.getStatusBarRelativeLayout().
    @JvmName("viewStatusBarRelativeLayout") fun View.getStatusBarRelativeLayout() = getStatusBarRelativeLayout(this)

    /**
     * Sizes a status-bar spacer whose parent is a RelativeLayout; any other parent makes the cast
     * fail with ClassCastException. If the system dimen resolves to, say, 72 px, the view becomes
     * MATCH_PARENT wide and 72 px tall; if it is not found, 20 px is used.
     */
    open fun getStatusBarRelativeLayout(view: View) {
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH: Int = if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else {
            20
        }
        // 获取当前view的布局参数
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusH
        // 更新当前View的布局参数
        view.layoutParams = layoutParams
        // Logs the height in use under the tag SamHeight.
        statusH.toString().logi("SamHeight")
    }


    /**
     * Same sizing as the RelativeLayout variant, but the view's parent must be a LinearLayout.
     */
    open fun getStatusBarLinearLayout(view: View){

        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH: Int = if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else {
            20
        }
        // 获取当前view的布局参数
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusH
        // 更新当前View的布局参数
        view.layoutParams = layoutParams
    }

    /**
     * Same sizing again, for a view whose parent is a ConstraintLayout.
     */
    open fun getStatusBarConstraintLayout(view: View){

        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH: Int = if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else {
            20
        }
        // 获取当前view的布局参数
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusH
        // 更新当前View的布局参数
        view.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LoadSir is set up before super.onViewCreated runs, so the layer already wraps the root
        // view when the superclass continues.
        if (isLoadSir()){
            //需要loadSir
            getLoadSirRootView()?.let {
                // it是包裹内容的根布局
                // 设置LoadSir
                loadSir = loadServiceInit(it) {
                    // Switches to the loading state before the subclass reloads, so a second tap
                    // on retry sees loading instead of the old error.
                    loadSir.showLoading()
                    // 点击重试时触发的操作
                    loadSirClickGetData()
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }



    /**
     * Both overrides are empty, so loading requests from the superclass show nothing here unless a
     * subclass overrides them.
     */
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}

    /**
     * 当前Fragment绑定的视图布局
     */
    abstract override fun layoutId(): Int

    /**
     * Returns 300 to the superclass as its lazy-load time.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun createObserver() {

    }


    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses, so it does not stay open over the next
        // screen.
        hideSoftKeyboard(activity)
    }


    override fun initData() {
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun lazyLoadData() {
    }

    /**
     * Built on first access only and then reused. It calls requireActivity(), so the first access
     * must happen while the fragment is attached; touching outside and pressing back cannot
     * dismiss it.
     */
    val loadingTip: LoadingDialog by lazy {
        XPopup.Builder(appContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false) // 去掉黑色半透明背景
            .asCustom(LoadingDialog(requireActivity(), "清理中...")) as LoadingDialog
    }

    /**
     * The label is "delete" when userId matches the cached CacheUtil.userId and "report" for
     * anyone else; action is passed into the dialog.
     */
    fun showDeleteDialog(userId:String,action: () -> Unit) {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(BottomTipDialog(requireActivity(),
                if (userId == CacheUtil.userId) "删除" else "举报", null, R.color.colorBlack333, 0, null, false, action)).show()
    }


    /**
     * Empty by default; subclasses override it to take the media chosen through openCamera or
     * openAlbumSelector.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {

    }

    override fun onCancel() {

    }

    /**
     **通过VIewmodel实时获取token,用于上传图片到七牛返回信息
     */
    fun getToken(file_area:TokenArea = TokenArea.COMMON) {
        // Only starts the token request on appViewModel; upLoadImage later reads avatarTokenInfo,
        // tokenInfo or videoTokenInfo from the same shared view model.
        appViewModel.getToken(file_area)
    }

    /**
     * Each upLoadImage variant hands this LiveData to QiNiuUtils.uploadFile, so observers here
     * follow the upload responses.
     */
    var uploadFileStatus: MutableLiveData<ResponseInfo> = MutableLiveData()

    /**
     * Lazily created from activity on first access and then reused; it cannot be dismissed by an
     * outside touch or the back key.
     */
    val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    var emptyPath: String = ""

    /**
     * 开启图片选择 拍摄/相册
     */
    fun showCameraOrAlbumDialog(
        chooseMode: Int = SelectMimeType.ofImage(),
        isCopy: Boolean = false,
        isSingle: Boolean = true,
        isHeader: Boolean = false,
        maxSelectNum: Int = 9,
        ratioX: Float = 1f,
        ratioY: Float = 1f,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
            // The dialog's first choice (index 0) opens the camera and the second (index 1) opens
            // the album. isSingle maps to isSingleModel and isHeader to circleDimmedLayer;
            // chooseMode is always passed on, so the two targets' different defaults do not apply
            // here.
            XPopup.Builder(appContext)
                .isDestroyOnDismiss(true)
                .asCustom(BottomTwoTipDialog(requireActivity(), "拍摄", "从手机相册选择") {
                    when (it) {
                        0 -> {
                            openCamera(chooseMode, isSingleModel = isSingle, isCopy = isCopy, circleDimmedLayer = isHeader, maxSelectNum = maxSelectNum, ratioX = ratioX, ratioY = ratioY, previewImage = previewImage, previewVideo = previewVideo)
                        }
                        1 -> {
                            openAlbumSelector(chooseMode, isSingleModel = isSingle, isCopy = isCopy, circleDimmedLayer = isHeader, maxSelectNum = maxSelectNum, ratioX = ratioX, ratioY = ratioY, previewImage = previewImage, previewVideo = previewVideo)
                        }
                    }
                }).show()                                   // 显示弹窗;

    }

    /**
     * 拍摄按钮
     */
    fun openCamera(
        chooseMode: Int = SelectMimeType.ofImage(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = true,
        isCustomCamera: Boolean = true,
        circleDimmedLayer: Boolean = false,
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 120,
        ratioX: Float = 1f,
        ratioY: Float = 1f,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
        // 1 表示拍摄
        showImageGalleryOrCamera(1, chooseMode, isSingleModel, isCopy, isShowCamera, isCustomCamera, circleDimmedLayer, maxSelectNum, videoMaxSecond, ratioX, ratioY, isOriginalControl, previewImage, previewVideo, requireContext(), this)
    }

    /**
     * 手机相册
     */
    fun openAlbumSelector(
        chooseMode: Int = SelectMimeType.ofVideo(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = false,
        isCustomCamera: Boolean = true,
        circleDimmedLayer: Boolean = false,
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 120,
        ratioX: Float = 1f,
        ratioY: Float = 1f,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false
    ) {
        // 0 表示相册
        showImageGalleryOrCamera(0, chooseMode, isSingleModel, isCopy, isShowCamera, isCustomCamera, circleDimmedLayer, maxSelectNum, videoMaxSecond, ratioX, ratioY, isOriginalControl, previewImage, previewVideo, requireContext(), this)
    }

    /**
     * 上传图片或视频
     * @param path String
     */
    fun upLoadImage(path: String, tokenType: TokenArea) {
        // Launched in GlobalScope, so the work runs apart from the fragment's lifecycle.
        GlobalScope.launch {
            // The file's MD5 is computed before the token is chosen and is passed to the upload as
            // its md5 argument.
            var md5 = getFileMd5AndUpload(path)
            val file = File(path)//相册选择文件对象
            var tokenInfo:String?=null
            when (tokenType) {
                TokenArea.AVATAR -> {
                    tokenInfo = appViewModel.avatarTokenInfo?.token
                }
                TokenArea.APP_IMAGE -> {
                    tokenInfo = appViewModel.tokenInfo?.token
                }
                TokenArea.APP_VIDEO -> {
                    tokenInfo = appViewModel.videoTokenInfo?.token
                }
                else -> {
                    tokenInfo = appViewModel.tokenInfo?.token
                }
            }
            // When the token for this area is still null the upload is skipped without notice, so
            // getToken must have completed first. Every area without its own case shares the
            // general tokenInfo.
            QiNiuUtils.uploadFile(file, md5, tokenInfo ?: return@launch, path, uploadFileStatus)
        }
    }

    /**
     * 七牛图片保存路径包含文件夹
     */
    fun upLoadImage(path: String, tokenType: TokenArea,customStr:String="") {
        // Differs from the two-argument overload only by passing false and customStr on to
        // uploadFile. A call with just path and tokenType resolves to that overload, because
        // Kotlin prefers the candidate that needs no default values, so this one runs only when
        // customStr is given.
        GlobalScope.launch {
            var md5 = getFileMd5AndUpload(path)
            val file = File(path)//相册选择文件对象
            var tokenInfo:String?=null
            when (tokenType) {
                TokenArea.AVATAR -> {
                    tokenInfo = appViewModel.avatarTokenInfo?.token
                }
                TokenArea.APP_IMAGE -> {
                    tokenInfo = appViewModel.tokenInfo?.token
                }
                TokenArea.APP_VIDEO -> {
                    tokenInfo = appViewModel.videoTokenInfo?.token
                }
                else -> {
                    tokenInfo = appViewModel.tokenInfo?.token
                }
            }
            // As in the other overload, a null token for the chosen area ends the coroutine
            // without uploading.
            QiNiuUtils.uploadFile(file, md5, tokenInfo ?: return@launch, path, uploadFileStatus,false,customStr)
        }
}
    /**
     * 上传图片或视频
     * @param path String
     */
    fun upLoadImage(path: String) {
        // Always uses the general tokenInfo, whatever kind of file path points to.
        GlobalScope.launch {
            var md5 = getFileMd5AndUpload(path)
            val file = File(path)//相册选择文件对象
            var tokenInfo = appViewModel.tokenInfo
            // When tokenInfo is null nothing is uploaded and uploadFileStatus gets no value.
            if (tokenInfo != null) {
                QiNiuUtils.uploadFile(file, md5, tokenInfo.token, path, uploadFileStatus)
            }
        }
    }

    /**
     * 获取文件md5
     * @param filePath String
     * @return String
     */
    private suspend fun getFileMd5AndUpload(filePath: String): String {
        // Hashes the file's contents, not its path string; all three upLoadImage variants call
        // this.
        return MD5Utils.getFileMD5s(File(filePath), 32)
    }


    fun toast(str: String) {
        // Shows the message centred, with zero x and y offsets.
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).show(str)
    }

    /**
     * Same as toast but placed at the bottom of the screen.
     */
    fun toastBottom(str: String) {
        ToastUtils.make().setGravity(Gravity.BOTTOM,0,0).show(str)
    }

    /**
     * The Int overload forwards the value to ToastUtils' show that takes an Int, also centred.
     */
    fun toast(str: Int) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).show(str)
    }

}
