/*
 * Top-level Kotlin extensions that connect common UI chores to the libraries in use: LoadSir state
 * pages, SmartRefreshLayout and BaseQuickAdapter paging, Glide image loading, XPopup viewers,
 * PictureSelector picking, MagicIndicator tab bars and activity navigation. A page result in a
 * ListDataUiState goes through loadListData, which picks the adapter update and the state page.
 * The state page in turn relies on showEmpty and showError, which fill the LoadSir callback views
 * through transports. Fragment forms mostly forward to the host activity through requireActivity.
 * Two top-level timestamps are shared by every caller of the throttling helpers, and startAct and
 * startActPage open a screen only while CacheUtil reports a login.
 */
package com.zalbevex.myy.app.ext

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.imgselect.GlideImageEngine
import com.zalbevex.myy.app.base.imgselect.ImageCompressEngine
import com.zalbevex.myy.app.base.imgselect.ImageCropEngine
import com.zalbevex.myy.app.base.imgselect.MeOnCameraInterceptListener
import com.zalbevex.myy.app.base.imgselect.MeOnInjectLayoutResourceListener
import com.zalbevex.myy.app.base.imgselect.MeSandboxFileEngine
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.ui.activity.ReportActivity
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.zalbevex.myy.widget.CatGangLinePagerIndicator
import com.zalbevex.myy.widget.WrapPagerIndicatorEx
import com.zalbevex.myy.widget.dialog.ShowImageCustomDialog
import com.zalbevex.myy.widget.dialog.video.ShowVideoCustomDialog
import com.zalbevex.myy.widget.loadCallBack.EmptyCallback
import com.zalbevex.myy.widget.loadCallBack.ErrorCallback
import com.zalbevex.myy.widget.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DownloadFileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.logi
import com.cyleto.common.util.code.ConvertUtils
import com.cyleto.common.util.code.ToastUtils
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.tbruyelle.rxpermissions2.RxPermissions

import io.rong.imkit.widget.refresh.SmartRefreshLayout

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 描述　:自定义控件拓展类
 */


fun LoadService<*>.setErrorText(message: String) {
    // Only a non-empty message rewrites the text, so an empty one leaves the error view as an
    // earlier transport left it. The edit goes through a transport on ErrorCallback, so it reaches
    // that callback's own view, not the registered content view.
    if (message.isNotEmpty()) {
        this.setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.state_error_text).text = message
        }
    }
}

/**
 * Does what the one-argument form does, and also sets the icon visibility and a background color.
 * A call that passes only a message resolves to the one-argument overload, because Kotlin prefers
 * the candidate that needs no default values.
 */
fun LoadService<*>.setErrorText(message: String, color: Int = R.color.colorWhite, isShowIcon: Boolean = true) {
    if (message.isNotEmpty()) {
        this.setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.state_error_text).text = message
            view.findViewById<View>(R.id.state_error_img).visibility = if (isShowIcon) View.VISIBLE else View.GONE
            // color is a resource id, not a color int. ContextCompat.getColor turns it into the
            // int that setBackgroundColor needs.
            view.findViewById<View>(R.id.state_error_linear).setBackgroundColor(ContextCompat.getColor(view.context, color))
        }
    }
}


/**
 * Applies one page result to the list and its surrounding views. On success, the first-page-empty
 * case is checked before refresh, and anything else counts as loading more. On failure, only a
 * refresh result shows the error page, while a failed load-more just ends both indicators so the
 * rows stay as they were.
 */
fun <T : Any> loadListData(data: ListDataUiState<T>,
                     baseQuickAdapter: BaseQuickAdapter<T, *>,
                     loadService: LoadService<*>,
                     smartRefresh: SmartRefreshLayout,
                     isAllAddNewData:Boolean = false,
                     isShowEmpty:Boolean = true,
                     emptyStr:String = "",
                     emptySource:Int = R.drawable.ic_empty_source,
                     isClearDate:Boolean = false) {
    // Runs for every result, before any branch, so the refresh indicator is always ended whichever
    // case follows.
    smartRefresh.finishRefresh()// 打开App在刷新
    if (data.isSuccess) {
        when {
            data.isFirstEmpty -> { //第一页如果为空
                if (isShowEmpty)
                    loadService.showEmpty(emptyStr,emptySource)
                else
                    loadService.showSuccess()
                // The adapter still receives the page's list, so rows from an earlier load are
                // replaced even while the empty page covers them.
                baseQuickAdapter.setNewInstance(data.listData)
            }
            data.isRefresh -> { //刷新
                smartRefresh.finishRefresh()
                loadService.showSuccess()
                baseQuickAdapter.setNewInstance(data.listData)
                // The load-more footer is closed with hasMore as its flag: true when another page
                // exists, false on the last one.
                if (data.hasMore) smartRefresh.finishLoadMore(true) else smartRefresh.finishLoadMore(false)
            }
            else -> { //加载更多
                loadService.showSuccess()
                // isAllAddNewData means the result already carries every loaded row, so it
                // replaces the adapter contents rather than being appended.
                if(isAllAddNewData) //合并加载
                    baseQuickAdapter.setNewInstance(data.listData)
                else
                    baseQuickAdapter.addData(data.listData)
                // With more pages the no-argument finishLoadMore is used, and on the last page
                // true is passed.
                if (data.hasMore)
                    smartRefresh.finishLoadMore()//传入false表示加载失败
                else
                    smartRefresh.finishLoadMore(true)
            }
        }
    } else {
        if(data.isRefresh){
            // With isClearDate the rows are replaced by whatever listData the failed result
            // carries before the error page is shown over them.
            if(isClearDate)
                baseQuickAdapter.setNewInstance(data.listData)
            loadService.showError(data.errMessage)
        }else{
            // For a failed load-more, only the indicators change, and both the adapter and the
            // state page keep their current contents.
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
        }
    }
}

