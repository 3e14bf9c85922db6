/*
 * Builds the screen for composing and posting a dynamic, either a personal one or one for a cat
 * group, with text, an optional area and up to nine images or one video. Picked media are uploaded
 * one by one; each upload result is added to the adapter, and changeImage then re-sorts the list
 * by the items' numeric tags and adds or removes the add-slot item. Dragging rewrites the tags so
 * the drag order survives that sort. Releasing builds an AddDynamicBean from the text and the
 * uploaded items and sends it through mViewModel; the result observer raises a refresh event and
 * closes the screen.
 */
package com.zalbevex.myy.app.ui.activity.dynamic

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.videoCompressor
import com.zalbevex.myy.app.ui.activity.SelectAreaActivity
import com.zalbevex.myy.app.ui.adapter.dynamic.AddDynamicImageAdapter
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.data.model.bean.AddDynamicBean
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.ImageAddThemeBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityAddDynamicBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.textStringTrim
import java.util.Collections
import java.util.Date

class AddDynamicActivity : BaseActivity<RequestUserViewModel, ActivityAddDynamicBinding>(),OnItemChildClickListener, OnItemDragListener {
    /**
     * True when the text is non-empty or an uploaded item exists; it drives both the release
     * button and whether leaving asks for confirmation.
     */
    var isEnable=false

    private val addDynamicAdapter:AddDynamicImageAdapter by lazy { AddDynamicImageAdapter()}

    /**
     * The add-slot item. changeImage adds or removes this same instance, and the click and drag
     * code recognise it by its empty imagePath.
     */
    private var emptyBean=ImageAddThemeBean("","","","9999999999999")

    var userId =""
    var catGangId =""
    var city_code =""
    /**
     * Stays "personal" unless initView finds no user id in the extras.
     */
    var kind = "personal"//  动态类型: personal 用户个人动态 | cat_group 猫群动态

    var intentList=ArrayList<LocalMedia>()
    /**
     * Working copy of the adapter list during a drag: filled at drag start, reordered while
     * moving, then pushed back at drag end.
     */
    var userImageList= ArrayList<ImageAddThemeBean>()

