/*
 * Binds join applications with applicant name, time, avatar and a review state, and lets the host
 * refresh only that state. setDataDif swaps the row's bean and notifies with a payload, and the
 * payload overload then reruns setStatus instead of a full bind.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.CatGangApplyBean

/**
 * 申请审核
 */
class CatGangApplyAdapter :
    BaseQuickAdapter<CatGangApplyBean, BaseViewHolder>(R.layout.adapter_cat_gang_apply) {
    var type = 0
    init {
        addChildClickViewIds(R.id.tvAgree, R.id.tvRefuse, R.id.layoutRoot)
    }

    override fun convert(holder: BaseViewHolder, item: CatGangApplyBean) {
        holder.setText(R.id.tvUserName, item.user_info.nickname)
        holder.setText(R.id.tvTime, item.create_time.toString())
        holder.getView<ImageView>(R.id.niceIvUserHeader)
            .showImage(item.user_info.avatar.toString())
        setStatus(holder,item)
    }

    /**
     * Status 0 is pending: agree and refuse show and the label hides. Any other status hides the
     * buttons and shows the label, which reads agreed in dark text only for 1 and refused in grey
     * otherwise, e.g. 2.
     */
    fun setStatus(holder: BaseViewHolder, item: CatGangApplyBean) {
        with(holder) {
            setGone(R.id.tvRefuse, item.status != 0)
            setGone(R.id.tvAgree, item.status != 0)
            setGone(R.id.tvApplyStatus, item.status == 0)
            setText(R.id.tvApplyStatus, if (item.status == 1) "已同意" else "已拒绝")
            setTextColorRes(
                R.id.tvApplyStatus,
                if (item.status == 1) R.color.colorBlack333 else R.color.colorCCC
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: CatGangApplyBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            setStatus(holder,item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * Out-of-range indexes are ignored, and the position is shifted by headerLayoutCount to match
     * adapter positions. The changeType string only makes the payload non-empty; its value is not
     * read here.
     */
    fun setDataDif(index: Int, data: CatGangApplyBean, changeType: Int = 0) {
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, "$changeType")
        }
    }
}
