/*
 * Extension helpers shared by activities and fragments: they limit decimal input, show bottom
 * popups, handle the login result, download and install APK updates, format numbers, play a GIF
 * once, look up praise and follow rows in LitePal, open profile, chat and group screens, and
 * compress videos. Fragment variants forward to their host activity through requireActivity(), so
 * they throw if the fragment is detached. The APK flow keeps the download address in the top-level
 * downLoadUrl, which checkInstallAndDownloadApk sets before any path reaches downloadApk.
 */
package com.zalbevex.myy.app.ext

import android.Manifest
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.ui.activity.MyyCustomConversationActivity
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.activity.MainActivity
import com.zalbevex.myy.app.ui.activity.UserCenterActivity
import com.zalbevex.myy.app.ui.activity.catgang.CatGangDetailActivity
import com.zalbevex.myy.app.ui.activity.login.ChangePhoneNumActivity
import com.zalbevex.myy.app.ui.activity.login.ChangeUserDefaultActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.LoginUserInfo
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.ChangeSendCode
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.widget.dialog.BottomConfirmCancelTipDialog
import com.zalbevex.myy.widget.dialog.BottomConfirmTipDialog
import com.zalbevex.myy.widget.dialog.meetfilter.BottomCatMeetFilterDialog
import com.zalbevex.myy.widget.dialog.meetfilter.BottomMeetTagDialog
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.util.apk.InstallUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import java.text.DecimalFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.litepal.LitePal

//最多输入两位有效数
val lengthFilter: InputFilter = object : InputFilter {

    // Returning null keeps the typed text as it is, and returning an empty string rejects the
    // keystroke.
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Typing a lone point into an empty field inserts "0." instead.
        if (dest.isEmpty() && source == ".") {
            return "0."
        }
        // The split uses the existing text, not the typed text. "3.14" gives ["3", "14"], so any
        // further keystroke after the point is dropped.
        val splits = dest.toString().split(".").toTypedArray()
        // The keystroke is rejected only when two digits already follow the point and the cursor
        // is after it. For dest "3.14", dstart 4 is greater than index 1, so it returns "". At
        // dstart 0 it returns null, so "13.14" is allowed. Text with no point splits into one part
        // and is always accepted.
        return if (splits.size > 1 && splits[1].length == 2 && dstart > dest.indexOf('.')) "" else null
    }
}

//设置最多两位小数
fun EditText.last2Number() {
    // Replaces every existing filter on the field with this one filter.
    filters = arrayOf(lengthFilter)
}

//显示两个按钮的弹窗
fun Activity.showTwoBtnTip(
    title: String = "提示", content: String = "提示内容",
    cancelBtn: String = "取消", confirmBtn: String = "确定", action: () -> Unit
) {
    // The popup is built on the application context, while the dialog itself is given this
    // activity. isDestroyOnDismiss(true) frees the popup once it closes.
    XPopup.Builder(appContext).isDestroyOnDismiss(true)
        .asCustom(BottomConfirmCancelTipDialog(this, title, content, cancelBtn, confirmBtn, action)).show()
}

//显示一个按钮的弹窗
fun Activity.showBtnTip(title: String = "提示", content: String = "提示内容", confirmBtn: String = "确定", action: () -> Unit) {
    XPopup.Builder(appContext).isDestroyOnDismiss(true)
        .asCustom(BottomConfirmTipDialog(this, title, content, confirmBtn, action)).show()
}

//显示两个按钮的弹窗
fun Fragment.showTwoBtnTip(title: String = "提示", content: String = "提示内容", cancelBtn: String = "取消", confirmBtn: String = "确定", action: () -> Unit) {
    this.requireActivity().showTwoBtnTip(title, content, cancelBtn, confirmBtn, action)
}

//显示一个按钮的弹窗
fun Fragment.showBtnTip(title: String = "提示", content: String = "提示内容", confirmBtn: String = "确定", action: () -> Unit) {
    this.requireActivity().showBtnTip(title, content, confirmBtn, action)
}

/**
 * Acts only on success. It copies the token, user id and IM token into CacheUtil when data is
 * present, then chooses the next screen from customExc.
 */
fun Activity.loginStatus(it: UpdateUiState<LoginUserInfo>, isDisOneKey: Boolean = false) {
    if (it.isSuccess) {
        it.data?.apply {
            CacheUtil.token = this.token
            CacheUtil.userId = this.user_id
            CacheUtil.imToken = this.im_token
        }
        //网络请求成功
        if (it.customExc == -1) {
            // The login flag is set only when data is present, but navigation to MainActivity
            // happens either way.
            if (it.data != null) CacheUtil.isLogin = true
            startAct(MainActivity::class.java)
            //关闭所有Activity
            KtxActivityManger.finishAllActivity(MainActivity::class.java)
            // finishAllActivity keeps MainActivity, and this activity is finished explicitly as
            // well.
            finish()
        } else {
            // Only codes 604 and 603 navigate. Any other code other than -1 leaves the user on the
            // current screen.
            when (it.customExc) {
                604 -> {
                    val bundle = Bundle()
                    // The phone-change screen reads this type to run its WeChat phone-binding
                    // mode.
                    bundle.putString(eventViewModel.INTENT_CHANGE_TYPE, ChangeSendCode.BindWeChatPhone.name)
                    startActNotCheck(ChangePhoneNumActivity::class.java, bundle)
                }
                //默认微信设置昵称和头像
                603 -> {
                    startActNotCheck(ChangeUserDefaultActivity::class.java)
                }
            }
        }
        // Closes the one-key login page after any successful result, whatever customExc was.
        if (isDisOneKey) JVerificationInterface.dismissLoginAuthActivity()
    } else {
        // When errorMsg is null this shows the text "null".
        toast(it.errorMsg.toString())
    }
}