/**
 * Uses the same branching as loadListData for screens without a SmartRefreshLayout. Here an empty
 * first page leaves the adapter untouched, and a failed load-more changes nothing at all.
 */
fun <T : Any> loadListDataNotSmartRefresh(data: ListDataUiState<T>,
                     baseQuickAdapter: BaseQuickAdapter<T, *>,
                     loadService: LoadService<*>,
                     isAllAddNewData:Boolean = false,
                     isShowEmpty:Boolean = true,
                     emptyStr:String = "",
                     emptySource:Int = R.drawable.ic_empty_source) {
    if (data.isSuccess) {
        when {
            data.isFirstEmpty -> { //第一页如果为空
                if (isShowEmpty)
                    loadService.showEmpty(emptyStr,emptySource)
                else
                    loadService.showSuccess()
            }
            data.isRefresh -> { //刷新
                loadService.showSuccess()
                baseQuickAdapter.setNewInstance(data.listData)
            }
            else -> { //加载更多
                loadService.showSuccess()
                if(isAllAddNewData) //合并加载
                    baseQuickAdapter.setNewInstance(data.listData)
                else
                    baseQuickAdapter.addData(data.listData)
            }
        }
    } else {
        if(data.isRefresh)
            loadService.showError(data.errMessage)
    }
}

/**
 * Requests both storage permissions through RxPermissions, whose request emits true only when all
 * of them are granted. On true the file at path is saved through DownloadFileUtils with mimeType,
 * and the value the save callback hands back is logged under the SamDownLog tag and passed to
 * action. On false a centered toast is shown and action is never called.
 */
fun Activity.download(path: String,mimeType:String="image/jpeg",action:(String)->Unit){
    RxPermissions(this)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe { b->
            if(b){
                DownloadFileUtils.saveLocalFile(appContext, path, mimeType) {
                    "$it".logi("SamDownLog")
                    action.invoke(it)
                }
            }else{
                toast("您暂未开启存储权限,无法下载图片!")
            }
        }
}

/**
 * Opens ShowWebViewActivity through startActNotCheck, so it works without a login. The values
 * travel as extras keyed jumpUrl, isShowHeader and title, and the target screen has to read those
 * same keys.
 */
fun Activity.jumpAboutHtml(title:String,url:String,isShowHeader:Boolean=true){
    val bundle = Bundle()
    bundle.putString("jumpUrl",url)//跳转的地址
    bundle.putBoolean("isShowHeader",isShowHeader)
    bundle.putString("title",title )
    this.startActNotCheck(ShowWebViewActivity::class.java, bundle)
}

/**
 * Goes through startAct, so a logged-out user only sees the login toast and no report screen
 * opens. objId is sent under targetId and kind under type.
 */
fun Activity.report(kind:String,objId:String){
    val bundle = Bundle()
    bundle.putString("targetId",objId )
    bundle.putString("type",kind)
    startAct(ReportActivity::class.java, bundle)
}

fun Fragment.report(kind:String,objId:String){
    // requireActivity throws IllegalStateException when the fragment is not attached. jumpAboutHtml
    // below uses activity? and does nothing in that case.
    requireActivity().report(kind,objId)
}

// Callers also pass the activity as the first argument, some with these names.
@JvmName("reportFrom") fun report(context: Activity, reportType: String, reportId: String) = context.report(reportType, reportId)

/**
 * activity? makes this a no-op when the fragment is not attached.
 */
fun Fragment.jumpAboutHtml(title:String,url:String,isShowHeader:Boolean=true){
    activity?.jumpAboutHtml(title,url,isShowHeader)
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.download(path: String,mimeType:String="image/jpeg",action:(String)-> Unit){
    requireActivity().download(path, mimeType, action)
}

/**
 * Returns false whenever totalNum is below one page. Otherwise it compares the number of pages
 * (a part page counts as one) with pageNum. For totalNum 25 and prePage 10 that is 3, so the
 * result is true for pageNum below 3. A prePage of zero throws ArithmeticException unless
 * totalNum is negative.
 */
fun hasMore(totalNum:Int,prePage:Int,pageNum:Int):Boolean{
    if (totalNum < prePage)
        return false
    else {
        return (totalNum/prePage + (if (totalNum%prePage > 0) 1 else 0)) > pageNum
    }
}

/**
 * The text is set before the page is shown, so the error view already carries the new message when
 * it appears. A call with only a message resolves to this overload.
 */
fun LoadService<*>.showError(message: String = "") {
    setErrorText(message)
    showCallback(ErrorCallback::class.java)
}

/**
 * Three-argument form. An empty message leaves the earlier text, color and icon as they were,
 * because setErrorText then does nothing before the page is shown.
 */
fun LoadService<*>.showError(message: String = "", color: Int = R.color.colorWhite, isShowIcon: Boolean = true) {
    setErrorText(message, color, isShowIcon)
    showCallback(ErrorCallback::class.java)
}

/**
 * With a message, the title text and image are set and the empty page is shown from inside the
 * transport. Without one, the page is only shown, so emptySource goes unused and the view keeps
 * whatever text and image it had before.
 */
fun LoadService<*>.showEmpty(message: String = "",emptySource:Int=R.drawable.ic_empty_source) {
    if (message.isNotEmpty()) {
        this.setCallBack(EmptyCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.tvTitle).text = message
            view.findViewById<ImageView>(R.id.loading_empty_img).setImageResource(emptySource)
            showCallback(EmptyCallback::class.java)
        }
    } else {
        showCallback(EmptyCallback::class.java)
    }
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * Registers view with the default LoadSir, and callback is the reload listener passed to register.
 * showSuccess makes the screen start with its real layout until showLoading or another state is
 * called. The LoadingCallback transport has an empty body and changes nothing in the loading view.
 */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    val loadService = LoadSir.getDefault().register(view) {
        callback()//点击重试回调
    }
    loadService.showSuccess()
    loadService.setCallBack(LoadingCallback::class.java) { _, view ->
    }
    return loadService
}


