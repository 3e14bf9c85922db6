/*
 * Shows one image from the intent extras full screen, letting the user download it, close it with
 * a tap and, only when the type extra is 0, pick a new image to replace it. A picked image is
 * shown at once and uploaded. When an upload status arrives as a success, the returned key goes to
 * the view model's changeUserInfo and the outcome is toasted. emptyPath links these steps:
 * onResult sets it, and the upload observer sends a change only while it is non-empty, then clears
 * it.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.download
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImageNotCenter
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityShowImageBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat

class ShowImageActivity : BaseActivity<RequestUserViewModel, ActivityShowImageBinding>() {

    /**
     * Defaults to 1, so without extras the change header stays hidden; only the value 0 shows it.
     */
    var type: Int = 1
    var url: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        val data = intent.extras
        if (data != null) {
            type = data.getInt(eventViewModel.INTENT_CHANGE_TYPE, 1)
            url = data.getString(eventViewModel.INTENT_CHANGE_VALUE, "")
        }
        mDatabind.layoutChangeHeader.visibility = if (type == 0) View.VISIBLE else View.GONE

        mDatabind.ivShow.showImageNotCenter(url)

        mDatabind.ivDownload.clickNoRepeat {
            loadingTip.setTitle("下载中...").show()
            // Downloads the original url, not a newly picked image, with the MIME type fixed to
            // image/jpeg.
            download(url, "image/jpeg") {
                loadingTip.setTitle("下载完成", 1, true)
                logi(it.toString(), "SamDownLog")
            }
        }

        mDatabind.ivBack.clickNoRepeat {
            finish()
        }

        // Tapping the background, the image or the back icon all close the screen the same way.
        mDatabind.rootView.clickNoRepeat {
            finish()
        }

        mDatabind.ivShow.clickNoRepeat {
            finish()
        }

        mDatabind.layoutChangeHeader.clickNoRepeat {
            showCameraOrAlbumDialog(isCopy = true)
        }

        // Requests a token for the AVATAR area, the same area that onResult later uploads to.
        getToken(TokenArea.AVATAR)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        // A null or empty pick does nothing, so the shown image and emptyPath stay as they were.
        if (!result.isNullOrEmpty()) {
            // Only the first picked item is used; any others are ignored.
            val localMedia = result[0]
            //裁剪图path
            val changePath = localMedia.getChangePath()
            //显示图片
            mDatabind.ivShow.showImageNotCenter(changePath)
            //上传图片到七牛云
            upLoadImage(changePath, TokenArea.AVATAR)
            //设置当前要修改的path
            emptyPath = changePath
            //显示loading
            loadingPopup.show()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.changeUserInfoRes.observe(this) { resultState ->
            if (resultState.isSuccess) {
                toast("修改成功")
            } else {
                toast("${resultState.errorMsg}")
            }
        }
        uploadFileStatus.observe(this) {
            // Loading is dismissed on every status, successful or not.
            loadingPopup.dismiss()
            //此处it里的key即文件名
            if (it.isOK && emptyPath != "") {
                val fileName = it.response.getString("key")
                mViewModel.changeUserInfo(fileName)
                emptyPath = ""
            }
        }
    }

    override fun layoutId() = R.layout.activity_show_image

    //状态栏文字的颜色
    override fun isStatusBarDarkTheme() = false

    override fun isTranslucentStatus() = true
}
