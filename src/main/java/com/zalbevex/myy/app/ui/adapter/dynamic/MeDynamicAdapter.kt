/*
 * Binds each DynamicBean post into a personal timeline row: its text, a nested grid of media files
 * shown by DynamicFileAdapter, date parts cut from create_time, counts and a praise icon. The date
 * marker vvTime is shown by comparing a row's date with the previous post in data, so row
 * positions must line up with data indexes. Clicks inside each nested grid come back through
 * onItemChildClick, which opens a video dialog or a picture viewer. setDataDif swaps one post and
 * sends a string payload, so the payload convert overload redraws only the comment count, the
 * praise count and the praise icon.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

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
import com.zalbevex.myy.app.ext.showVideoDialog
import com.zalbevex.myy.app.ext.video2ImgThumbUrl
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.base.appContext
import com.cyleto.common.util.code.ActivityUtils
import com.cyleto.common.util.code.ConvertUtils

/**
 * @desc   :我的动态
 *
 */
class MeDynamicAdapter : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.adapter_me_dynamic_view),
    OnItemChildClickListener {

    /**
     * Clicks on these row child views are passed to whatever child-click listener is set on this
     * adapter.
     */
    init {
        addChildClickViewIds(
            R.id.tvCatGangSchool, R.id.rootView, R.id.layoutRoot, R.id.tvLinkNum, R.id.tvCommentNum,
        )
    }

    @Suppress("DEPRECATION")
    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        val itemContent = item.content
        // The file count decides the grid's visibility, its right margin and its column count
        // below.
        val size = itemContent.FILES.size
        holder.setGone(R.id.tvContent, itemContent.TEXT == "")
        holder.setGone(R.id.recyclerViewImgOrVideo, size <= 0)



        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewImgOrVideo)
        //动态设置recyclerview的margin-right属性
        val mLayoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams//原始布局参数
        // Four or more files get a 78dp right margin and fewer get 19dp, so a 2x2 grid of four
        // files is kept narrower than a single wide picture.
        if (size >= 4) {
            mLayoutParams.setMargins(0, 0, ConvertUtils.dp2px(78f), 0)
        } else {
            mLayoutParams.setMargins(0, 0, ConvertUtils.dp2px(19f), 0)
        }

        //这里要用position
        val mPosition = holder.layoutPosition - headerLayoutCount
        recyclerView.layoutParams = mLayoutParams
        if (size > 0) {
            // The first file alone sets the orientation and type used for the whole grid.
            itemContent.FILES[0].apply {
                //横图还是竖图
                val orientation = if (width < height) 0 else 1
                //网格布局的spanCount
                val spanCount = when (size) {
                    1 -> 1
                    3 -> 3
                    else -> 2
                }
                // A new layout manager and adapter are built on every bind, because a recycled row
                // view may last have shown a different post.
                val layoutManager = GridLayoutManager(appContext, spanCount)
                val adapter = DynamicFileAdapter(size, type, orientation, mPosition)

                recyclerView.apply {
                    setItemViewCacheSize(50)
                    setLayoutManager(layoutManager)
                    setAdapter(adapter)
                }
                adapter.setNewInstance(itemContent.FILES)
                // This adapter listens to clicks inside the nested grid, so media taps end up in
                // onItemChildClick below.
                adapter.setOnItemChildClickListener(this@MeDynamicAdapter)
            }
        }

        // create_time is expected as a date and a time separated by a space. The date fields are
        // separated by "-", with the month at index 1 and the day at index 2, and the time part is
        // shown unchanged.
        item.create_time.split(" ").apply {
            if (this.size >= 1) {
                get(0).split("-").let {
                    val month = it[1]
                    val day = it[2]
                    val time = get(1)
                    holder.setText(R.id.tvMonth, month)
                    holder.setText(R.id.tvDay, day)
                    holder.setText(R.id.tvTime, time)
                    when {
                        // The first post always shows the date marker, since it has no earlier
                        // post to compare with.
                        mPosition == 0 -> holder.setVisible(R.id.vvTime, true)
                        else -> {
                            // Compared with the previous item: vvTime shows whenever the month or
                            // day field differs and stays hidden when both match.
                            data[mPosition - 1].create_time.split(" ")[0].split("-").let { before ->
                                //上一个月份、天数
                                val dateMonth = before[1]
                                val dateDay = before[2]
                                when {
                                    dateMonth != month -> holder.setVisible(R.id.vvTime, true)
                                    dateMonth == month && dateDay != day -> holder.setVisible(R.id.vvTime, true)
                                    else -> holder.setVisible(R.id.vvTime, false)
                                }
                            }
                        }
                    }
                }
            }
        }


        holder.setText(R.id.tvAddress, item.address.toString())
        holder.setText(R.id.tvContent, itemContent.TEXT.toString())
        holder.setText(R.id.tvCommentNum, item.comment_count.toString())
        holder.setText(R.id.tvLinkNum, item.praise_count.toString())
        holder.getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, if (item.isPraise) R.drawable.ic_dynamic_collect_select else R.drawable.ic_dynamic_collect_default), null, null, null
        )

        // The group label is shown only when the group info has a nickname.
        if (item.cat_group_info?.nickname != null) {
            holder.setText(R.id.tvCatGangSchool, item.cat_group_info?.nickname.toString())
            holder.setGone(R.id.tvCatGangSchool, false)
        } else {
            holder.setGone(R.id.tvCatGangSchool, true)
        }

    }


    override fun convert(holder: BaseViewHolder, item: DynamicBean, payloads: List<Any>) {
        // Any non-empty payload, whatever its value, redraws only the comment count, the praise
        // count and the praise icon. An empty payload list falls back to the full bind.
        if (!payloads.isNullOrEmpty()) {
            holder.setText(R.id.tvCommentNum, item.comment_count.toString())
            holder.setText(R.id.tvLinkNum, item.praise_count.toString())
            holder.getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, if (item.isPraise) R.drawable.ic_dynamic_collect_select else R.drawable.ic_dynamic_collect_default), null, null, null
            )

        } else {
            super.convert(holder, item, payloads)
        }
    }


    //当需要刷新UI的时候调用
    fun setDataDif(index: Int, data: DynamicBean, changeType: Int = 0) {
        // An index outside data is ignored. The header count is added back because
        // notifyItemChanged takes adapter positions. changeType becomes the payload string, which
        // always routes to the partial redraw above.
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, changeType.toString())
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks from a nested DynamicFileAdapter are handled here.
        if (adapter is DynamicFileAdapter) {
            if (view.id == R.id.rootViewFile) {
                // A click on the file root is sent to this adapter's own child-click dispatch,
                // using the view's tag parsed as an Int for the position. The tag must therefore
                // hold an integer string.
                setOnItemChildClick(view, view.tag.toString().toInt())
            } else {
                @Suppress("UNCHECKED_CAST") val data = adapter.data as ArrayList<DynamicBean.ContentInfo.FILESInfo>
                val fileInfo = data[position]
                // Only files of type "VIDEO" play in a dialog. Every other type is treated as a
                // picture.
                if (fileInfo.type == "VIDEO") {
                    //视频
                    ActivityUtils.getTopActivity().showVideoDialog(view as ImageView, fileInfo.value_format, fileInfo.value_format.video2ImgThumbUrl())
                } else {
                    // Every file URL is collected in order, so the viewer opens at the tapped
                    // index. For example, tapping the third of four pictures opens index 2 of a
                    // four-item list.
                    val list = ArrayList<String>()
                    data.forEach { list.add(it.value_format) }
                    //显示列表大图
                    ActivityUtils.getTopActivity().showDynamicListPic(view as ImageView, list, position, adapter.recyclerView)
                }

            }
        }

    }

}
