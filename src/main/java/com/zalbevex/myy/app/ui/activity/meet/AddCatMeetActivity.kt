/*
 * Runs the screen for composing and publishing a travel meet post, with one uploaded image or
 * video, a title, a date, start and end cities, a travel mode and a has-cat switch. Picker dialogs
 * write the user's choices into the shared selectBean and the text views. After each change,
 * isEnableBtn recomputes whether the publish button is active. Chosen media goes from onResult
 * through uploadPost to the uploadFileStatus observer, which adds the uploaded item to the
 * adapter. changeImage then keeps the list at one media item or one add placeholder. Publishing
 * copies selectBean and the adapter items into an AddCatMeetBean, and the addCatMeetStatus
 * observer closes the screen on success.
 */
package com.zalbevex.myy.app.ui.activity.meet

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.videoCompressor
import com.zalbevex.myy.app.ui.adapter.dynamic.AddDynamicImageAdapter
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.data.model.bean.AddCatMeetBean
import com.zalbevex.myy.data.model.bean.ImageAddThemeBean
import com.zalbevex.myy.data.model.enums.TagType
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityAddMeetDynamicBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.widget.dialog.BottomDatePickerDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.meetfilter.BottomFilterSelectCityDialog
import com.zalbevex.myy.widget.dialog.meetfilter.BottomFilterWayDialog
import com.zalbevex.myy.widget.dialog.meetfilter.CatMeetFilterBean
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.qiniu.android.http.ResponseInfo
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim
import java.util.Date