/**
 * Installs a FragmentStateAdapter over fragments, turns off user swiping when isUserInputEnabled
 * is false, and with isAnimation scales each page by its distance from the padded start. Returns
 * this for chaining.
 */
inline fun ViewPager2.init(activity: FragmentActivity, fragments: ArrayList<Fragment>, isUserInputEnabled: Boolean = true,
                           isAnimation: Boolean = false, isCustom: Boolean = false): ViewPager2 {
    //关闭ViewPager2的滑动边缘效果
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    this.isUserInputEnabled = isUserInputEnabled
    // createFragment hands back the list's own instance at position, and getItemCount reads the
    // list size on every call.
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    val maxScale = 1.0
    val minScale = 0.5
    if (isAnimation) {
        setPageTransformer { page, position ->
            val scaleCal = 1.0f.coerceAtMost(abs(page.left - paddingStart) * 1.0f / page.width)
            page.scaleY = (maxScale - (scaleCal) * (maxScale - minScale)).toFloat()
            page.scaleX = (maxScale - (scaleCal) * (maxScale - minScale)).toFloat()
        }
    }
    return this
}

/**
 * Shakes the view sideways. The target is 10 px, and CycleInterpolator(2f) maps time through a
 * sine of two full cycles, so over 300 ms the view swings between +10 and −10 px twice and ends
 * back at 0.
 */
fun View.showAnimation() {
    val x = 10f
    val translateAnimation = TranslateAnimation(0F, x, 0F, 0f)
    translateAnimation.duration = 300
    translateAnimation.repeatCount = 0
    translateAnimation.interpolator = CycleInterpolator(2f)
    translateAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            // Clearing the animation on end detaches it, so the view rests at its own position.
            this@showAnimation.clearAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    })
    this.startAnimation(translateAnimation)
}

/**
 * CenterCrop fills the view, and a failed load shows shape_default_gray.
 */
fun ImageView.showImage(uri: String) {
    Glide.with(this.context)
            .load(uri)
            .apply(RequestOptions().transforms(CenterCrop()))
            .error(R.drawable.shape_default_gray)
            .into(this)
}

/**
 * Same as showImage but with no transform, so scaling follows the ImageView's own scaleType.
 */
fun ImageView.showImageNotCenter(uri: String) {
    Glide.with(this.context)
            .load(uri)
            .error(R.drawable.shape_default_gray)
            .into(this)
}


/**
 * Blurs with BlurTransformation(25, 10) and then center-crops. A request at a tenth of the size
 * loads first as a thumbnail. No error drawable is set here.
 */
fun ImageView.showImageRoundedBlurTrans(uri: String) {
    Glide.with(this.context)
            .load(uri)
            .apply(RequestOptions()
                    .transform(BlurTransformation(25, 10), CenterCrop()))
            .thumbnail(0.1f).into(this)
}

/**
 * round goes to RoundedCorners as given, in pixels, and is applied after CenterCrop, so the
 * corners fit the cropped bitmap. The default is 5 px.
 */
fun ImageView.showImageRounded(uri: String, round: Int = 5) {
    Glide.with(this.context)
            .load(uri)
            .apply(RequestOptions()
                    .transforms( CenterCrop(),RoundedCorners(round)))
            .error(R.drawable.shape_default_gray)
            .into(this)
}

/**
 * Overload for a drawable resource id. It only blurs, with radius as the first BlurTransformation
 * argument and 3 as the second, and applies no crop.
 */
fun ImageView.showImageRoundedBlurTrans(res: Int, radius:Int = 5) {
    Glide.with(this.context)
            .load(res)
            .apply(RequestOptions().transform(BlurTransformation(radius, 3)))
            .into(this)
}

/**
 * Requests a 50×50 pixel image with a 0.3 thumbnail and a gray placeholder. uri is Any, so any
 * model Glide's load accepts can be passed.
 */
fun ImageView.showImageChatDefault(uri: Any) {
    Glide.with(this.context)
            .load(uri)
            .placeholder(R.drawable.shape_default_gray)
            .thumbnail(0.3f)
            .override(50, 50)
            .into(this)
}

/**
 * Same as showImageChatDefault except for the thumbnail multiplier of 0.6.
 */
