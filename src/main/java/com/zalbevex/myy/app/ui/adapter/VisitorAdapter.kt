/*
 * Binds VisitorInfo rows for a visitors list: the visiting user's name and avatar, the recent
 * visit count, the visit time, and an age-and-address line with a gender icon. All user fields
 * come from the nested user_info. Taps on layoutRoot go to the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.VisitorInfo
import com.cyleto.common.base.appContext

class VisitorAdapter : BaseQuickAdapter<VisitorInfo, BaseViewHolder>(R.layout.adapter_visitor) {
    init {
        addChildClickViewIds(R.id.layoutRoot)
    }
    override fun convert(holder: BaseViewHolder, data: VisitorInfo) {
        val userInfo = data.user_info
        holder.setText(R.id.tvUserName, userInfo.nickname)
        holder.getView<ImageView>(R.id.niceIvUserHeader).showImage(userInfo.avatar.toString())
        // Wraps recent_times in fixed text, so 3 gives 近期共3次.
        holder.setText(R.id.tvLookNum, "近期共" + data.recent_times + "次")
        holder.setText(R.id.tvLookTime, data.visit_time.toString())
        holder.getView<TextView>(R.id.tvAgeOrAddress).let {
            val birth = userInfo.birth
                .replace("岁", "")
            it.text = (birth + " · " + userInfo.address)
            it.setCompoundDrawablesWithIntrinsicBounds(
                if (userInfo.gender.equals("male")) {
                    ContextCompat.getDrawable(appContext, R.drawable.ic_sex_man_small)
                } else {
                    ContextCompat.getDrawable(appContext, R.drawable.ic_sex_woman_small)
                }, null,
                null,
                null
            )
        }
    }
}
