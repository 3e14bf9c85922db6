/*
 * Binds post rows for the cat gang page and square: author, time, address, comment and praise
 * counts, the praise icon, a follow button, a grid of attached files and collapsible text. Each
 * bind gives the row's inner RecyclerView a new GridLayoutManager and DynamicFileAdapter, shares
 * one RecycledViewPool across all rows and routes the inner child clicks back to this adapter's
 * onItemChildClick. That handler re-dispatches file-root clicks as clicks on this adapter, or
 * opens a video dialog or an image viewer on the top activity. setDataDif sends the change type as
 * a payload: "999" re-applies the expand state, "2" updates the follow button, and anything else
 * updates the counts and praise icon.
 */
package com.zalbevex.myy.app.ui.adapter.gang

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showDynamicListPic
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showVideoDialog
import com.zalbevex.myy.app.ui.adapter.dynamic.DynamicFileAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ActivityUtils
import com.cyleto.common.util.code.ConvertUtils

//猫岗动态列表（猫岗页，猫岗广场）
class CatGangSquareDynamicAdapter :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.adapter_cat_gang_square_view),
    OnItemChildClickListener {

    /**
     * When 1, the tvCatGangSchool label with the post's gang name is hidden on every row.
     */
    var type = 0

    val pool = RecyclerView.RecycledViewPool()

    /**
     * Captured once when the adapter is built, so a later change of the cached user id is not
     * seen.
     */
    val userId = CacheUtil.getUserId()

    init {
        addChildClickViewIds(
            R.id.niceIvHeader,
            R.id.rootView,
            R.id.layoutRoot,
            R.id.tvLinkNum,
            R.id.tvCommentNum,
            R.id.tvUserStatus,
            R.id.tvUpOrDown,
            R.id.tvCatGangSchool,
        )
    }

    override fun convert(holder: BaseViewHolder, item: DynamicBean) = holder.run {
        val content = item.content
        val files = content.FILES.size
        // Posts without files hide the media grid entirely.
        setGone(R.id.recyclerViewImgOrVideo, files <= 0)

        setText(R.id.tvUserStatus, if (item.isCollect) "私信" else "关注")

        //是否已关注和是自己时 隐藏关注按钮
        setGone(R.id.tvUserStatus, (item.isCollect || item.user_id == userId))

        val view = getView<RecyclerView>(R.id.recyclerViewImgOrVideo)

        // The right margin is widened to 78dp for four or more files, which keeps the two-column
        // grid narrower than for fewer files at 19dp.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        //4 个及以上文件时 留下更多空间
        if (files >= 4) {
            params.setMargins(0, 0, ConvertUtils.dp2px(78F), 0)
        } else {
            params.setMargins(0, 0, ConvertUtils.dp2px(19F), 0)
        }
        view.layoutParams = params

        if (files > 0) {
            val filesInfo = content.FILES[0]
            // Only the first file decides the layout: 0 when it is taller than wide, otherwise 1,
            // and it is passed to DynamicFileAdapter.
            val orientation = if (filesInfo.width < filesInfo.height) 0 else 1

            //根据图片数量 设置多少格
            val spanCount = when (files) {
                // One to three files sit in a single row with that many columns; four or more use
                // two columns, so 4 files form 2x2 and 5 files fill rows of 2, 2 and 1.
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 2
                else -> 2
            }

            val manager = GridLayoutManager(appContext, spanCount)
            // The last argument is the post's index in data, excluding headers, so the inner
            // adapter can refer back to its post.
            val dynamicFileAdapter =
                DynamicFileAdapter(files, filesInfo.type, orientation, layoutPosition - headerLayoutCount)

            // The pool is shared by every row, so inner views of view type 0 (up to 20) are reused
            // across posts as they scroll.
            pool.setMaxRecycledViews(0, 20)
            view.setItemViewCacheSize(8)
            view.setRecycledViewPool(pool)
            view.layoutManager = manager
            view.adapter = dynamicFileAdapter
            dynamicFileAdapter.setNewInstance(content.FILES)
            // Child clicks inside the grid are handled by this adapter's onItemChildClick.
            dynamicFileAdapter.setOnItemChildClickListener(this@CatGangSquareDynamicAdapter)
        }
        setText(R.id.tvTime, item.create_time.toString())
        setText(R.id.tvAddress, item.address.toString())
        setText(R.id.tvCommentNum, item.comment_count.toString())
        setText(R.id.tvLinkNum, item.praise_count.toString())
        setText(R.id.tvName, item.user_info.nickname.toString())

        getView<ImageView>(R.id.niceIvHeader).showImage(
            item.user_info.avatar.toString()
        )
        getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                appContext, if (item.isPraise)
                    R.drawable.ic_dynamic_collect_select
                else R.drawable.ic_dynamic_collect_default
            ),
            null, null, null
        )
        setText(R.id.tvCatGangSchool, item.cat_group_info.nickname.toString())
        setGone(R.id.tvCatGangSchool, type == 1)
        // Runs last so the text and the toggle label follow the current isExp value.
        setExp(this, item)
    }

    private fun setExp(holder: BaseViewHolder, item: DynamicBean) {
        val content = item.content
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvUpOrDown = holder.getView<TextView>(R.id.tvUpOrDown)

        var text = content.TEXT

        tvContent.text = text
        // Empty text hides the content view.
        tvContent.visibleOrGone(text != "")

        if (item.isExp) {
            // Expanded posts allow up to 50 lines and collapsed ones 5, both ending with an
            // ellipsis.
            tvContent.maxLines = 50
        } else {
            tvContent.maxLines = 5
        }
        tvContent.ellipsize = TextUtils.TruncateAt.END

        tvUpOrDown.text = if (item.isExp) "收起" else "展开"
        // The toggle is shown only for text longer than 100 characters, whatever the number of
        // lines it takes.
        tvUpOrDown.visibleOrGone(text.length > 100)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val any = payloads[0]
            // After isExp changes, setDataDif with change type 999 re-runs only setExp, so the
            // media grid is not rebuilt.
            if (any == "999") {
                setExp(holder, item)
            } else
                if (any == "2") {
                    // Updates only the follow button's visibility and label for a follow change.
                    holder.setGone(R.id.tvUserStatus, item.isCollect)
                    holder.setText(R.id.tvUserStatus, if (item.isCollect) "私信" else "关注")
                } else {
                    // Any other payload, including the default change type 0, refreshes the
                    // comment and praise counts and the praise icon.
                    holder.setText(R.id.tvCommentNum, item.comment_count.toString())
                    holder.setText(R.id.tvLinkNum, item.praise_count.toString())

                    holder.getView<TextView>(R.id.tvLinkNum)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                appContext, if (item.isPraise)
                                    R.drawable.ic_dynamic_collect_select
                                else R.drawable.ic_dynamic_collect_default
                            ),
                            null, null, null
                        )
                }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    fun setDataDif(
        index: Int,
        data: DynamicBean,
        changeType: Int = 0
    ) {
        // Invalid indexes are ignored, and the header count is added so the notified position
        // matches the adapter position.
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, changeType.toString())
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only child clicks from a nested DynamicFileAdapter are handled here.
        if (adapter is DynamicFileAdapter) {
            if (view.id == R.id.rootViewFile) {
                // The view's tag is parsed as an Int and used as this adapter's position, so the
                // outer child-click listener receives it as a click on that post.
                setOnItemChildClick(view, view.tag.toString().toInt())
            } else {
                val data = adapter.data as java.util.ArrayList<DynamicBean.ContentInfo.FILESInfo>
                val fileType = data[position]
                // A video opens a dialog on the top activity that plays the first file's
                // value_format.
                if (fileType.type == "VIDEO") {
                    // 视频 播放
                    val topActivity: Activity = ActivityUtils.getTopActivity()
                    topActivity.showVideoDialog(view as ImageView, data[0].value_format)
                } else {
                    // 图片 查看大图
                    val ivList = arrayListOf<String>()
                    // The viewer gets every file's value_format and opens at the clicked position,
                    // with the grid's RecyclerView passed along.
                    data.forEach {
                        ivList.add(it.value_format)
                    }

                    val topActivity: Activity = ActivityUtils.getTopActivity()
                    topActivity.showDynamicListPic(
                        view as ImageView, ivList, position, adapter.recyclerView
                    )
                }
            }
        }
    }
}
