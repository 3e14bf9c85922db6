/*
 * Binds each DynamicBean post into a public feed row with the author's avatar, name and
 * follow/message button, expandable text, a nested media grid shown by DynamicFileAdapter, counts
 * and a praise icon. Partial redraws are chosen by payload strings: "999" redraws the expand
 * state, "2" redraws the follow button, and any other non-empty payload redraws the counts and
 * praise icon. setDataDif sends changeType.toString() as that payload, so a changeType of 999 or 2
 * picks those branches. Media taps inside each nested grid come back through onItemChildClick.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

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
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.ActivityUtils
import com.cyleto.common.util.code.ConvertUtils

/**
 * @desc   :广场动态
 *
 */
class SquareDynamicAdapter : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.adapter_square_view), OnItemChildClickListener {

    /**
     * Clicks on these row child views, including the avatar, the follow button and the expand
     * toggle, are passed to the child-click listener set on this adapter.
     */
    init {
        addChildClickViewIds(
            R.id.niceIvHeader, R.id.rootView, R.id.layoutRoot, R.id.tvLinkNum, R.id.tvCommentNum, R.id.tvUserStatus, R.id.tvUpOrDown, R.id.tvCatGangSchool
        )
    }

    val pool = RecyclerView.RecycledViewPool()

    @Suppress("DEPRECATION")
    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        val itemContent = item.content
        val size = itemContent.FILES.size
        //判断用户id是否一致
        val isMine = item.user_id == CacheUtil.userId
        //本人或已关注时隐藏状态按钮
        holder.setGone(R.id.tvUserStatus, isMine || item.isCollect)
        holder.setGone(R.id.recyclerViewImgOrVideo, size <= 0)
        holder.setText(R.id.tvUserStatus, if (item.isCollect) "私信" else "关注")
        if (item.cat_group_info?.nickname != null) {
            holder.setText(R.id.tvCatGangSchool, item.cat_group_info?.nickname.toString())
            holder.setGone(R.id.tvCatGangSchool, false)
        } else {
            holder.setGone(R.id.tvCatGangSchool, true)
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewImgOrVideo)
        // 为每个条目新建 RecycledViewPool
        val pool = RecyclerView.RecycledViewPool()
        // 设置缓存的最大条目数
        pool.setMaxRecycledViews(0, 10)
        // 设置 RecyclerView 的 RecycledViewPool
        recyclerView.setItemViewCacheSize(8)
        recyclerView.setRecycledViewPool(pool)


        //动态设置recyclerview的margin-right属性
        val mLayoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams//原始布局参数
        // Four or more files get a 78dp right margin and fewer get 19dp.
        if (size >= 4) {
            mLayoutParams.setMargins(0, 0, ConvertUtils.dp2px(78f), 0)
        } else {
            mLayoutParams.setMargins(0, 0, ConvertUtils.dp2px(19f), 0)
        }
        recyclerView.layoutParams = mLayoutParams