class AddCatMeetActivity : BaseActivity<RequestCatMeetViewModel, ActivityAddMeetDynamicBinding>(),
    OnItemChildClickListener {
    /**
     * Holds both the uploaded media items and the placeholder tile the user taps to add media.
     */
    private val addCatMeetAdapter: AddDynamicImageAdapter by lazy { AddDynamicImageAdapter() }
    /**
     * Placeholder tile: the first three fields are empty, so isEnableBtn and addCatMeet skip it
     * and a tap on it opens the picker; its large tag makes it sort after the upload tags built in
     * uploadPost. changeImage removes it by equality, so the same instance must be reused.
     */
    private var emptyBean = ImageAddThemeBean("", "", "", "9999999999999")
    /**
     * True only when every required field is filled; it drives both the publish button and the
     * exit confirmation.
     */
    var isEnable = false
    /**
     * Defaults to TAG_GO_HOME unless the intent carries a filter bean.
     */
    var tagType = TagType.TAG_GO_HOME
    var selectBean = CatMeetFilterBean()
    var intentList = ArrayList<LocalMedia>()
    /**
     * Remembers the last picked date so the date dialog reopens on it.
     */
    var dataDefault: DateEntity? = null
    var haveCat = false
    /**
     * The intent bean is read before the bus-tag hint check, so that check sees the passed tag.
     * Without a bean, the TAG_GO_HOME default applies.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.apply {
            (getSerializable(eventViewModel.INTENT_CHANGE_VALUE) as CatMeetFilterBean?)?.let {
                selectBean = it
                tagType = it.travel_tags
                setData()
            }
        }
        //设置状态栏
        mDatabind.toolbar.getStatusBarLinearLayout()

        mDatabind.tvBtnBack.clickNoRepeat {
            tipBack()
        }

        // A horizontal list shows the media tile and the add tile in one row.
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        //设置布局管理器
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDatabind.recyclerViewAdd.layoutManager = linearLayoutManager
        mDatabind.recyclerViewAdd.adapter = addCatMeetAdapter
        // Requests upload tokens early so a tap on the add tile usually finds
        // appViewModel.tokenInfo already set.
        getToken(TokenArea.APP_IMAGE)
        getToken(TokenArea.APP_VIDEO)
        // Seeds the list with the placeholder, because the adapter starts empty.
        changeImage()

        mDatabind.editName.afterTextChange {
            isEnableBtn()
        }
        if (tagType == TagType.TAG_GO_BUS) {
            mDatabind.tvTime.setHint("时间")
        }
        initClick()
        initDrag()
    }

    /**
     * Sends the hardware back key to the same exit check as the toolbar back button, and consumes
     * the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tipBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The confirmation appears only when isEnable is true, that is, when the form is complete. An
     * incomplete form closes at once. The dialog cannot be dismissed by back or an outside touch,
     * so the user must choose.
     */
    private fun tipBack() {
        if (isEnable) {
            val dialog = CenterDialogBtnTip(this@AddCatMeetActivity,
                title = "提示",
                cancelStr = "取消",
                sucStr = "退出",
                isShowCancel = true,
                content = "当前正在编辑,是否退出?",
                action = {
                    finish()
                }
            )
            XPopup.Builder(appContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        } else {
            finish()
        }
    }

    /**
     * Fills the views from a bean passed in the intent. Only non-null fields overwrite the
     * layout's defaults, and the tag icon is always set.
     */
    private fun setData() {
        selectBean.let {
            //时间
            it.travel_time?.let { str ->
                mDatabind.tvTime.text = str
            }
            //出发地
            it.start_city_name?.let { str ->
                mDatabind.tvStartCity.text = str
            }
            it.end_city_name?.let { str ->
                mDatabind.tvEndCity.text = str
            }
            //出行方式
            it.travel_tools?.let { str ->
                mDatabind.tvSelectWay.text = str.wayStr
            }
            //标签类型
            mDatabind.ivTag.setImageResource(it.travel_tags.tagRes)
        }
    }

    /**
     * The button is enabled only with a non-blank trimmed title, at least one item with a
     * non-empty md5Path, a travel time and both city codes. The travel mode and the has-cat switch
     * are optional. The background and text colour are swapped along with isEnabled.
     */
    internal fun isEnableBtn() {
        val title = mDatabind.editName.textStringTrim()
        val imageList = addCatMeetAdapter.data.filter { it.md5Path != "" }
        isEnable =
            title != "" && imageList.isNotEmpty() && selectBean.travel_time != null && selectBean.start_city_code != null && selectBean.end_city_code != null
        mDatabind.tvBtnRight.isEnabled = isEnable
        mDatabind.tvBtnRight.background = ContextCompat.getDrawable(
            appContext, if (isEnable) {
                R.drawable.shape_bg_black_r_15
            } else {
                R.drawable.shape_bg_way_default_r_15
            }
        )
        mDatabind.tvBtnRight.setTextColor(
            ContextCompat.getColor(
                appContext, if (isEnable) {
                    R.color.colorWhite
                } else {
                    R.color.colorTextColor_999
                }
            )
        )
    }

    private fun initClick() {
        //选择出行方式
        mDatabind.tvSelectWay.clickNoRepeat {
            showWayType()
        }
        //立即发布
        mDatabind.tvBtnRight.clickNoRepeat {
            addCatMeet()
        }
        //日历选择时间
        mDatabind.tvTime.clickNoRepeat {
            showTimeDialog()
        }
        //起始地选择
        mDatabind.tvStartCity.clickNoRepeat {
            showCity(1)
        }
        //去向地点选择
        mDatabind.tvEndCity.clickNoRepeat {
            showCity(2)
        }

        // Only flips the local flag and its icon; addCatMeet turns it into "1" or "0".
        mDatabind.ivHaveCat.clickNoRepeat {
            haveCat = !haveCat
            mDatabind.ivHaveCat.setImageResource(
                if (haveCat) {
                    R.drawable.ic_switch_open_black
                } else {
                    R.drawable.ic_switch_close_gray
                }
            )
        }
    }

    //选择出行方式
    private fun showWayType() {
        // Preselects the current travel_tools, then stores the picked mode and rechecks the
        // button.
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(BottomFilterWayDialog(this@AddCatMeetActivity, selectBean.travel_tools) {
                mDatabind.tvSelectWay.text = it.wayStr
                selectBean.travel_tools = it
                isEnableBtn()
            }).show()
    }

    private fun showTimeDialog() {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomDatePickerDialog(
                    this@AddCatMeetActivity,
                    dataDefault,
                    true,
                    true,
                    maxTimeYear = 1
                ) { year, month, day ->
                    dataDefault = DateEntity.target(year, month, day)
                    // The parts are not zero-padded, so month 3 and day 5 produce a string ending
                    // in "-3-5". This same string is stored as travel_time and sent to the server.
                    val date = "$year-$month-$day"
                    mDatabind.tvTime.setText(date)
                    mDatabind.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, R.drawable.ic_meet_time_black),
                        null,
                        null,
                        null
                    )
                    selectBean.travel_time = date
                    isEnableBtn()
                }).show()
    }

    // showType 1 出发地 2 目的地
    private fun showCity(showType: Int = 1) {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(BottomFilterSelectCityDialog(this@AddCatMeetActivity) { cityCode, cityStr, isHot ->
                if (showType == 1) {
                    mDatabind.tvStartCity.text = cityStr

                    selectBean.start_city_code = cityCode
                } else {
                    mDatabind.tvEndCity.text = cityStr
                    selectBean.end_city_code = cityCode
                }
                isEnableBtn()
            }).show()
    }

    //发布遇见空间
    private fun addCatMeet() {
        // Fields that are null in selectBean are left at AddCatMeetBean's own defaults rather than
        // being overwritten.
        val data = AddCatMeetBean()
        selectBean.let {
            if (it.start_city_code != null) {
                data.start_city_code = it.start_city_code
            }
            if (it.end_city_code != null) {
                data.end_city_code = it.end_city_code
            }
            if (it.travel_time != null) {
                data.travel_time = it.travel_time
            }
            if (it.travel_tools != null) {
                data.travel_tools = it.travel_tools?.code
            }
            data.travel_tags = it.travel_tags.code
            data.sb = if (haveCat) {
                "1"
            } else {
                "0"
            }

            val content = data.content
            content.text = mDatabind.editName.textStringTrim()
            // The placeholder is excluded by its empty md5Path. The first real item also becomes
            // the thumbnail, and each item is sent with its customString, md5Path and size.
            val imageList = addCatMeetAdapter.data.filter { it.md5Path != "" }
            imageList.forEachIndexed { index, bean ->
                if (index == 0) {
                    data.thumbnail = bean.md5Path.toString()
                }
                content.files.add(
                    AddCatMeetBean.ContentInfo.FILESInfo(
                        bean.customString,
                        bean.md5Path.toString(),
                        bean.width,
                        bean.height,
                    )
                )
            }
        }

        logi(data.toJson(), "SamFilter")
        loadingPopup.setTitle("创建中...").show()
        // The loading popup stays up until the addCatMeetStatus observer dismisses it.
        mViewModel.addCatMeet(data)
    }

    //切换图片(添加按钮)
    private fun changeImage(isScrollTo: Boolean = true) {
        val imgData = addCatMeetAdapter.data
        val index = imgData.firstOrNull { it.md5Path == "" }
        //没有空白项且不足两项
        if (index == null && imgData.size < 2) {
            //添加一个空白的 关联的是选择
            addCatMeetAdapter.addData(emptyBean)
        } else {
            //已有空白项且共两项时移除空白项
            if (index != null && imgData.size == 2) {
                addCatMeetAdapter.remove(emptyBean)
            }
        }

        val mapList = addCatMeetAdapter.data
        val newList = ArrayList(mapList)
        if (newList.size > 1) {
            newList.sortBy {
                it.tag.toLong()
            }
        }
        addCatMeetAdapter.setList(newList)
        isEnableBtn()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivDelete) {
            // Removes the tapped tile, even if it is the placeholder; changeImage then restores
            // the placeholder when the list is empty.
            if (addCatMeetAdapter.data.size > 0) {
                addCatMeetAdapter.removeAt(position)
            }
            changeImage(false)
        } else if (view.id == R.id.ivAddOrImage) {
            // Only a tile with an empty imagePath, the placeholder, reacts. Tapping an uploaded
            // item does nothing.
            when (addCatMeetAdapter.getItem(position).imagePath) {
                "" -> {
                    if (appViewModel.tokenInfo != null) {
                        // Opens the picker for any media type, limited to one item, with a 3:4
                        // crop ratio.
                        showCameraOrAlbumDialog(
                            SelectMimeType.ofAll(),
                            true,
                            true,
                            maxSelectNum = 1,
                            ratioX = 3f,
                            ratioY = 4f
                        )
                    } else {
                        // Without a token, no picker opens; only a fresh image token is requested,
                        // so the user has to tap again.
                        toast("获取token中")
                        getToken(TokenArea.APP_IMAGE)
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        selectList?.let {
            // Each picked item is uploaded with its list index, which goes into the upload tag.
            selectList.forEachIndexed { i, item ->
                val newPath = item.getChangePath()
                when (PictureMimeType.isHasImage(item.mimeType)) {
                    true -> {
                        uploadPost(
                            item.mimeType,
                            newPath,
                            item.width,
                            item.height,
                            index = i
                        )

                    }
                    else -> {
                        uploadPost(
                            item.mimeType,
                            newPath,
                            item.width,
                            item.height,
                            index = i
                        )
                    }
                }
            }
        }
    }

    private fun uploadPost(
        mimeType: String,
        path: String,
        width: Int,
        height: Int,
        index: Int = 0
    ) {
        // The upload key carries the metadata the observer parses back. For example, at time T
        // with index 1, a 1080x1440 image gives "(T+1)~1080:1440~IMAGE". Adding the index keeps
        // tags distinct within one batch, and the key also decides the sort order.
        loadingPopup.setTitle("上传中").show()
        val typeStr = if (PictureMimeType.isHasImage(mimeType)) "IMAGE" else "VIDEO"
        upLoadImage(
            path,
            if (PictureMimeType.isHasImage(mimeType)) {
                TokenArea.APP_IMAGE
            } else {
                TokenArea.APP_VIDEO
            },
            "${Date().time + index}~$width:$height~$typeStr"
        )
    }

    /**
     * Upload always follows compression. onSuccess uploads the compressed path. onFail
     * uploads the original path instead.
     */
    private fun processVideo(item: LocalMedia, index: Int) {
        val video = item.getChangePath()
        val pathList = arrayListOf(video)
        loadingPopup.setTitle("压缩中...").show()
        videoCompressor(
            pathList,
            onSuccess = { _, _, path ->
                uploadPost(
                    "video",
                    path.toString(),
                    item.width,
                    item.height,
                    index = index
                )
            }, onProgress = { _, percent ->
                loadingPopup.setTitle("压缩中..." + percent.toInt().toString() + "%")
            }, onFailure = { _, message ->
                logi(message.toString(), "SamVideo")
                uploadPost(
                    "video",
                    video,
                    item.width,
                    item.height,
                    index = index
                )
            },
            onCancelled = { _ ->
            })
    }

    /**
     * Both observers dismiss the shared loading popup first, whatever the outcome.
     */
    override fun createObserver() {
        super.createObserver()
        //图片上传完成时回调
        uploadFileStatus.observe(this@AddCatMeetActivity) { info ->
            loadingPopup.dismiss()
            // The message is read as four "~"-separated fields: local path, tag, "width:height"
            // and media type. A message with fewer fields would make this indexing throw.
            if (info.isOK && info.message != "") {
                val parts = info.message.split("~")
                val localPath = parts[0]
                val tag = parts[1]
                val wh = parts[2]
                val mediaType = parts[3]

                // parts[2] must hold a ":"-separated pair. Its first and second parts become width
                // and height.
                val widthHeight = wh.split(":")
                logi("$parts ===", "SamUpload")
                // The "key" field of the upload response becomes the stored remote path, which
                // isEnableBtn and addCatMeet check.
                val url = info.response.getString("key")
                addCatMeetAdapter.addData(
                    ImageAddThemeBean(
                        localPath,
                        url,
                        mediaType.toString(),
                        tag.toString(),
                        width = widthHeight[0],
                        height = widthHeight[1],
                    )
                )
                // Calling changeImage here drops the placeholder once the new item is in, and
                // re-sorts the list.
                changeImage()
            }
        }

        // On success, posts EVENT_MEET_REFRESH so the meet list reloads, then closes. On failure,
        // it shows the server's error and keeps the form open for a retry.
        mViewModel.addCatMeetStatus.observe(this@AddCatMeetActivity) {
            loadingPopup.dismiss()
            if (it.isSuccess) {
                toast("添加成功!")
                //返回给meet列表 刷新
                eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_MEET_REFRESH, "")

                finish()
            } else {
                toast(it.errorMsg.toString())
            }
        }
    }

    /**
     * Dragging is enabled, but changeImage sorts by tag after every change, so a dragged order
     * lasts only until the next add or delete.
     */
    private fun initDrag() {
        addCatMeetAdapter.setOnItemChildClickListener(this)

        val draggableModule: BaseDraggableModule = BaseDraggableModule(addCatMeetAdapter)
        draggableModule.isDragEnabled = true
        draggableModule.attachToRecyclerView(mDatabind.recyclerViewAdd)
    }

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun layoutId() = R.layout.activity_add_meet_dynamic

}