fun ImageView.showImageDefault(uri: Any) {
    Glide.with(this.context)
            .load(uri)
            .placeholder(R.drawable.shape_default_gray)
            .thumbnail(0.6f)
            .override(50, 50)
            .into(this)
}

/**
 * Opens an XPopup single-image viewer tied to it, on a black background, loading through
 * SmartGlideImageLoader. The trailing lambda leaves source-view updates unhandled.
 */
fun Activity.showImageDialog(it: ImageView, url: String) {
    XPopup.Builder(this)
            .isDestroyOnDismiss(true) //控制dialog是否销毁弹窗，默认不会销毁。对于一次性弹窗，建议设置为true，这样不会常驻内存
            .asImageViewer(it, url, false, -1, -1, ConvertUtils.dp2px(6f), false, Color.BLACK, SmartGlideImageLoader()) { popupView, pos -> }
            .show()
}

/**
 * Appends a fixed suffix: "a.jpg".imgThumbnailUrl(200) gives "a.jpg?imageView2/2/w/200".
 */
fun String.imgThumbnailUrl(size: Int = 400): String = this + "?imageView2/2/w/" + size
/**
 * "v.mp4" becomes "v.mp4?vframe/jpg/offset/0.1".
 */
fun String.videoThumbUrl(): String = this + "?vframe/jpg/offset/0.1"
/**
 * Joins both suffixes: "v.mp4" with the default size becomes
 * "v.mp4?vframe/jpg/offset/0.1/imageView2/2/w/400".
 */
fun String.video2ImgThumbUrl(size: Int = 400): String = this + "?vframe/jpg/offset/0.1/imageView2/2/w/" + size

/**
 * thumb defaults to a still derived from urls by video2ImgThumbUrl. Inside apply, this is the
 * ShowVideoCustomDialog, so a tap on the viewer dismisses it. The dialog is shown through XPopup
 * asCustom with this activity as its context.
 */
fun Activity.showVideoDialog(it: ImageView, urls: String, thumb:String=urls.video2ImgThumbUrl()) {
    ShowVideoCustomDialog(this, urls).apply {
        setSrcView(it, 0, urls,thumb)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(ConvertUtils.dp2px(5f))
                .isShowSaveButton(true)
                .setBgColor(Color.BLACK)
                .setSrcViewUpdateListener { _, _ -> }
                .setXPopupImageLoader(SmartGlideImageLoader(R.drawable.shape_default_gray))
                .setLongPressListener { _, _ ->
                }.setOnImageViewerClickListener { _, _ ->
                    this.dismiss()
                }
        XPopup.Builder(this@showVideoDialog)
                .asCustom(this)
                .show()
    }
}

/**
 * Has no default for thumb, so callers must pass it. requireActivity throws when the fragment is
 * not attached.
 */
fun Fragment.showVideoDialog(it: ImageView, urls: String, thumb:String) {
    requireActivity().showVideoDialog(it, urls, thumb)
}


/**
 * Shows urls starting at position and keeps the viewer's source view in step with banner. On each
 * page change, the banner's first child is cast to ViewPager2 and that pager's first child to
 * RecyclerView, and either cast throws if the layout differs. Both then get a limit and cache size
 * of 9, and the banner jumps to i.
 */
fun Activity.showImagesOnlyDialog(it: ImageView, urls: ArrayList<String>, position: Int,banner: BannerViewPager<*>) {
    ShowImageCustomDialog(this).apply {
        setSrcView(it, position)
                .setImageUrls(urls)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .isShowSaveButton(true)
                .setBgColor(Color.BLACK)
                .setSrcViewUpdateListener { pop, i ->
                    val rv = (banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
                    (banner.getChildAt(0) as ViewPager2).offscreenPageLimit = 9
                    rv.setItemViewCacheSize(9)
                    banner.setCurrentItem(i)
                    // The lookup runs 200 ms later, after setCurrentItem. It searches child index
                    // i for a view tagged "img", and when none is found the viewer keeps its
                    // previous source view.
                    rv.postDelayed({
                        val imageView=rv.getChildAt(i)?.findViewWithTag<ImageView?>("img")
                        if(imageView!=null){
                            pop.updateSrcView(imageView)
                        }
                    },200L)
                }
                .setXPopupImageLoader(SmartGlideImageLoader(R.drawable.shape_default_gray))
                .setLongPressListener { _, _ ->
                }.setOnImageViewerClickListener { _, _ ->
                    this.dismiss()
                }
        XPopup.Builder(this@showImagesOnlyDialog)
                .asCustom(this)
                .show()
    }
}


/**
 * Opens urls at position with 12 dp rounded placeholders. With a recyclerView, each page change
 * uses child index pos capped at maxNum: with maxNum 3, pos 1 uses child 1 and pos 5 uses child 3.
 * That child must be a ViewGroup whose first child is an ImageView, or the casts throw. Without a
 * recyclerView, the source view stays it.
 */
fun Activity.showDynamicListPic(it: ImageView, urls: ArrayList<String>, position: Int,recyclerView: RecyclerView?=null,maxNum:Int=3) {
    ShowImageCustomDialog(this).apply {
        setSrcView(it, position)
                .setImageUrls(urls)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(ConvertUtils.dp2px(12f))
                .isShowSaveButton(true)
                .setBgColor(Color.BLACK)
                .setSrcViewUpdateListener { view, pos ->
                    if (recyclerView != null) {
                        val itemContainer1 = recyclerView.getChildAt(if(pos>maxNum) maxNum else pos)
                        val child =(itemContainer1 as ViewGroup).getChildAt(0)
                        view.updateSrcView((child as ImageView))
                    }
                }
                .setXPopupImageLoader(SmartGlideImageLoader(R.drawable.shape_default_gray))
                .setLongPressListener { _, _ ->
                }.setOnImageViewerClickListener { _, _ ->
                    this.dismiss()
                }
        XPopup.Builder(this@showDynamicListPic)
                .asCustom(this)
                .show()
    }
}

fun Fragment.showImageDialog(it: ImageView, url: String) {
    requireActivity().showImageDialog(it, url)
}

fun Fragment.showDynamicListPic(it: ImageView, urls: ArrayList<String>, position: Int,recyclerView: RecyclerView?=null,maxNum:Int=3) {
    requireActivity().showDynamicListPic(it, urls, position,recyclerView, maxNum)
}


/**
 * Shared by every caller of change, so a call in one place also blocks change elsewhere within the
 * interval. With the 500 ms default, a call at 1000 runs, one at 1300 is skipped, and one at 1500
 * runs. 0 means no call has run yet.
 */
var lastClickChangeTime: Long = 0
fun change(interval: Long = 500L, action: () -> Unit) {
    val currentTimeMillis = System.currentTimeMillis()
    if (lastClickChangeTime == 0L || currentTimeMillis - lastClickChangeTime >= interval) {
        lastClickChangeTime = currentTimeMillis
        action.invoke()
    }
}

/**
 * Kept apart from lastClickChangeTime, so change and Application.startAct throttle independently
 * under the same rule. This form only throttles action and opens no screen itself.
 */
var lastClickTime: Long = 0
fun Application.startAct(interval: Long = 500L, action: () -> Unit) {
    val currentTimeMillis = System.currentTimeMillis()
    if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= interval) {
        lastClickTime = currentTimeMillis
        action.invoke()
    }
}