fun Activity.installApk(path: String) {
    InstallUtils.installAPK(this, path, object : InstallUtils.InstallCallBack {
        override fun onSuccess() {

            toast("正在安装程序")
            // Closes the current activity once installation has started.
            finish()
        }

        override fun onFail(e: Exception) {
            toast("安装失败:$e")
        }
    })
}

var downLoadUrl = ""
/**
 * Stores the address first, because downloadApk reads only downLoadUrl. RxPermissions emits true
 * only if both storage permissions are granted. Otherwise the install-permission check runs, and a
 * denial opens a dialog that leads to the settings page.
 */
fun Activity.checkInstallAndDownloadApk(downloadPath: String, callBack: InstallUtils.DownloadCallBack) {
    downLoadUrl = downloadPath
    RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
        if (it) {
            downloadApk(callBack)
        } else {
            InstallUtils.checkInstallPermission(this, object : InstallUtils.InstallPermissionCallBack {
                override fun onGranted() {
                    downloadApk(callBack)
                }

                override fun onDenied() {
                    AlertDialog.Builder(this@checkInstallAndDownloadApk)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置") { _, _ ->
                            openInstallPage(callBack)
                        }.create()
                        .show()
                }
            })
        }
    }
}

/**
 * Opens the system setting for installing unknown apps. Download starts only if the permission is
 * granted there, and a denial does nothing.
 */
fun Activity.openInstallPage(callBack: InstallUtils.DownloadCallBack) {
    InstallUtils.openInstallPermissionSetting(this, object : InstallUtils.InstallPermissionCallBack {
        override fun onGranted() {
            downloadApk(callBack)
        }

        override fun onDenied() {

        }
    })
}

private fun downloadApk(callBack: InstallUtils.DownloadCallBack) {
    // Returns without downloading while no address has been stored.
    if (downLoadUrl == "") return
    InstallUtils.with(appContext)
        //下载地址（必须）
        .setApkUrl(downLoadUrl)
        //设置下载回调监听
        .setCallBack(callBack)
        //开启下载
        .startDownload()
}

/**
 * Always gives exactly two decimals with at least one integer digit and no grouping: 3.14159 gives
 * "3.14", 12.0 gives "12.00", and 0.5 gives "0.50".
 */
fun Double.show2Dot(): String {
    val df = DecimalFormat("######0.00")

    return df.format(this).toString()
}


/**
 * Plays the GIF resource once and stops on its last frame.
 */
fun ImageView.showImageGif(dra: Int) {
    Glide.with(this.context).load(dra).error(R.drawable.shape_default_gray).into(object : SimpleTarget<Drawable?>() {
        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable?>?) {
            // A resource that does not decode as a GIF is never shown.
            if (drawable is GifDrawable) {
                drawable.setLoopCount(1)
                this@showImageGif.setImageDrawable(drawable)
                drawable.start()
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Shows the gray placeholder from error() if Glide supplies it.
            errorDrawable?.let { this@showImageGif.setImageDrawable(it) }
        }
    })
}


/**
 * The receiver is not used. This returns every stored praise row for the object id and kind, or an
 * empty list when there are none.
 */
fun Any.findPraiseTypeByKind(kind: String, objectId: String): MutableList<DbPraiseBean> {
    return LitePal.where("object_id =? and kind = ?", objectId, kind).find(DbPraiseBean::class.java)
}

// Callers also pass the receiver first: findPraiseTypeByKind(scope, kind, id), some with these names.
@JvmName("findPraiseTypeByKindOf") fun findPraiseTypeByKind(scope: Any, kind: String, dataId: String) = scope.findPraiseTypeByKind(kind, dataId)

/**
 * Matches object_id against the user id. The type defaults to "USER", so other follow kinds need
 * an explicit type.
 */
fun Any.findCollectByUserId(user_id: String, type: String = "USER"): MutableList<DbFollowBean> {
    return LitePal.where("object_id =? and type = ?", user_id, type).find(DbFollowBean::class.java)
}

fun Activity.jumpUserCenter(userId: String) {
    val bundle = Bundle()
    // Passes change type 1 and the user id, which UserCenterActivity reads from its extras.
    bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, 1)
    bundle.putString(eventViewModel.INTENT_USER_ID, userId)
    startAct(UserCenterActivity::class.java, bundle)
}


fun Fragment.jumpUserCenter(userId: String) {
    this.requireActivity().jumpUserCenter(userId)
}

