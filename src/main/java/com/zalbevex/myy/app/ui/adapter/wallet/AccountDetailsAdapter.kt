/*
 * Lists wallet transactions. Each row shows the trade type label, the time, and a signed coin
 * amount. Two trade types also get a right arrow drawn after the amount.
 */
package com.zalbevex.myy.app.ui.adapter.wallet

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.wallet.AccountDetailsBean
import com.cyleto.common.base.appContext

class AccountDetailsAdapter(var type: Int) : BaseQuickAdapter<AccountDetailsBean,BaseViewHolder>(R.layout.adapter_account_details){

    /**
     * This is loaded once from the application context and shared by every row that needs the
     * arrow. If it is null, the arrow branch draws nothing.
     */
    val drawableArrow: Drawable? =  ContextCompat.getDrawable(appContext,R.drawable.ic_black_right_arrow)


    init {
        addChildClickViewIds(R.id.rootView)

    }


    override fun convert(holder: BaseViewHolder, item: AccountDetailsBean) {
            holder.setText(R.id.tvItemTitle, item.trade_type_format.toString())
            holder.setText(R.id.tvItemTime,item.create_time)
            // Only trade_kind exactly "income" gets "+", and any other value, including null, gets
            // "-". For example, trade_coin 20 shows "+20" for income and "-20" otherwise.
            val symbol = if (item.trade_kind == "income")"+" else "-"
            val size  = holder.getView<TextView>(R.id.tvItemSize)
            size.text =  symbol+item.trade_coin
            if (item.trade_type == "ALMS_INCOME" || item.trade_type == "ALMS_COST"){
                size.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableArrow,null)
            }else{
                // The drawable is cleared explicitly because RecyclerView reuses holders. Without
                // this, a row recycled from an ALMS trade would keep its arrow.
                size.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }

    }

}
