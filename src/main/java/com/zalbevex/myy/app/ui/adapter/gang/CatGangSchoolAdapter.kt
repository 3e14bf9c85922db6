/*
 * Binds rows of the cat gang school list: nickname, description, member and fan counts, and an
 * avatar rounded to 6dp corners. The type field decides the follow buttons: type 1 hides both
 * tvUserStatus and tvUserStatusEd, and any other value shows exactly one of them depending on
 * isCollect. setDataDif swaps in a new item and notifies with its change type as a payload, and a
 * "2" payload re-runs only the follow-button logic without rebinding the text or the avatar.
 */
package com.zalbevex.myy.app.ui.adapter.gang

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import android.widget.ImageView
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.cyleto.common.util.code.ConvertUtils

//猫岗猫学校列表Adapter
class CatGangSchoolAdapter :
    BaseQuickAdapter<CatGangListBean, BaseViewHolder>(R.layout.adapter_cat_gang_school_view) {

    /**
     * Read on every bind, so it must be set before rows are bound or followed by a full refresh.
     */
    var type = 1

    val pool = RecyclerView.RecycledViewPool()

    init {
        addChildClickViewIds(
            R.id.niceIvHeader,
            R.id.rootView,
            R.id.layoutRoot,
            R.id.tvUserStatus,
            R.id.tvUpOrDown,
        )

    }

    override fun convert(holder: BaseViewHolder, item: CatGangListBean) = holder.run {
        if (type == 1) {
            setGone(R.id.tvUserStatus, true)
            setGone(R.id.tvUserStatusEd, true)
        } else {
            // tvUserStatus shows when not yet collected and tvUserStatusEd when collected, so
            // exactly one is visible.
            setGone(R.id.tvUserStatus, item.isCollect)
            setGone(R.id.tvUserStatusEd, !item.isCollect)
        }
        setText(R.id.tvName, item.nickname.toString())
        setText(R.id.tvContent, item.desc.toString())
        setText(R.id.tvPersons, "成员：${item.member_count}")
        setText(R.id.tvFans, "粉丝：${item.fans_count}")
        getView<ImageView>(R.id.niceIvHeader).showImageRounded(
            item.avatar.toString(), ConvertUtils.dp2px(6F)
        )
    }

    override fun convert(holder: BaseViewHolder, item: CatGangListBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {

            // Same branches as the full bind, so partial and full binds leave the buttons in the
            // same state.
            if (payloads[0] == "2") {
                if (type == 1) {
                    holder.setGone(R.id.tvUserStatus, true)
                    holder.setGone(R.id.tvUserStatusEd, true)
                } else {
                    holder.setGone(R.id.tvUserStatus, item.isCollect)
                    holder.setGone(R.id.tvUserStatusEd, !item.isCollect)
                }
            }
        } else {

            super.convert(holder, item, payloads)
        }
    }

    fun setDataDif(
        index: Int,
        data: CatGangListBean,
        changeType: Int = 0
    ) {
        // Invalid indexes are ignored, and the header count is added so the notified position
        // matches the adapter position.
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, changeType.toString())
        }
    }


}
