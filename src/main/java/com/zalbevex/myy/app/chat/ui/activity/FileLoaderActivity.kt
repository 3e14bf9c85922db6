/*
 * Shows one conversation's history messages in a four-column grid under year-and-month headers,
 * and lets the user select items to delete or save to public storage. initView reads userType and
 * targetId from the extras and posts the first getData call. Each page the view model publishes is
 * appended to dataList, re-sorted and regrouped, and the whole sectioned list is handed to
 * loadListData. The tvChange button flips isChange, which both the adapter (through setModel) and
 * onItemChildClick read to choose between selecting items and opening a previewer.
 * changeBottomAlpha keeps the delete and download buttons in step with the current selection.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.ui.adapter.FileLoaderSectionAdapter
import com.zalbevex.myy.app.ext.loadListData
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.data.model.bean.FileLoaderSection
import com.zalbevex.myy.databinding.ActivityFileLoaderBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.widget.MyyRefreshFooter
import com.zalbevex.myy.widget.MyyRefreshHeader
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import io.rong.imkit.IMCenter
import io.rong.imkit.activity.GIFPreviewActivity
import io.rong.imkit.activity.PicturePagerActivity
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.utils.ExecutorHelper
import io.rong.imkit.utils.KitStorageUtils
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import io.rong.message.VoiceMessage
import io.rong.sight.player.SightPlayerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors

class FileLoaderActivity : BaseActivity<ImViewModel, ActivityFileLoaderBinding>(),
    OnItemChildClickListener {

    /**
     * True while selection mode is on; taps then toggle selection instead of opening a preview.
     */
    private var isChange: Boolean = false
    /**
     * 0 loads a group conversation; any other value loads a private one (see getData).
     */
    private var userType = 0
    /**
     * An empty id means there is no conversation to load, so every load path returns early.
     */
    private var targetId = ""

    private val fileLoaderAdapter by lazy {
        FileLoaderSectionAdapter()
    }
    /**
     * Holds every message received across all pages; the observer rebuilds all sections from it,
     * so deletions must also be removed here.
     */
    private val dataList by lazy {
        ArrayList<Message>()
    }

    override fun layoutId() = R.layout.activity_file_loader

    override fun getLoadSirRootView(): View {
        return mDatabind.layoutList.smartRefresh
    }

    /**
     * The retry reload is deferred through the title view's post, the same way as the first load
     * in initView.
     */
    override fun loadSirClickGetData() {
        mDatabind.tvBaseTitle.post {
            if (targetId == "") return@post
            loadSirLoading()
            getData()
        }
    }

    override fun isTranslucentStatus() = true
    override fun isLoadSir() = true

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarLinearLayout()
        mDatabind.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.tvChange.clickNoRepeat {
            isChange = !isChange
            changeStatus()
        }
        mDatabind.ivBtnDelete.clickNoRepeat {
            deleteSelectMessage()
        }
        mDatabind.ivBtnDownload.clickNoRepeat {
            downloadSelectMessage()
        }
        // With no extras, targetId stays empty and nothing is ever loaded.
        intent?.extras?.apply {
            userType = getInt("userType", 0)
            targetId = getString("targetId", "")
            // Posted so that it runs after initView returns, when initRecyclerViewOrAdapter has
            // already attached the adapter and the refresh listeners.
            mDatabind.tvBaseTitle.post {
                if (targetId == "") return@post
                loadSirLoading()
                getData()
            }
        }
        initRecyclerViewOrAdapter()
    }

    private fun initRecyclerViewOrAdapter() {
        mDatabind.layoutList.smartRefresh.run {
            setRefreshHeader(MyyRefreshHeader(context))
            setRefreshFooter(MyyRefreshFooter(context))
            // Pull-to-refresh only ends the animation; new messages arrive only through load-more.
            setOnRefreshListener {
                finishRefresh()
            }
            setOnLoadMoreListener {
                getData()
            }
        }
        mDatabind.layoutList.recyclerView?.let {
            it.layoutManager = GridLayoutManager(appContext, 4)
            it.adapter = fileLoaderAdapter
        }
        fileLoaderAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Each call asks the view model for history of the conversation type chosen by userType; any
     * paging state is kept in the view model.
     */
    private fun getData() {
        if (targetId == "") return
        mViewModel.getHistoryMessage(if (userType == 0) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE, targetId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.historyListMessageLists.observe(this) { state ->
            val listData = state.listData
            // The new page is appended and the whole list is re-sorted by sentTime in ascending
            // order, so items run oldest first whatever order the pages arrive in.
            dataList.addAll(listData)
            dataList.sortBy { messages ->
                messages.sentTime
            }
            val tempDataList = arrayListOf<FileLoaderSection>()
            // Group messages by year and month of sending
            val collect = dataList.groupBy { item ->
                SimpleDateFormat("yyyy").format(Date(item.sentTime)) + "年" + SimpleDateFormat("MM").format(Date(item.sentTime)) + "月"
            }
            // Each month becomes a header section (isSection true, holding the key) followed by
            // one item section per message.
            collect.forEach { (key, value) ->
                tempDataList.add(FileLoaderSection(true, key))
                value.forEach {
                    tempDataList.add(FileLoaderSection(false, it))
                }
            }
            // The full rebuilt list is passed on with this page's paging flags.
            loadListData(ListDataUiState(
                isSuccess = true,
                isRefresh = state.isRefresh,
                isEmpty = state.isEmpty,
                hasMore = state.hasMore,
                isFirstEmpty = state.isFirstEmpty,
                listData = tempDataList
            ), fileLoaderAdapter, loadSir, mDatabind.layoutList.smartRefresh, true)
        }
    }

    private fun changeStatus() {
        if (isChange) {
            mDatabind.tvChange.text = "取消"
            mDatabind.layoutBottomChange.visible()
        } else {
            mDatabind.layoutBottomChange.gone()
            mDatabind.tvChange.text = "选择"
        }
        // Tells the adapter which mode to draw items in.
        fileLoaderAdapter.setModel(isChange)
        changeBottomAlpha()
    }

    private fun deleteSelectMessage() {
        // Only non-section items are toggled in onItemChildClick, so every selected item holds a
        // Message.
        fileLoaderAdapter.data.filter { it.isSelect }.forEach {
            val messageData = it.data as Message
            // A voice message that is currently playing is stopped before it is deleted; plain
            // voice compares the uri, HQ voice compares the local path.
            if (messageData.content is VoiceMessage) {
                val uri = (messageData.content as VoiceMessage).uri
                val playingUri: Uri? = AudioPlayManager.getInstance().playingUri
                if (playingUri != null && playingUri == uri) {
                    AudioPlayManager.getInstance().stopPlay()
                }
            } else if (messageData.content is HQVoiceMessage) {
                val playingUri: Uri? = AudioPlayManager.getInstance().playingUri
                if (playingUri == (messageData.content as HQVoiceMessage).localPath) {
                    AudioPlayManager.getInstance().stopPlay()
                }
            }
            if (messageData.content is MediaMessageContent) {
                // Outgoing media has its pending upload cancelled, incoming media its pending
                // download.
                if (messageData.messageDirection == Message.MessageDirection.SEND) {
                    RongIMClient.getInstance().cancelSendMediaMessage(messageData, null)
                } else {
                    RongIMClient.getInstance().cancelDownloadMediaMessage(messageData, null)
                }
            }
            IMCenter.getInstance().deleteMessages(
                messageData.conversationType,
                messageData.targetId,
                intArrayOf(messageData.messageId),
                null
            )
        }
        // Walks backwards so that removeAt does not shift indices still to be visited: with items
        // 2 and 5 selected, removing 5 first leaves 2 where it was.
        for (i in fileLoaderAdapter.data.size - 1 downTo 0) {
            if (fileLoaderAdapter.data[i].isSelect) {
                // Without this, the next page's observer would rebuild the deleted message back
                // into the grid.
                dataList.remove(fileLoaderAdapter.data[i].data as Message)
                fileLoaderAdapter.removeAt(i)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadSelectMessage() {
        val ss = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If the storage permissions are not already granted, they are requested, a toast is shown
        // and nothing is saved; the user has to tap again afterwards.
        if (!PermissionCheckUtil.requestPermissions(this, ss)) {
            toast("无存储权限")
            return
        }

        fileLoaderAdapter.data.filter { it.isSelect }.forEach {
            val messageData = (it.data as Message).content
            if (messageData is SightMessage) {
                // Burn-after-reading videos and GIFs are skipped. Videos without a local path are
                // skipped.
                if (!messageData.isDestruct) {
                    val localPath = messageData.localPath ?: return@forEach
                    // Saving runs on the disk IO executor so file copying stays off the main
                    // thread.
                    ExecutorHelper.getInstance().diskIO().execute {
                        val file = File(localPath.path)
                        logi(
                            "保存小视频" + KitStorageUtils.saveMediaToPublicDir(
                                appContext,
                                file,
                                "video"
                            ), "SamHistorySave"
                        )
                    }
                }
            } else if (messageData is GIFMessage) {
                if (!messageData.isDestruct) {
                    // A GIF is saved only if its local file exists; a null path skips it.
                    val file = File(messageData.localUri.path ?: return@forEach)
                    if (!file.exists()) {
                        return@forEach
                    }
                    ExecutorHelper.getInstance().diskIO().execute {
                        logi(
                            "保存GIF图片" + KitStorageUtils.saveMediaToPublicDir(
                                this,
                                file,
                                "image"
                            ), "SamHistorySave"
                        )
                    }
                }
            } else if (messageData is ImageMessage) {
                // The local copy is preferred; the remote uri is used only when there is none.
                val uri: Uri = messageData.localUri ?: messageData.remoteUri
                ExecutorHelper.getInstance().diskIO().execute {
                    var file: File? = null
                    // Remote images are fetched as a file through Glide, blocking this background
                    // thread for at most 10 seconds; a failure or timeout leaves file null and the
                    // image is skipped.
                    if (uri.scheme?.startsWith("http") == true) {
                        //网络图片
                        try {
                            file = Glide.with(this).asFile().load(uri).submit().get(10, TimeUnit.SECONDS)
                        } catch (e: ExecutionException) {
                            // ignore
                        } catch (e: InterruptedException) {
                            // Restores the interrupt flag that catching the exception cleared.
                            Thread.currentThread().interrupt()
                        } catch (e: TimeoutException) {//ignore
                        }
                    } else if (uri.scheme?.startsWith("file") == true) {
                        file = File(uri.toString().substring(7))
                    } else {
                        // Any other uri is used as a plain path.
                        file = File(uri.toString())
                    }
                    if (file?.exists() != true) return@execute
                    logi(
                        "保存图片" + KitStorageUtils.saveMediaToPublicDir(
                            appContext,
                            file,
                            "image"
                        ), "SamHistorySave"
                    )
                }
            }
        }
        // Shown as soon as the saves are queued, before they finish and whatever they return.
        toast("保存成功")
    }

    /**
     * Header sections ignore taps. In selection mode the tapped item is toggled; otherwise a
     * previewer is opened for images, GIFs and short videos, and other content types do nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FileLoaderSection
        if (!item.isSection) {
            if (isChange) {
                val isSelect = item.isSelect
                // The copy is shallow, so the flag is flipped on the same item object the adapter
                // holds; setNewInstance then redraws the list.
                arrayListOf<FileLoaderSection>().apply {
                    addAll(adapter.data as ArrayList<FileLoaderSection>)
                }.let {
                    if (position in it.indices) {
                        it[position].isSelect = !isSelect
                    }
                    fileLoaderAdapter.setNewInstance(it)
                }
                changeBottomAlpha()
            }else{
                val messageContent = item.data as Message
                if (messageContent.content is ImageMessage) {
                    val content = messageContent
                    val intent =
                        Intent(applicationContext, PicturePagerActivity::class.java).apply {
                            putExtra("message", content)
                        }
                    startActivity(intent)
                } else if (messageContent.content is GIFMessage) {
                    val content = messageContent
                    val intent = Intent(applicationContext, GIFPreviewActivity::class.java).apply {
                        putExtra("message", content)
                    }
                    startActivity(intent)
                } else if (messageContent.content is SightMessage) {
                    val content = messageContent
                    val intent = Intent(applicationContext, SightPlayerActivity::class.java).apply {
                        // The short-video player is given the message, its content and a flag
                        // saying it was opened from a list.
                        putExtra("Message", content)
                        putExtra("SightMessage", messageContent.content as SightMessage)
                        putExtra("fromList", true)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Both buttons are enabled at full opacity only when at least one item is selected; with none
     * selected they are disabled and dimmed to 0.4.
     */
    private fun changeBottomAlpha() {
        val isSelectData = fileLoaderAdapter.data.filter { it.isSelect }
        mDatabind.ivBtnDelete.isEnabled = isSelectData.isNotEmpty()
        mDatabind.ivBtnDownload.isEnabled = isSelectData.isNotEmpty()
        if (isSelectData.isEmpty()) {
            mDatabind.ivBtnDownload.alpha = 0.4f
            mDatabind.ivBtnDelete.alpha = 0.4f
        } else {
            mDatabind.ivBtnDownload.alpha = 1.0f
            mDatabind.ivBtnDelete.alpha = 1.0f
        }
    }

}
