/*
 * Collects written feedback, a phone number and up to four attached images, then submits them
 * through the request view model. Image slots live in two lists, uploaded entries followed by
 * blank placeholders. changeImage merges them into a LiveData whose observer in createObserver
 * pushes the result into the horizontal adapter, so every slot change must end with a call to
 * changeImage. Adding an image goes from the picker to one upload per file with an upload token,
 * then to the upload status observer, which turns one placeholder into an uploaded entry per
 * success. A keyboard listener shifts the commit button while the phone field has focus.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ui.adapter.AddImageAdapter
import com.zalbevex.myy.app.util.KeyBordStateUtil
import com.zalbevex.myy.data.model.bean.AddImageAdapterBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityFeedbackBinding
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

class UserSettingFeedBackActivity : BaseActivity<RequestSettingViewModel, ActivityFeedbackBinding>(),
    OnItemChildClickListener {
    override fun layoutId(): Int = R.layout.activity_feedback
    var  isContent =false
    var  isPhone = false

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun isTranslucentStatus(): Boolean = true
    private val reportGroupAdapter: AddImageAdapter by lazy { AddImageAdapter() }
    /**
     * Uploaded images, in the order their uploads succeeded; they precede the placeholders in the
     * merged list.
     */
    private var reportImages = ArrayList<AddImageAdapterBean>() // 加入图片的数据列表
    /**
     * Blank slots; uploads and deletions move entries between this list and reportImages, so the
     * two keep four entries in total after initView fills this one.
     */
    private var reportEmptyImages = ArrayList<AddImageAdapterBean>() //为空数据
    private var allReportList =
        MutableLiveData<ArrayList<AddImageAdapterBean>>() //  两个列表结合的总列表

    private val keyBordStateUtil: KeyBordStateUtil by lazy { KeyBordStateUtil(this) }
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "反馈与建议"    // 标题赋值
        mDatabind.layoutHeader.viewLine.gone()
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        // 0..3 is inclusive, so four placeholders are created, matching the limit of four used in
        // onItemChildClick.
        for (i in 0..3) {
            reportEmptyImages.add(AddImageAdapterBean(""))
        }
        mDatabind.recyclerViewFeedBackImage.apply {
            val layoutManager = LinearLayoutManager(applicationContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = layoutManager
            adapter = reportGroupAdapter
        }
        reportGroupAdapter.setOnItemChildClickListener(this)
        mDatabind.btnCommit.clickNoRepeat {
            // Only entries with a non-empty md5Path count; e.g. two uploads with paths a and b
            // give "a,b", and no uploads give an empty string.
            val paths =
                reportImages.filter { it.md5Path != "" }.map { it.md5Path }.joinToString(",")// 用于保存的图片路径的字符串
            logi(paths, "SamFeed")
            val phone = mDatabind.editFeedbackPhone.text.toString() // 手机号
            val content = mDatabind.editFeedbackContent.text.toString() //内容
            loadingPopup.setTitle("提交中...").show()
            mViewModel.setUserFeedback(
                phone,
                paths, content
            )
        }
        // Requests the upload token at start; onItemChildClick checks appViewModel.tokenInfo and
        // requests it again if it is still null.
        getToken(TokenArea.APP_IMAGE)
        // Publishes the four initial placeholders so the adapter shows empty add slots.
        changeImage()
        initKeyBord()
    }

    private fun initKeyBord() {
        keyBordStateUtil.addOnKeyBordStateListener(object :
            KeyBordStateUtil.onKeyBordStateListener {
            override fun onSoftKeyBoardShow(keyboardHeight: Int) {
                val focus = window.decorView.findFocus()
                // Only focus in the phone field shifts the button; focus in the content field
                // leaves it in place.
                if (focus is EditText && focus == mDatabind.editFeedbackPhone) {
                    val layoutParams = mDatabind.btnCommit.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.bottomMargin = keyboardHeight
                    mDatabind.btnCommit.layoutParams = layoutParams
                    // Scrolling is delayed 100 ms so it runs after the new margin has been laid
                    // out.
                    mDatabind.btnCommit.postDelayed({
                        mDatabind.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }, 100)
                }
            }

            override fun onSoftKeyBoardHide() {
                val focus = window.decorView.findFocus()
                if (focus is EditText && focus == mDatabind.editFeedbackPhone) {
                    val layoutParams = mDatabind.btnCommit.layoutParams as RelativeLayout.LayoutParams
                    // Puts back a 79 dp bottom margin once the keyboard is gone.
                    layoutParams.bottomMargin = dp2px(79)
                    mDatabind.btnCommit.layoutParams = layoutParams
                    mDatabind.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        })

        // Commit is enabled only while the content is non-empty; the phone field does not affect
        // it.
        mDatabind.editFeedbackContent.afterTextChange {
          isContent = it.isNotEmpty()
          mDatabind.btnCommit.isEnabled = isContent
        }
        mDatabind.editFeedbackPhone.afterTextChange {
            isPhone = it.isNotEmpty()
        }
    }

    private fun changeBtnStatus() {
    }

    /**
     * Builds a fresh list on each call rather than mutating the posted one, so the observer hands
     * the adapter a new instance.
     */
    private fun changeImage() {
        //将两个列表的数据合成新的列表，进行新的数据列表的传输
        val list = ArrayList<AddImageAdapterBean>()
        reportImages.forEach {
            list.add(it)
        }
        reportEmptyImages.forEach {
            list.add(it)
        }
        this.allReportList.value = list
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivDelete) {
            reportEmptyImages.add(AddImageAdapterBean(""))
            // Uploaded images come first in the merged list, so the adapter position is also the
            // index into reportImages.
            reportImages.removeAt(position)
            changeImage()
        } else if (view.id == R.id.ivAddOrImage) {
            // Only blank placeholders open the picker; tapping an uploaded image does nothing
            // here.
            if (reportGroupAdapter.getItem(position).imagePath == "") {
                if (appViewModel.tokenInfo != null) {
                    // The picker limit shrinks with each upload, e.g. with one image already added
                    // it allows three more.
                    showCameraOrAlbumDialog(
                        isHeader = false,
                        maxSelectNum = 4 - reportImages.size
                    )
                } else {
                    toast("获取token中")
                    getToken(TokenArea.APP_IMAGE)
                }
            }
        }
    }

    /**
     * Each picked file is uploaded on its own; the results arrive through uploadFileStatus in
     * createObserver.
     */
    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        // 上传期间显示加载框
        if (selectList != null) {
            loadingPopup.show()
            selectList?.forEach {
                val path = it.getChangePath()
                upLoadImage(path, TokenArea.APP_IMAGE)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        uploadFileStatus.observe(this, Observer {
            loadingPopup.dismiss()
            // A success is stored only while a placeholder remains, which keeps the total at four;
            // a failed result or one with an empty message only dismisses the loader.
            if (it.isOK && it.message != "" && reportEmptyImages.isNotEmpty()) {
                val key =
                    it.response.getString("key")// key 用于保存的名称  message:用于显示的图像地址
                reportImages.add(AddImageAdapterBean(it.message, key))
                // Removing the first placeholder keeps the number of blanks equal to four minus
                // the number of uploads.
                reportEmptyImages.removeAt(0)
                changeImage()
            }
        })
        this.allReportList.observe(this, Observer {
            // Replaces the adapter's data with the merged list each time changeImage posts a new
            // value.
            reportGroupAdapter.setNewInstance(it as MutableList<AddImageAdapterBean>)
        })
        // On success the screen closes; on failure it stays open with the entered text so the user
        // can submit again.
        mViewModel.changeUpdateStatus.observe(this, Observer { state ->
            loadingPopup.dismiss()
            if (state.isSuccess) {
                toast("提交成功，感谢您的支持")
                finish()
            } else {
                toast("用户反馈失败，请重新提交")
            }
        })
    }

    /*
    页面销毁时解除对键盘的监听
     */
    override fun onDestroy() {
        super.onDestroy()
        keyBordStateUtil.removeOnKeyBordStateListener()
    }


}