    override fun layoutId() = R.layout.activity_add_dynamic

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        // With a user id the post is personal; with no user id it is read as a cat-group post
        // whose group id comes from INTENT_ID.
        intent?.extras?.let {
            userId = it.getString(eventViewModel.INTENT_USER_ID,"")
            if (userId == ""){
                catGangId = it.getString(eventViewModel.INTENT_ID,"")
                kind = "cat_group"
            }
        }
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "动态编辑"
        mDatabind.layoutHeader.viewLine.gone()
        mDatabind.layoutHeader.tvBtnRight.text = ""
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            tipBack()
        }
        mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorRed))
        mDatabind.recyclerViewAdd?.let {
            it.layoutManager = LinearLayoutManager(applicationContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            it.adapter = addDynamicAdapter
        }
        // Both image and video upload tokens are requested up front, so a pick made later can be
        // uploaded straight away.
        getToken(TokenArea.APP_IMAGE)
        getToken(TokenArea.APP_VIDEO)
        // Called once on the empty list, so the first item shown is the add slot.
        changeImage()
        mDatabind.editName.afterTextChange {
            isEnableBtn()
        }

        initClick()
        initDrag()
    }

    /**
     * Items with an empty md5Path are skipped, so the add slot alone does not enable the button.
     */
    private fun isEnableBtn(){
        val s = mDatabind.editName.textStringTrim()
        val imageList = addDynamicAdapter.data.filter { it.md5Path != "" }
        isEnable = !(s == "" && imageList.isEmpty())
        mDatabind.tvReleaseDynamic.isEnabled = isEnable
        mDatabind.tvReleaseDynamic.background = ContextCompat.getDrawable(appContext, if (isEnable) R.drawable.gradient_btn else R.color.colorEdEd)
    }

    private fun initClick() {
        mDatabind.tvAddress.clickNoRepeat {
            startAct(this,SelectAreaActivity::class.java)
        }
        mDatabind.tvReleaseDynamic.clickNoRepeat {
            addDynamic()
        }
    }

    /**
     * Back is always consumed here so that unsaved content goes through the same confirmation as
     * the toolbar back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tipBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    private fun tipBack(){
        if (isEnable){
            XPopup.Builder(appContext).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(CenterDialogBtnTip(this,"提示","取消","退出",false,true,"当前正在编辑,是否退出?") {
                    finish()
                }).show()
        }else finish()
    }

    /**
     * The button can be enabled by images alone, but this still stops and shows a toast when the
     * trimmed text is empty.
     */
    private fun addDynamic(){
        val addDynamicBean = AddDynamicBean()
        addDynamicBean.user_id = userId
        addDynamicBean.kind = kind
        addDynamicBean.cat_group_id = catGangId
        addDynamicBean.city_code = city_code
        val s = mDatabind.editName.textStringTrim()
        if (s == ""){
            toast("说说你的想法吧!!")
            return
        }
        addDynamicBean.content.TEXT = s
        val imageList = addDynamicAdapter.data.filter { it.md5Path != "" }
        // Items keep the list order; the first uploaded item's md5Path also becomes the thumbnail.
        imageList.forEachIndexed { index, imageAddThemeBean ->
            if (index == 0){
                addDynamicBean.thumbnail = imageAddThemeBean.md5Path.toString()
            }
            addDynamicBean.content.FILES.add(AddDynamicBean.ContentInfo.FILESInfo(
                imageAddThemeBean.customString,
                imageAddThemeBean.md5Path.toString(),
                imageAddThemeBean.width,
                imageAddThemeBean.height))
        }
        loadingPopup.setTitle("创建中...").show()
        mViewModel.addDynamic(addDynamicBean)
    }


    /**
     * Caps the list at 10 entries with no video, 2 once a video is present. With 9 uploaded images
     * plus the slot the size is 10, so the slot is removed; a video plus the slot is 2, so it is
     * removed too. That leaves at most 9 images or 1 video.
     */
    private fun changeImage(isScrollTo:Boolean=true){
        val imageList = addDynamicAdapter.data
        val differentData = imageList.firstOrNull { it.md5Path == "" }
        val videoData = addDynamicAdapter.data.filter { it.md5Path != null&&it.customString=="VIDEO" }
        val limitSize = if (videoData.isEmpty()) 10 else 2
        if (differentData == null && imageList.size < limitSize) {
            addDynamicAdapter.addData(emptyBean)
        }
        else if (differentData!=null&&imageList.size == limitSize){
            addDynamicAdapter.remove(emptyBean)
        }
        // The sort is done on a copy and then set back, ordering items by tag parsed as Long; a
        // null tag throws here.
        val imageList2=ArrayList(addDynamicAdapter.data)
        if (imageList2.size>1){
            imageList2.sortBy { it.tag!!.toLong() }
        }
        addDynamicAdapter.setList(imageList2)
        // Delete calls this with false so the list does not jump to its end.
        if (isScrollTo)mDatabind.recyclerViewAdd.scrollToPosition(imageList2.size - 1)
        isEnableBtn()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivDelete) {
            // changeImage runs afterwards so the slot reappears once the list drops below its
            // limit.
            if (addDynamicAdapter.data.size>0){
                addDynamicAdapter.removeAt(position)
            }
            changeImage(isScrollTo = false)
        } else if (view.id == R.id.ivAddOrImage) {
            // Only the add slot opens the picker; tapping an uploaded item does nothing.
            if (addDynamicAdapter.getItem(position).imagePath == ""){
                if (appViewModel.tokenInfo!=null) {
                    val videoData = addDynamicAdapter.data.filter { it.md5Path != null&&it.customString=="VIDEO" }
                    val imageData = addDynamicAdapter.data.filter { it.md5Path != null&&it.customString=="IMAGE" }
                    // The picker count subtracts the whole list, slot included: with 3 images plus
                    // the slot, 10 - 4 = 6 more may be picked, giving 9. If the list holds a video
                    // but no image, no picker opens.
                    if (videoData.isEmpty()&&imageData.isEmpty()){
                        showCameraOrAlbumDialog(SelectMimeType.ofAll(),false,false,false,10- addDynamicAdapter.data.size,0f,0f,false,false)
                    }
                    else {
                        if (imageData.isNotEmpty()){
                            showCameraOrAlbumDialog(SelectMimeType.ofImage(),false,false,false,10- addDynamicAdapter.data.size,0f,0f,false,false)
                        }
                    }
                }
                else{
                    // Only the image token is fetched again here; the user must tap once more
                    // after it arrives.
                    toast("获取token中")
                    getToken(TokenArea.APP_IMAGE)
                }
            }
        }
    }

    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        // Each selected item goes through uploadPost with its index in the selection, which
        // becomes part of its tag.
        selectList?.forEachIndexed { index, localMedia ->
            val path = localMedia.getChangePath()
            if (!PictureMimeType.isHasImage(localMedia.mimeType)) {
                uploadPost(localMedia.mimeType,path,localMedia.width,localMedia.height,index)
            } else {
                uploadPost(localMedia.mimeType,path,localMedia.width,localMedia.height,index)
            }
        }
    }

    private fun uploadPost(mimeType:String,path:String,width:Int,height:Int,index: Int){
        loadingPopup.setTitle("上传中").show()
        // The upload area and the type field both come from one mime check, so a non-image is sent
        // to the video area with type "VIDEO".
        val type = if (PictureMimeType.isHasImage(mimeType))"IMAGE" else "VIDEO"
        // The tag is the current time in milliseconds plus the index, so a batch started at 1000
        // yields tags 1000, 1001, 1002 and keeps the pick order when changeImage sorts.
        upLoadImage(path, if (PictureMimeType.isHasImage(mimeType)) TokenArea.APP_IMAGE else TokenArea.APP_VIDEO,
            "${Date().time+index}~$width:$height~$type")
    }

    /**
     * Compresses the video first and uploads the compressed file; on the failure callback the
     * uncompressed local path is uploaded instead.
     */
    private fun processVideo(item: LocalMedia,index: Int) {
        val localPath = item.getChangePath()
        val videos = arrayListOf(localPath)
        loadingPopup.setTitle("压缩中...").show()
        videoCompressor(videos,
            { _, percent ->
                loadingPopup.setTitle("压缩中...${percent.toInt()}%")
            },
            { _, _, path ->
                uploadPost("video",path,item.width,item.height,index)
            },
            { _, _ ->
                uploadPost("video",localPath,item.width,item.height,index)
            }) {

        }
    }

    override fun createObserver() {
        super.createObserver()
        // Fires once per finished upload, and each success adds exactly one item before
        // changeImage re-checks the slot.
        uploadFileStatus.observe(this){
            loadingPopup.dismiss()
            if (it.isOK()&&it.message!="") {
                // 上传回传的信息以 "~" 分隔，其中分辨率为 "宽:高"
                val msg=it.message.split("~")
                // The message is read as four fields in order, path, tag, "width:height" and type;
                // a message with fewer fields throws on the missing index.
                val imagePath = msg[0]
                val tag = msg[1]
                val resolution = msg[2].split(":")
                val type = msg[3]
                logi("$msg ===","LumoUpload")
                // The uploaded file's key from the response is stored on the new item; the checks
                // on md5Path later count it as uploaded.
                val key: String = it.response.getString("key")
                addDynamicAdapter.addData(ImageAddThemeBean(imagePath,key,type,tag,resolution[0],resolution[1]))
                changeImage()
            }
        }
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_CHANGE_ADDRESS) {
                // Any event content that is not a CityDetailInfo is cast to ChildCityDetailInfo,
                // and both kinds set the label and city_code the same way.
                if (it.evalContent is CityDetailInfo) {
                    (it.evalContent as CityDetailInfo).let { info ->
                        mDatabind.tvAddress.text = info.province + info.city
                        city_code = info.code
                    }
                } else {
                    (it.evalContent as ChildCityDetailInfo).let { info ->
                        mDatabind.tvAddress.text = info.province + info.city
                        city_code = info.code
                    }
                }
            }
        }
        mViewModel.addDynamicStatus.observe(this) {
            loadingPopup.dismiss()
            if (it.isSuccess){
                toast("添加成功!")
                // A non-empty group id means the post came from a cat group, so the group list is
                // told to refresh; otherwise the dynamic list is.
                if (catGangId!=""){
                    eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_GANG_REFRESH,"")
                }
                else{
                    eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_DYNAMIC_REFRESH,"")
                }
                finish()
            }
            else toast(it.errorMsg.toString())
        }
    }

    private fun initDrag() {
        addDynamicAdapter.setOnItemChildClickListener(this)
        // 拖拽
        val draggableModule: BaseDraggableModule = BaseDraggableModule(addDynamicAdapter)
        draggableModule.isDragEnabled = true
        draggableModule.setOnItemDragListener(this)
        // Only drag is wired to reordering; the custom callback below restricts which items may
        // take part.
        draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        val itemTouchHelper = ItemTouchHelper(object : DragAndSwipeCallback(draggableModule) {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                val pos = viewHolder.adapterPosition
                // Returning 0 flags keeps the add slot from being picked up.
                return if (addDynamicAdapter.getItem(pos).imagePath == "") 0 else super.getMovementFlags(
                    recyclerView,
                    viewHolder
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: ViewHolder,
                viewHolder: ViewHolder
            ): Boolean {
                val pos = viewHolder.adapterPosition
                // Refuses a move onto the add slot, so it stays at the end of the list.
                if (addDynamicAdapter.getItem(pos).imagePath == "") {
                    return false
                }
                return super.onMove(recyclerView, source, viewHolder)
            }
        })
        itemTouchHelper.attachToRecyclerView(mDatabind.recyclerViewAdd)
    }

    override fun onItemDragStart(viewHolder: ViewHolder?, pos: Int) {
        // Snapshot of the current list; the moving callback works on this copy, not on the
        // adapter.
        userImageList.clear()
        userImageList.addAll(addDynamicAdapter.data)
    }

    override fun onItemDragMoving(source: ViewHolder?, from: Int, target: ViewHolder?, to: Int) {
        // Positions outside the snapshot, for example from a list changed since drag start, are
        // ignored.
        if (from >= userImageList.size) {
            return
        }
        if (to >= userImageList.size) {
            return
        }
        // Each step swaps both the neighbouring items and their tags, so tags stay in position
        // order. Moving from 0 to 2 over tags 10, 20, 30 leaves tags 10, 20, 30 on the reordered
        // items, and the next sort in changeImage keeps the new order.
        if (from < to) {
            for (i in from until to) {
                val swapItem = userImageList[i].tag
                val swapItem2 = userImageList[i+1].tag
                userImageList[i].tag=swapItem2
                userImageList[i+1].tag=swapItem
                Collections.swap(userImageList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                val swapItem = userImageList[i].tag
                val swapItem2 = userImageList[i - 1].tag
                userImageList[i].tag=swapItem2
                userImageList[i - 1].tag=swapItem
                Collections.swap(userImageList, i, i - 1)
            }
        }
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // Pushes the reordered snapshot back into the adapter; the tags were already rewritten
        // while moving.
        addDynamicAdapter.setList(userImageList)
        var sr=""
        addDynamicAdapter.data.forEach {
            sr+="\n${it.tag}"
        }
        logi(sr,"LumoMasterChange")
    }
}
