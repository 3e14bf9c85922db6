/*
 * Binds group members using three item types. ITEM rows show a member's avatar and name, while ADD
 * and SUB rows share one layout and only swap the icon on the same image view. ivMemberHeader is
 * registered for child clicks, so taps on avatars and on the ADD and SUB icons all reach the
 * item-child click listener. That listener must tell them apart by itemType.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageChatDefault
import com.zalbevex.myy.data.model.bean.GroupMemberList
import com.zalbevex.myy.data.model.bean.GroupMemberMultipleBean

/**
 * Description: 群成员列表适配器
 */
class GroupMemberListAdapter :
    BaseMultiItemQuickAdapter<GroupMemberMultipleBean, BaseViewHolder>(null), LoadMoreModule {
    /**
     * The list starts empty because null is passed as data to the super constructor.
     * LoadMoreModule turns on the library's load-more support for this adapter.
     */
    init {
        addItemType(GroupMemberMultipleBean.ITEM, R.layout.adapter_item_group_member)
        addItemType(GroupMemberMultipleBean.ADD, R.layout.adapter_item_group_member_change)
        addItemType(GroupMemberMultipleBean.SUB, R.layout.adapter_item_group_member_change)
        addChildClickViewIds(R.id.ivMemberHeader)
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberMultipleBean) {
        when (item.itemType) {
            GroupMemberMultipleBean.ITEM -> {
                if (item.data != null) {
                    val bean = item.data as GroupMemberList
                    holder.getView<ImageView>(R.id.ivMemberHeader)
                        .showImageChatDefault(bean.avatar)
                    // 设置会显示备注+昵称，没有备注显示昵称
                    if (bean.remark != null && bean.remark != "") {
                        // A non-empty remark comes first with the nickname in parentheses. For
                        // example, remark Al and nickname Alan give Al(Alan).
                        holder.setText(R.id.tvMemberName, bean.remark + "(" + bean.nickname + ")")
                    } else {
                        // With no remark, an empty nickname falls back to user_id.
                        holder.setText(
                            R.id.tvMemberName,
                            if (bean.nickname == "") bean.user_id else bean.nickname
                        )
                    }
                }
            }
            GroupMemberMultipleBean.ADD -> {
                holder.setImageResource(R.id.ivMemberHeader, R.drawable.ic_add_member)
            }
            GroupMemberMultipleBean.SUB -> {
                holder.setImageResource(R.id.ivMemberHeader, R.drawable.ic_sub_member)
            }
        }
    }
}
