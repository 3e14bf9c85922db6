/*
 * Collects a report against a target: the user picks a category from a bottom list, attaches
 * uploaded images in four slots, writes text, and the view model submits it. Slots come from two
 * lists, uploaded beans and empty placeholders, which changeImage merges into allReportList. The
 * allReportList observer refreshes the adapter and recomputes isSuc. An upload token is requested
 * at start and again on an add tap if missing, and each picked image is uploaded before it takes a
 * slot.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ui.adapter.AddImageAdapter
import com.zalbevex.myy.data.model.bean.AddImageAdapterBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityReportBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.ext.view.clickNoRepeat
import androidx.lifecycle.MutableLiveData

class ReportActivity : BaseActivity<RequestUserViewModel, ActivityReportBinding>(),
    OnItemChildClickListener {

    /**
     * Submit gate, set only by changeBtnStatus: true once a category is chosen and at least one
     * list item has a non-empty imagePath.
     */
    var isSuc = false

    //图片
    private val reportGroupAdapter: AddImageAdapter by lazy { AddImageAdapter() }
    /**
     * Uploaded beans. Each successful upload removes one placeholder and each delete adds one
     * back, so the two lists together hold four items.
     */
    private val reportImages = arrayListOf<AddImageAdapterBean>()
    private val reportEmptyImages = arrayListOf<AddImageAdapterBean>()

    val allReportList = MutableLiveData<ArrayList<AddImageAdapterBean>>()
    /**
     * Category index as a string, empty until chosen; picking the last entry gives "6".
     */
    var kId = ""
    private var targetId: String = ""
    private var type: String = ""

    override fun layoutId() = R.layout.activity_report

    override fun isTranslucentStatus() = true

    override fun isStatusBarDarkTheme() = true

    private val titleList = arrayListOf<String>(
        "政治敏感",
        "色情低俗",
        "攻击辱骂",
        "血腥暴力",
        "广告引流",
        "违法违规",
        "其他"
    )

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            targetId = it.getString("targetId", "")
            type = it.getString("type", "")
        }

        mDatabind.toolbar.getStatusBarRelativeLayout()

        mDatabind.layoutHeader.tvBaseTitle.text = "举报"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        // four empty slots for images
        for (i in 0..3) {
            reportEmptyImages.add(AddImageAdapterBean(""))
        }

        mDatabind.recyclerViewReportImage?.let {
            val linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = linearLayoutManager
            it.adapter = reportGroupAdapter
        }
        this.reportGroupAdapter.setOnItemChildClickListener(this)

        mDatabind.tvReportType.clickNoRepeat {
            XPopup.Builder(applicationContext)
                .isDestroyOnDismiss(true)
                .asCustom(
                    BottomListDialog(
                        this,
                        titleList,
                        onSelectItem = { index: Int, title: String ->
                            mDatabind.tvReportType.text = title
                            kId = index.toString()
                            allReportList.postValue(allReportList.value)
                        }
                    )
                ).show()
        }

        mDatabind.tvBtnSubmit.clickNoRepeat {
            if (!isSuc) {
                toast("请填写完整!")
                return@clickNoRepeat
            }
            // Only beans with a non-empty md5Path are sent.
            val images = arrayListOf<String>()//上传七牛云图片path
            for (it in reportImages) {
                if (it.md5Path != "") {
                    images.add(it.md5Path)
                }
            }
            mViewModel.report(
                targetId, kId, type, mDatabind.editReportContent.text.toString(), images
            )

        }

        // Requesting the token here means tokenInfo is usually set by the time a slot is tapped.
        getToken(TokenArea.APP_IMAGE)
        changeImage()
    }

    /**
     * Puts uploaded items before placeholders, so adapter position p below reportImages.size is
     * also index p in reportImages; the delete branch relies on this.
     */
    private fun changeImage(){
        val newImages = arrayListOf<AddImageAdapterBean>()
        for (it in reportImages) {
            newImages.add(it)
        }
        for (it in reportEmptyImages) {
            newImages.add(it)
        }
        allReportList.value = newImages
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivDelete) {
            // Adding a placeholder back keeps the slot count at four.
            reportEmptyImages.add(AddImageAdapterBean(""))
            reportImages.removeAt(position)
            changeImage()
        } else if (view.id == R.id.ivAddOrImage) {
            // Only empty slots open the picker; tapping an uploaded image does nothing here.
            if (reportGroupAdapter.getItem(position).imagePath == "") {
                if (appViewModel.tokenInfo != null) {
                    showCameraOrAlbumDialog(
                        maxSelectNum =  4 - reportImages.size
                    )
                } else {
                    toast("获取token中")
                    getToken(TokenArea.APP_IMAGE)
                }
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        if (result != null) {
            // One loading popup for the batch, while each picked file is uploaded separately to
            // the same token area.
            loadingPopup.show()
            for (it in result) {
                val realPath = it.getChangePath()
                upLoadImage(realPath, TokenArea.APP_IMAGE)
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        uploadFileStatus.observe(this) {
            loadingPopup.dismiss()
            // A result is dropped if no placeholder is left, so the list never grows past four; a
            // non-empty message is needed because it becomes the bean's hash.
            if (it.isOK && it.message != "" && reportEmptyImages.isNotEmpty()) {
                val key = it.response.getString("key")
                val hash = it.message
                reportImages.add(AddImageAdapterBean(hash, key))
                reportEmptyImages.removeAt(0)
                changeImage()
            }
        }

        allReportList.observe(this){
            reportGroupAdapter.setNewInstance(it)
            changeBtnStatus(it)
        }

        // On success the screen closes; on failure the form stays filled so the user can resubmit.
        mViewModel.reportStatus.observe(this) {
            if (it.isSuccess) {
                toast("举报成功")
                finish()
            } else {
                toast("举报失败，请重新提交")
            }
        }

    }

    /**
     * Counts items with a non-empty imagePath. With [image, empty, empty, empty] and kId "2",
     * isSuc becomes true; with kId still empty it stays false.
     */
    private fun changeBtnStatus(it:ArrayList<AddImageAdapterBean>){
        val images = arrayListOf<AddImageAdapterBean>()
        for (i in it) {
            if (i.imagePath != "") {
                images.add(i)
            }
        }
        isSuc = !images.isNullOrEmpty() && kId != ""
    }
}