/**
 * When CacheUtil.isLogin() is true, opens cls with bundle as extras and then sets the slide pair.
 * overridePendingTransition applies to the transition just started, so it has to follow
 * startActivity. When no login is reported, only a short toast appears.
 */
fun Activity.startAct(cls: Class<*>, bundle: Bundle = Bundle()) {
    if(CacheUtil.isLogin()){
        startActivity(Intent(this, cls).apply {
            val extras = bundle
            putExtras(extras)
        })
        overridePendingTransition(R.anim.myy_slide_in_right, R.anim.myy_slide_out_left)
    }else{
       Toast.makeText(this, "请登录后操作！", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Forwards to the host activity and throws when the fragment is not attached.
 */
fun Fragment.startAct(cls: Class<*>, bundle: Bundle = Bundle()) {
    requireActivity().startAct(cls, bundle)
}

// Callers also pass the activity or fragment as the first argument.
@JvmName("startActFrom") fun startAct(activity: Activity, cls: Class<*>, bundle: Bundle = Bundle()) = activity.startAct(cls, bundle)

/**
 * Shares its JVM name with the Activity form above, and the different parameter types keep the two
 * JVM signatures distinct.
 */
@JvmName("startActFrom") fun startAct(fragment: Fragment, cls: Class<*>, bundle: Bundle = Bundle()) = fragment.startAct(cls, bundle)

/**
 * Gated on login like startAct, but starts with a shared-element transition that matches view to
 * sharedName in the new screen. No slide pair is set here.
 */
fun Activity.startActPage(cls: Class<*>, view: View, sharedName:String,bundle: Bundle = Bundle()) {
    if(CacheUtil.isLogin()){
        val intent=Intent(this, cls).apply {
            val extras = bundle
            putExtras(extras)
        }
        startActivity(intent,ActivityOptionsCompat.makeSceneTransitionAnimation(this,view,sharedName).toBundle())
    }else{
        Toast.makeText(this, "请登录后操作！", Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.startActPage(cls: Class<*>, view: View, sharedName:String,bundle: Bundle = Bundle()) {
    requireActivity().startActPage(cls, view,sharedName, bundle)
}

/**
 * Same as startAct without the login check.
 */
fun Activity.startActNotCheck(cls: Class<*>, bundle: Bundle = Bundle()) {
    startActivity(Intent(this, cls).apply {
        val extras = bundle
        putExtras(extras)
    })
    overridePendingTransition(R.anim.myy_slide_in_right, R.anim.myy_slide_out_left)
}

/**
 * Builds the intent on the host activity but starts it through the fragment.
 * Fragment.startActivity throws when the fragment is not attached, while the transition call uses
 * activity? and is skipped in that case.
 */
fun Fragment.startActNotCheck(cls: Class<*>, bundle: Bundle = Bundle()) {
    startActivity(Intent(activity, cls).apply {
        val extras = bundle
        putExtras(extras)
    })
    activity?.overridePendingTransition(R.anim.myy_slide_in_right, R.anim.myy_slide_out_left)
}

/**
 * overridePendingTransition(0, 0) right after finish removes the closing animation.
 */
fun Activity.closeAct() {
    finish()
    overridePendingTransition(0, 0)
}


/**
 * Shows a centered toast through the shared ToastUtils, and the activity itself is not used to
 * build it.
 */
fun Activity.toast(str: String) {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(str)
}


/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    // A null activity or the lack of a focused view makes this a no-op, because the window token
    // comes from the focused view.
    activity?.let {
        val v = it.currentFocus
        if (v != null) {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * 显示软键盘
 */
fun showSoftKeyBoard(activity: Activity?, view: View) {
    // Flags 0 ask for a plain show. The input method only accepts the request for a view that can
    // take input focus.
    activity?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}

/**
 * Builds a fresh PictureSelectorStyle on every call from a title bar, a bottom bar and a main-list
 * style. Colors come from appContext resources, except the bottom bar background, which is parsed
 * from #EEEEEE. The title bar hides the cancel button and shows a close icon plus a down arrow
 * beside the title.
 */
fun setImageSelectStyle(): PictureSelectorStyle {
    //----主标题样式
    var style = TitleBarStyle()
    style.titleBackgroundColor = ContextCompat.getColor(appContext, R.color.ps_color_white)
    style.setTitleDrawableRightResource(R.drawable.ic_select_photo_down)
    style.titleLeftBackResource = R.drawable.ic_select_photo_close
    style.isHideCancelButton = true
    style.titleTextColor = ContextCompat.getColor(appContext, R.color.ps_color_black)
    style.titleCancelTextColor = ContextCompat.getColor(appContext, R.color.ps_color_53575e)
    style.isDisplayTitleBarLine = true

    //----底部导航bar配置样式
    var style1 = BottomNavBarStyle()
    style1.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
    style1.bottomPreviewSelectTextColor = ContextCompat.getColor(appContext, R.color.ps_color_53575e)
    style1.bottomPreviewNormalTextColor = ContextCompat.getColor(appContext, R.color.ps_color_9b)
    style1.bottomPreviewSelectTextColor = ContextCompat.getColor(appContext, R.color.ps_color_fa632d)
    style1.isCompleteCountTips = false
    style1.bottomEditorTextColor = ContextCompat.getColor(appContext, R.color.ps_color_53575e)
    style1.bottomOriginalTextColor = ContextCompat.getColor(appContext, R.color.ps_color_53575e)

    //----选择主界面样式
    var style2 = SelectMainStyle()
    style2.isDarkStatusBarBlack = true
    style2.statusBarColor = ContextCompat.getColor(appContext, R.color.ps_color_white)
    // Selections show numbers both in the list and in the preview. The select button text comes
    // from R.string.ps_completed.
    style2.isSelectNumberStyle = true
    style2.isPreviewSelectNumberStyle = true
    style2.selectBackground = R.drawable.ps_demo_white_preview_selector
    style2.mainListBackgroundColor = ContextCompat.getColor(appContext, R.color.ps_color_white)
    style2.previewSelectBackground = R.drawable.ps_demo_white_preview_selector
    style2.selectNormalTextColor = ContextCompat.getColor(appContext, R.color.ps_color_9b)
    style2.selectTextColor = ContextCompat.getColor(appContext, R.color.colorRed)
    style2.selectText = appContext.getString(R.string.ps_completed)

    var selectorStyle = PictureSelectorStyle()
    selectorStyle.titleBarStyle = style
    selectorStyle.selectMainStyle = style2
    selectorStyle.bottomBarStyle = style1
    return selectorStyle
}


/**
 * 选择图片和视频
 *
 * @param type 是否直接打开相机
 * @param listener 选完图片的回调
 * @param previewImage 是否可以预览图片
 * @param previewVideo 是否可以预览视频
 * @param isOriginalControl 是否显示原图按钮
 * @param chooseMode 全部,图片,视频,音频,
 * @param maxSelectNum 默认图片最大张数为9
 * @param videoMaxSecond 默认视频最大时长
 * @param ratioX 裁剪宽比例
 * @param ratioY 裁剪高比例
 **/
fun showImageGalleryOrCamera(type: Int = 1,
                             chooseMode: Int = SelectMimeType.ofVideo(), isSingleModel: Boolean = false,
                             isCopy: Boolean = false,
                             isShowCamera: Boolean = false,
                             isCustomCamera: Boolean = true,
                             circleDimmedLayer: Boolean = false,
                             maxSelectNum: Int = 9,
                             videoMaxSecond: Int = 15,
                             ratioX: Float = 1f, ratioY: Float = 1f,
                             isOriginalControl: Boolean = false,
                             previewImage: Boolean = false, previewVideo: Boolean = false,
                             context: Context, listener: OnResultCallbackListener<LocalMedia>) {


    // The camera path writes the style into the camera session's selector config. maxSelectNum,
    // isSingleModel, isShowCamera and the preview flags are not used on this path.
    if (type == 1) {
        // A crop engine is set only when isCopy is true, and only then do ratioX and ratioY
        // matter. The camera intercept listener is set only when isCustomCamera is true. These two
        // rules hold on both paths.
        PictureSelector.create(context)
                .openCamera(chooseMode)
                .also { SelectorProviders.getInstance().selectorConfig.selectorStyle = setImageSelectStyle() }//包括底部栏标题栏的风格
                .setCropEngine(if (isCopy) ImageCropEngine(ratioX, ratioY) else null)//设置裁剪引擎
                .setCameraInterceptListener(if (isCustomCamera) MeOnCameraInterceptListener() else null)
                .setCompressEngine(ImageCompressEngine())//自己压缩引擎
                .setSandboxFileEngine(MeSandboxFileEngine())// 沙箱目录处理
                .setSelectMaxDurationSecond(videoMaxSecond)
                .setRecordVideoMaxSecond(videoMaxSecond)
                .isOriginalControl(isOriginalControl)
                .forResult(listener)
    } else {
        // The gallery shows three columns, uses single or multiple mode from isSingleModel, skips
        // cropping for GIF and WEBP, and hides GIFs. Images and videos are not counted together. A
        // single pick returns at once, and the rest of the list is masked once maxSelectNum is
        // reached. isShowCamera adds a camera tile.
        PictureSelector.create(context)
                .openGallery(chooseMode)
                .setSelectorUIStyle(setImageSelectStyle())//包括底部栏标题栏的风格
                .setImageEngine(GlideImageEngine())
                .setCropEngine(if (isCopy) ImageCropEngine(ratioX, ratioY) else null)//设置裁剪引擎
                .setCompressEngine(ImageCompressEngine())//自己压缩引擎
                .setImageSpanCount(3)//图片横向个数
                .setSandboxFileEngine(MeSandboxFileEngine())// 沙箱目录处理
                .setCameraInterceptListener(if (isCustomCamera) MeOnCameraInterceptListener() else null)
                .setInjectLayoutResourceListener(MeOnInjectLayoutResourceListener())
                .setSelectionMode(if(isSingleModel) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(false)
                .isDisplayCamera(isShowCamera)
                .setSkipCropMimeType(PictureMimeType.ofGIF(),PictureMimeType.ofWEBP())
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)//最大图片选择数与视频最大选择数是否共用
                .isPreviewZoomEffect(true)// 图片预览支持缩放效果
                .isPreviewImage(previewImage)
                .setSelectMaxDurationSecond(videoMaxSecond)
                .setRecordVideoMaxSecond(videoMaxSecond)
                .isPreviewVideo(previewVideo)//预览视频开关
                .isPreviewAudio(false)//预览音频开关
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(maxSelectNum)
                .isGif(false)
                .forResult(listener)
    }
}


/**
 * Chooses the path to use for a picked item. For video, it returns originalPath when original and
 * realPath otherwise. For an image, it returns originalPath when original. Otherwise, when
 * compressed, it returns cutPath if set for a cropped item (else originalPath), or compressPath if
 * set for an uncropped one (else realPath). Otherwise it returns sandboxPath if set, else
 * realPath. For example, a compressed uncropped image with compressPath "/c.jpg" returns "/c.jpg".
 */
fun LocalMedia.getChangePath(): String {
    val mediaPath: String
    if (PictureMimeType.isHasVideo(this.mimeType)) {
        mediaPath = if (this.isOriginal) this.originalPath else this.realPath
    } else {
        mediaPath = if (this.isOriginal) {//原图
            this.originalPath
        } else {
            if (this.isCompressed) {
                if (this.isCut) {
                    if (this.cutPath != null && this.cutPath.isNotEmpty()) this.cutPath else this.originalPath
                } else {
                    if (this.compressPath != null && this.isCompressed)
                        this.compressPath
                    else
                        this.realPath
                }
            } else {
                if (this.sandboxPath != null && this.sandboxPath.isNotEmpty()) this.sandboxPath else this.realPath
            }
        }
    }
    return mediaPath
}



//底部包裹指示器
fun MagicIndicator.squareBindViewPager(viewPager: ViewPager, mStringList:List<String> = ArrayList(), action: (position: Int) -> Unit={}) {
    // Adjust mode spreads the titles across the bar. Titles are bold #333333 turning white when
    // selected, with 15 dp side padding, and the indicator is a WrapPagerIndicatorEx filled with
    // #333333. A click sets the page and calls action, and the page listener calls action again
    // from onPageSelected, so a click that changes page reaches action twice. The offscreen limit
    // is 3.
    viewPager.offscreenPageLimit=3
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.isAdjustMode = true
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(appContext)
            simplePagerTitleView.text = mStringList[index]
            simplePagerTitleView.setPadding(simplePagerTitleView.dp2px(15),0, simplePagerTitleView.dp2px(15), 0)
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = Color.parseColor("#333333")
            simplePagerTitleView.selectedColor = Color.parseColor("#ffffff")
            simplePagerTitleView.typeface= Typeface.DEFAULT_BOLD
            simplePagerTitleView.setOnClickListener {
                viewPager.currentItem = index
                action.invoke(index)
            }
            return simplePagerTitleView
        }


        override fun getIndicator(context: Context): IPagerIndicator? {
            //自定义线性指示器
            val indicator = WrapPagerIndicatorEx(context)
            indicator.setFillColor(Color.parseColor("#333333"))
            return indicator
        }
    }
    this.navigator = commonNavigator

    //绑定ViewPager
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@squareBindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@squareBindViewPager.onPageSelected(position)
            action.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@squareBindViewPager.onPageScrollStateChanged(state)
        }
    })
}

//底部游标指示器
fun MagicIndicator.catGangBind(mStringList:List<String> = ArrayList(), action: (position: Int) -> Unit={}) {
    // Uses the same titles and indicator as catGangBindViewPager but binds no pager. A click only
    // calls action, and nothing here tells the navigator which title is selected.
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(appContext)
            simplePagerTitleView.text = mStringList[index]
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = Color.parseColor("#cccccc")
            simplePagerTitleView.selectedColor = Color.parseColor("#333333")
            simplePagerTitleView.setPadding(simplePagerTitleView.dp2px(12),0, simplePagerTitleView.dp2px(12), 0)
            simplePagerTitleView.setOnClickListener {
                action.invoke(index)
            }
            return simplePagerTitleView
        }


        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = CatGangLinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            // lineHeight and roundRadius go through dp2px, while yOffset 10f is a raw pixel value.
            indicator.lineHeight = dp2px(9)
            indicator.roundRadius = dp2px(5)
            indicator.yOffset = 10f//y轴方向偏移
            return indicator
        }
    }
    this.navigator = commonNavigator

}