// Callers also pass the activity or fragment as the first argument.
@JvmName("jumpUserCenterFrom") fun jumpUserCenter(activity: Activity, userId: String) = activity.jumpUserCenter(userId)

/**
 * This overload shares a JVM name with the Activity overload, which is allowed because their
 * parameter types differ.
 */
@JvmName("jumpUserCenterFrom") fun jumpUserCenter(fragment: Fragment, userId: String) = fragment.jumpUserCenter(userId)

fun Activity.jumpCat(user_id: String) {
    // Opens a private one-to-one conversation with this user, hosted in the app's own conversation
    // activity instead of the IM kit's default screen.
    RouteUtils.routeToConversationActivityCustom(this, Conversation.ConversationType.PRIVATE, user_id, MyyCustomConversationActivity::class.java)
    // Must follow the start of the conversation activity so that the slide animation applies to
    // that transition.
    overridePendingTransition(R.anim.myy_slide_in_right, R.anim.myy_slide_out_left)
}

fun Fragment.jumpCat(userId: String) {
    this.requireActivity().jumpCat(userId)
}

// Callers also pass the activity or fragment as the first argument.
@JvmName("jumpCatFrom") fun jumpCat(activity: Activity, userId: String) = activity.jumpCat(userId)

@JvmName("jumpCatFrom") fun jumpCat(fragment: Fragment, userId: String) = fragment.jumpCat(userId)

fun Activity.jumpCatGang(catGangId: String) {
    val bundle = Bundle()
    // The group id is passed under INTENT_ID for the detail screen to load.
    bundle.putString(eventViewModel.INTENT_ID, catGangId)
    startAct(CatGangDetailActivity::class.java, bundle)
}

fun Fragment.jumpCatGang(catGangId: String) {
    this.requireActivity().jumpCatGang(catGangId)
}


//显示捞猫咪的筛选页面
fun Activity.showMeetFilter(
    type: Int,
    selectBean: CatMeetFilterBean,
    action: (type: Int, bean: CatMeetFilterBean) -> Unit
) {
    // The chosen filter state is delivered through action together with the type.
    XPopup.Builder(appContext)
        .asCustom(BottomMeetTagDialog(this, type, selectBean, action)).show()
}

fun Fragment.showMeetFilter(
    type: Int,
    selectBean: CatMeetFilterBean,
    action: (type: Int, bean: CatMeetFilterBean) -> Unit
) {
    this.requireActivity().showMeetFilter(type, selectBean, action)
}

//超级筛选
fun Activity.showSuperFilter(
    selectBean: CatMeetFilterBean,
    action: (type: Int, bean: CatMeetFilterBean) -> Unit
) {
    // Always passes type 1 to the full filter dialog.
    XPopup.Builder(appContext)
        .asCustom(BottomCatMeetFilterDialog(this, 1, selectBean, action)).show()
}

fun Fragment.showSuperFilter(
    selectBean: CatMeetFilterBean,
    action: (type: Int, bean: CatMeetFilterBean) -> Unit
) {
    this.requireActivity().showSuperFilter(selectBean, action)
}

/**
 * Shared across calls; onSuccess subtracts it from the current time for its log line.
 */
var time = 0L

fun Activity.videoCompressor(
    uris: ArrayList<String>,
    onProgress: (Int, Float) -> Unit,
    onSuccess: (Int, Long, String) -> Unit,
    onFailure: (Int, String) -> Unit,
    onCancelled: (Int) -> Unit
) {
    // Runs in GlobalScope, so compression is not cancelled when the activity is destroyed.
    GlobalScope.launch {
        // Every listener callback receives the index of the source in uris, so callers can tell
        // which video an event belongs to. Sources are kept because isDeleteSource is false, and
        // results are written under the Movies directory.
        VideoCompressor.startPath(
            context = applicationContext,
            srcUriList = uris,
            isDeleteSource = false,
            folderName = Environment.DIRECTORY_MOVIES,
            listener = object : CompressionListener {
                override fun onProgress(index: Int, percent: Float) {
                    //Update UI
                    runOnUiThread {
                        onProgress.invoke(index, percent)
                    }
                }

                override fun onStart(index: Int) {
                    Log.i("SamVideo", "开始压缩")
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    val time = System.currentTimeMillis() - time
                    Log.i(
                        "SamVideo",
                        "共用---" + (time / 1000) + " $path \n Size:" + (size / 1024 / 1000)
                    )
                    // A missing output path is reported through onFailure with a message instead
                    // of as a success.
                    if (path == null) {
                        onFailure.invoke(index, "压缩地址为空!")
                    } else {
                        runOnUiThread {
                            onSuccess.invoke(index, size, path)
                        }
                    }
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    runOnUiThread {
                        onFailure.invoke(index, failureMessage)
                    }
                }

                override fun onCancelled(index: Int) {
                    runOnUiThread {
                        onCancelled.invoke(index)
                    }
                }
            },
            configureWith = Configuration(
                quality = VideoQuality.LOW,
                isMinBitrateCheckEnabled = true
            )
        )
    }
}