        //判断当前 pos+index
        if (size > 0) {
            itemContent.FILES[0].apply {
                //横图还是竖图
                val orientation = if (width < height) 0 else 1
                //网格布局的spanCount
                val spanCount = when (size) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 2
                }
                val layoutManager = GridLayoutManager(appContext, spanCount)
                // Removing the header count gives the post's index in data, which is passed to the
                // nested adapter.
                val mPosition = holder.layoutPosition - headerLayoutCount
                val adapter = DynamicFileAdapter(size, type, orientation, mPosition)
                //缓存的最大条目
                //下面两个值，一个maxRecycledViews应该要大于cacheSize
                //如果maxRecycledViews小于cacheSize，在查缓存（getRecycledView）的时候会根据条件进行选择性的复用viewholder
                pool.setMaxRecycledViews(0, 20)
                recyclerView.apply {
                    setLayoutManager(layoutManager)
                    setItemViewCacheSize(8)
                    setRecycledViewPool(pool)
                    setAdapter(adapter)
                }
                adapter.setNewInstance(itemContent.FILES)
                adapter.setOnItemChildClickListener(this@SquareDynamicAdapter)
            }
        }
        // The full create_time string is shown as it is, with no date splitting.
        holder.setText(R.id.tvTime, item.create_time.toString())
        holder.setText(R.id.tvAddress, item.address.toString())
        holder.setText(R.id.tvCommentNum, item.comment_count.toString())
        holder.setText(R.id.tvLinkNum, item.praise_count.toString())
        holder.setText(R.id.tvName, item.user_info.nickname.toString())

        holder.getView<ImageView>(R.id.niceIvHeader).showImage(item.user_info.avatar.toString())
        holder.getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, if (item.isPraise) R.drawable.ic_dynamic_collect_select else R.drawable.ic_dynamic_collect_default), null, null, null
        )
        // The text and expand toggle are bound in setExp, so the "999" payload can redraw them
        // alone.
        setExp(holder, item)
    }

    /**
     * An expanded post shows up to 50 lines and a collapsed one shows 5, with an ellipsis at the
     * end. The toggle appears only for text longer than 100 characters: for example, a
     * 150-character post shows "展开" while collapsed and "收起" once isExp is true.
     */
    private fun setExp(
        holder: BaseViewHolder, item: DynamicBean
    ) {
        val itemContent = item.content
        val mContentTv = holder.getView<TextView>(R.id.tvContent)
        val mTvUpOrDown = holder.getView<TextView>(R.id.tvUpOrDown)
        val content = itemContent.TEXT
        mContentTv.text = content
        // Empty text hides the content view.
        mContentTv.visibleOrGone(content != "")
        mContentTv.maxLines = if (item.isExp) 50 else 5
        mContentTv.ellipsize = TextUtils.TruncateAt.END
        mTvUpOrDown.text = if (item.isExp) "收起" else "展开"
        mTvUpOrDown.visibleOrGone(content.length > 100)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicBean, payloads: List<Any>) {
        if (payloads.isNullOrEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Only the first payload is checked, and it is compared to string codes.
            // setDataDif(index, bean, 999) arrives here as "999".
            val obj = payloads[0]
            if (obj == "999") {
                setExp(holder, item)
            } else if (obj == "2") {
                //关注或者私信刷新ui用的
                //判断用户id是否一致
                val isMine = item.user_id == CacheUtil.userId
                //本人或已关注时隐藏状态按钮
                holder.setGone(R.id.tvUserStatus, isMine || item.isCollect)
                holder.setText(R.id.tvUserStatus, if (item.isCollect) "私信" else "关注")

            } else {
                // Any other payload, including the default "0" from setDataDif, redraws only the
                // comment count, the praise count and the praise icon.
                holder.setText(R.id.tvCommentNum, item.comment_count.toString())
                holder.setText(R.id.tvLinkNum, item.praise_count.toString())
                holder.getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(appContext, if (item.isPraise) R.drawable.ic_dynamic_collect_select else R.drawable.ic_dynamic_collect_default), null, null, null
                )

            }
        }

    }

    fun setDataDif(index: Int, data: DynamicBean, changeType: Int = 0) {
        // An index outside data is ignored. The header count is added back because
        // notifyItemChanged takes adapter positions.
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
                // Files of type "VIDEO" open a dialog given only the video URL, with no thumbnail
                // argument. Every other type opens the picture viewer.
                if (fileInfo.type == "VIDEO") {
                    //视频
                    ActivityUtils.getTopActivity().showVideoDialog(view as ImageView, fileInfo.value_format)
                } else {
                    // Every file URL is collected in order, so the viewer can open at the tapped
                    // index within the full list.
                    val list = ArrayList<String>()
                    data.forEach { list.add(it.value_format) }
                    //显示列表大图
                    ActivityUtils.getTopActivity().showDynamicListPic(view as ImageView, list, position, adapter.recyclerView)
                }

            }
        }

    }

}