fun MagicIndicator.catGangBindViewPager(viewPager: ViewPager, mStringList:List<String> = ArrayList(), action: (position: Int) -> Unit={}) {
    // Same title bar as catGangBind, bound to a ViewPager with an offscreen limit of 2. A click
    // moves the pager and calls action, and onPageSelected calls action again when the page
    // actually changes.
    viewPager.offscreenPageLimit=2
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(appContext)
            simplePagerTitleView.text = mStringList[index]
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = Color.parseColor("#cccccc")
            simplePagerTitleView.selectedColor = Color.parseColor("#333333")
            simplePagerTitleView.setPadding(simplePagerTitleView.dp2px(12),0, simplePagerTitleView.dp2px(12), 0)
            simplePagerTitleView.setOnClickListener {
                viewPager.currentItem = index
                action.invoke(index)
            }
            return simplePagerTitleView
        }


        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = CatGangLinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            indicator.lineHeight = dp2px(9)
            indicator.roundRadius = dp2px(5)
            indicator.yOffset = 10f//y轴方向偏移
            return indicator
        }
    }
    this.navigator = commonNavigator

    //绑定ViewPager
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@catGangBindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@catGangBindViewPager.onPageSelected(position)
            action.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@catGangBindViewPager.onPageScrollStateChanged(state)
        }
    })
}

