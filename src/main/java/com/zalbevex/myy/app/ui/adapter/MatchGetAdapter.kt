/*
 * Binds task cards: title, description, a recruit count with the accepted number coloured, an end
 * time, and the publisher's avatar, name, birth, city and gender icon. Only the row at layout
 * position 0 shows the time header, and only the other rows show the tag layout.
 */
package com.zalbevex.myy.app.ui.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.TaskListBean

class MatchGetAdapter : BaseQuickAdapter<TaskListBean, BaseViewHolder>(R.layout.adapter_match_get) {

    init {
        addChildClickViewIds(R.id.layoutItem)
    }

    override fun convert(holder: BaseViewHolder, item: TaskListBean) {

        // Position 0 shows layoutTime and hides layoutTag, and every later row does the reverse.
        holder.setGone(R.id.layoutTime, holder.layoutPosition != 0)
        holder.setGone(R.id.layoutTag, holder.layoutPosition == 0)

        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.desc)
        // The accepted count is wrapped in a font tag, so an accept_count of 2 and a task_count of
        // 5 render as "招募人数2/5" with the 2 coloured.
        holder.setText(R.id.tvGetPersonNum, Html.fromHtml("招募人数<font color='#57C6DE'>${item.accept_count}</font>/${item.task_count}"))
        try {
            val times = item.expired_time
            // The text after the first space is shown. With no space, time[1] throws, the catch
            // swallows it, and tvEndTime is cleared.
            val time = times.split(" ")
            holder.setText(R.id.tvEndTime, "${time[1]}后截止")

        } catch (e: Exception) {
            holder.setText(R.id.tvEndTime, "")
        }

        holder.getView<ImageView>(R.id.niceIvUserHeader).showImage(item.user_info.avatar.toString())
        holder.setText(R.id.tvUserName, item.user_info.nickname.toString())
        holder.setText(R.id.tvAge, item.user_info.birth.toString())
        holder.setText(R.id.tvCity, item.user_info.address.toString())


        // Only "male" gives the man icon; anything else gives the woman icon.
        holder.setImageResource(R.id.ivSex, if (item.user_info.gender == "male") R.drawable.ic_sex_man_small else R.drawable.ic_sex_woman_small)


    }
}
