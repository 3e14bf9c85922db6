/*
 * Shows followed or follower users with age, place, gender icon, avatar and a follow button.
 * onBindViewHolder routes payload binds to changeStatus, so setDataDif can swap a bean and repaint
 * only the follow button and name. A full bind runs convert, which itself ends in changeStatus.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.widget.BoldSearchUtils
import com.cyleto.common.base.appContext

class CollectOrFansAdapter :
    BaseQuickAdapter<AllUserInfo, BaseViewHolder>(R.layout.adapter_collect_or_fans) {
    var isSelf = false
    var type = 0
    var searchKeyWord = ""
    /**
     * Cached at construction to hide the follow button on the current user's own row.
     */
    var selfUserId = ""

    init {
        addChildClickViewIds(R.id.tvChange, R.id.layoutRoot)
        searchKeyWord = ""
        selfUserId = CacheUtil.getUserId()
    }

    override fun convert(holder: BaseViewHolder, item: AllUserInfo) {
        val tvAgeOrAddress = holder.getView<TextView>(R.id.tvAgeOrAddress)
        // Strips the 岁 suffix from birth, so "23岁" with address "X" becomes "23 · X".
        tvAgeOrAddress.text =
            item.birth.replace("岁", "") + " · " + item.address
        // Only gender "male" gets the man icon; any other value, including empty, gets the woman
        // icon.
        tvAgeOrAddress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                appContext,
                if (item.gender == "male") R.drawable.ic_sex_man_small else R.drawable.ic_sex_woman_small
            ), null, null, null
        )

        holder.getView<ImageView>(R.id.niceIvUserHeader).showImage(item.avatar.toString())
        holder.setGone(R.id.tvChange, item.user_id == selfUserId)

        changeStatus(holder, item)
    }

    /**
     * Handles payload and full binds itself rather than through the payload convert hook. Any
     * non-empty payload repaints the status only.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position = position)
        if (payloads.isNotEmpty()) {
            changeStatus(holder, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * Followed users get the outlined button with dark text and the unfollow label; others get the
     * filled button with white text and the follow label.
     */
    fun changeStatus(holder: BaseViewHolder, item: AllUserInfo) {
        with(holder) {
            setBackgroundResource(
                R.id.tvChange,
                if (item.isCollect) R.drawable.shape_bg_tran_r_15_border_1f1f1f else R.drawable.shape_bg_1f1f1f_r_15
            )
            setTextColorRes(
                R.id.tvChange,
                if (item.isCollect) R.color.colorTextColor_1f else R.color.colorWhite
            )
            setText(R.id.tvChange, if (item.isCollect) "取消关注" else "关注")
            // The name is set here rather than in convert, so a payload refresh also reapplies the
            // searchKeyWord highlighting through BoldSearchUtils.
            if (searchKeyWord == "") {
                setText(R.id.tvUserName, item.nickname)
            } else {
                setText(
                    R.id.tvUserName,
                    BoldSearchUtils.changeSearchContentStyle(
                        item.nickname, searchKeyWord, R.color.colorFF8989
                    )
                )
            }
        }
    }

    fun setDataDif(index: Int, data: AllUserInfo) {
        if (index < this.data.size && index>=0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, "change")
        }
    }
}