//底部游标指示器
fun MagicIndicator.catGangBindViewPager2(viewPager: ViewPager2, mStringList:List<String> = ArrayList(), action: (position: Int) -> Unit={}) {
    //关闭ViewPager2的滑动边缘效果
    (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

    // ViewPager2 form: events reach the indicator through registerOnPageChangeCallback, and each
    // super call runs before the indicator is updated.
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(appContext)
            simplePagerTitleView.text = mStringList[index]
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = Color.parseColor("#cccccc")
            simplePagerTitleView.selectedColor = Color.parseColor("#333333")
            simplePagerTitleView.setPadding(simplePagerTitleView.dp2px(12),0, simplePagerTitleView.dp2px(12), 0)
            simplePagerTitleView.setOnClickListener {
                viewPager.currentItem = index
                action.invoke(index)
            }
            return simplePagerTitleView
        }


        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = CatGangLinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            indicator.lineHeight = dp2px(9)
            indicator.roundRadius = dp2px(5)
            indicator.yOffset = 10f//y轴方向偏移
            return indicator
        }
    }
    this.navigator = commonNavigator

    //绑定ViewPager
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@catGangBindViewPager2.onPageSelected(position)
            action.invoke(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@catGangBindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@catGangBindViewPager2.onPageScrollStateChanged(state)
        }
    })
}


