/*
 * Screen for replying to a wish with trimmed text and picked images or videos. initView reads the
 * user and wish ids from the intent extras, requests upload tokens and seeds the media strip with
 * a placeholder add tile. Picked media go through onResult and uploadPost, and each finished
 * upload reaches the uploadFileStatus observer, which appends a real item and calls changeImage to
 * rebalance the placeholder. addWish builds an AddWishBean from the text and uploaded items and
 * sends it through the view model, whose status observer closes the screen on success.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.app.ui.adapter.dynamic.AddDynamicImageAdapter
import com.zalbevex.myy.data.model.bean.AddWishBean
import com.zalbevex.myy.data.model.bean.ImageAddThemeBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityAddWishSendBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qiniu.android.http.ResponseInfo
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.textStringTrim
import java.util.Date

class AddWishSendActivity : BaseActivity<RequestUserViewModel, ActivityAddWishSendBinding>(),
    OnItemChildClickListener {


    /**
     * Both ids default to an empty string when the extras or their keys are missing; only wishId
     * is sent with the reply.
     */
    var userId = ""
    var wishId = ""

    private val addDynamicAdapter: AddDynamicImageAdapter by lazy { AddDynamicImageAdapter() }

    /**
     * Placeholder tile with an empty md5Path, which checkEnable, addWish and changeImage use to
     * tell it apart from real uploads; the same instance is added and removed, so
     * remove(emptyBean) finds it.
     */
    private var emptyBean: ImageAddThemeBean =
        ImageAddThemeBean("", "", "", "9999999999999")


    override fun initView(savedInstanceState: Bundle?) {

        intent?.extras?.let {
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")
            wishId = it.getString(eventViewModel.INTENT_ID, "")
        }
        mDatabind.toolbar.getStatusBarLinearLayout()
        mDatabind.layoutHeader.tvBaseTitle.text = "心愿回复"
        mDatabind.layoutHeader.viewLine.gone()
        mDatabind.layoutHeader.tvBtnRight.text = ""
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorRed))

        mDatabind.recyclerViewAdd.apply {
            val lm = LinearLayoutManager(applicationContext)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = lm
            adapter = addDynamicAdapter
        }

        addDynamicAdapter.setOnItemChildClickListener(this)


        // Requested up front because tapping the add tile needs both appViewModel.tokenInfo and
        // videoTokenInfo to be non-null.
        getToken(TokenArea.APP_IMAGE)
        getToken(TokenArea.APP_VIDEO)
        // With an empty adapter this adds emptyBean, so the strip starts with just the add tile.
        changeImage()
        mDatabind.editName.afterTextChange {
            checkEnable()
        }
        mDatabind.tvReleaseDynamic.clickNoRepeat {
            addWish()
        }
    }


    /**
     * The button counts as enabled when there is at least one real upload or non-blank text; only
     * its background changes, so addWish repeats the same check.
     */
    private fun checkEnable() {
        var isCanEnable = true
        val realImage = addDynamicAdapter.data.filter { it.md5Path != "" }
        if (realImage.isEmpty()) {
            if (mDatabind.editName.textStringTrim() == "") {
                isCanEnable = false
            }
        }
        mDatabind.tvReleaseDynamic.background =
            ContextCompat.getDrawable(
                appContext,
                if (isCanEnable) R.drawable.gradient_btn else R.color.colorEdEd
            )
    }

    /**
     * 提交
     */
    private fun addWish() {
        val dynamicBean = AddWishBean()
        dynamicBean.wish_id = wishId

        dynamicBean.content.text = mDatabind.editName.textStringTrim()
        val realImage = addDynamicAdapter.data.filter { it.md5Path != "" }
        // Returns without feedback when there is neither text nor a real upload.
        if (realImage.isEmpty() && mDatabind.editName.textStringTrim() == "") return

        realImage.forEach {
            dynamicBean.content.files.add(
                AddWishBean.ContentInfo.FILESInfo(
                    it.customString,
                    it.md5Path,
                    it.width,
                    it.height
                )
            )
        }
        loadingPopup.setTitle("创建中...").show()
        mViewModel.addWishReply(dynamicBean)
    }


    /**
     * [isScrollTo]是否需要滚动
     */
    private fun changeImage(isScrollTo: Boolean = true) {
        // isNull holds the placeholder if it is present, since it is the only item with an empty
        // md5Path.
        val isNull = addDynamicAdapter.data.firstOrNull { it.md5Path == "" }
        // Example: an empty list gets the placeholder (size 1); after one upload the list is
        // placeholder plus real item (size 2), so the placeholder is removed; deleting that item
        // empties the list and the placeholder comes back.
        if (isNull == null && addDynamicAdapter.data.size < 2) {
            addDynamicAdapter.addData(emptyBean)
        } else if (isNull != null && addDynamicAdapter.data.size == 2) {
            addDynamicAdapter.remove(emptyBean)
        }
        val tempList = arrayListOf<ImageAddThemeBean>()
        tempList.addAll(addDynamicAdapter.data)
        // Tags are parsed as Long, so every tag in the list must be a numeric string or sortBy
        // throws.
        if (tempList.size > 1) {
            tempList.sortBy { it.tag.toLong() }
        }

        addDynamicAdapter.setList(tempList)
        if (isScrollTo) {
            mDatabind.recyclerViewAdd.scrollToPosition(tempList.size - 1)
        }
        checkEnable()
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ivDelete -> {
                if (addDynamicAdapter.data.size > 0) {
                    addDynamicAdapter.removeAt(position)
                }
                changeImage(false)
            }
            R.id.ivAddOrImage -> {
                // Only the add tile reacts, since it is the item with an empty imagePath.
                if (addDynamicAdapter.getItem(position).imagePath == "") {
                    if (appViewModel.tokenInfo != null && appViewModel.videoTokenInfo != null) {
                        // With only the placeholder in the list this allows 2 - 1 = 1 pick.
                        this.showCameraOrAlbumDialog(
                            SelectMimeType.ofAll(),
                            isCopy = false,
                            maxSelectNum = 2 - addDynamicAdapter.data.size
                        )
                    } else {
                        toast("获取token中")
                        getToken(TokenArea.APP_IMAGE)
                        getToken(TokenArea.APP_VIDEO)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Each selected item gets its own upload; the loading popup is shown again per item and
     * dismissed by each upload result.
     */
    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        selectList?.forEachIndexed { index, localMedia ->
            loadingPopup.setTitle("上传中").show()
            uploadPost(localMedia, index)
        }
    }


    /**
     * [item]path ，getChangePath 转换
     */
    private fun uploadPost(item: LocalMedia, index: Int) {

        val mediaPath = item.getChangePath()
        val mediaType =
            if (PictureMimeType.isHasImage(item.mimeType)) "IMAGE" else "VIDEO"


        // The key string is "<time+index>~<width>:<height>~<IMAGE|VIDEO>"; adding the index keeps
        // tags distinct for items picked in the same millisecond, and the token area follows the
        // same image/video test.
        upLoadImage(
            mediaPath,
            if (PictureMimeType.isHasImage(item.mimeType)) TokenArea.APP_IMAGE
            else TokenArea.APP_VIDEO,
            (Date().time + index).toString() + "~" + item.width + ":" + item.height + "~" + mediaType
        )
    }


    override fun createObserver() {
        super.createObserver()
        uploadFileStatus.observe(this) { info ->
            loadingPopup.dismiss()
            // Failed uploads and empty messages are dropped silently beyond dismissing the popup.
            if (info.isOK && info.message != "") {
                // The message is read as localPath~tag~w:h~type, whose last three fields follow
                // the key layout built in uploadPost; fewer than four parts, or a size without a
                // colon, throws an index error.
                val parts = info.message.split("~")
                val localPath = parts[0]
                val tag = parts[1]
                val wh = parts[2]
                val type = parts[3]
                val widthHeight = wh.split(":")
                logi(parts.toString() + " ===", "SamUpload")
                // The response's "key" value is stored on the new item and later sent as its
                // md5Path.
                addDynamicAdapter.addData(
                    ImageAddThemeBean(
                        localPath,
                        info.response.getString("key"),
                        type,
                        tag,
                        widthHeight[0],
                        widthHeight[1]
                    )
                )
                changeImage()
            }
        }
        // On success the screen closes; on failure the error text is shown and the user can submit
        // again.
        mViewModel.addWishReplyStatus.observe(this) {
            loadingPopup.dismiss()
            if (it.isSuccess) {
                toast("回复成功!")
                finish()
            } else {
                toast(it.errorMsg.toString())
            }
        }

    }

    override fun layoutId() = R.layout.activity_add_wish_send

    override fun isTranslucentStatus() = true

    override fun isStatusBarDarkTheme() = true
}