//账户间转账明细指示器
fun MagicIndicator.accountDetailsBindViewPager2(viewPager: ViewPager2, mStringList:List<String> = ArrayList(), action: (position: Int) -> Unit={}) {
    //关闭ViewPager2的滑动边缘效果
    (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

    // Uses a fixed 82 dp title width and 13 sp text. Normal and selected colors are both #333333,
    // so only the LinePagerIndicator marks the selection.
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(appContext)
            simplePagerTitleView.width = simplePagerTitleView.dp2px(82)
            simplePagerTitleView.text = mStringList[index]
            simplePagerTitleView.textSize = 13f
            simplePagerTitleView.normalColor = Color.parseColor("#333333")
            simplePagerTitleView.selectedColor = Color.parseColor("#333333")
            simplePagerTitleView.setOnClickListener {
                viewPager.currentItem = index
                action.invoke(index)
            }
            return simplePagerTitleView
        }


        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context)
        }
    }
    this.navigator = commonNavigator

    //绑定ViewPager
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@accountDetailsBindViewPager2.onPageSelected(position)
            action.invoke(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@accountDetailsBindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@accountDetailsBindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

//sysMsg系统消息
fun getSysMsgSave(nowData:OtherMsgNumSave): Int {
    // Returns how many system messages arrived since the stored count: sysMsg 12 with a stored 9
    // gives 3. The stored count is read here but not updated.
    val num=CacheUtil.sysMsgNum
    return nowData.sysMsg-num//减掉上次存的
}

/**
 * With no stored snapshot, the full total is returned. When the snapshot equals nowData under ==,
 * which calls equals, the result is 0. Otherwise the stored total is subtracted, so totals of 20
 * and 15 give 5.
 */
fun getTotalNumSave(nowData:OtherMsgNumSave): Int {
    val num=CacheUtil.otherMsgNum
    if(num==null)return nowData.total
    else{
        return if(nowData==num){
            0
        }else{
            nowData.total-num.total
        }
    }
}
