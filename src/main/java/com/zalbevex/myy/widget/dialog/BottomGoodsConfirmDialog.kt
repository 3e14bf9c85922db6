/*
 * Shows a bottom confirmation sheet for one product, with its name, current price and thumbnail,
 * and a single submit button. The button runs the caller's action and then closes the sheet. If
 * goodBean is null, the text and image views keep whatever the layout gives them.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.GoodsBean
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import android.view.View

class BottomGoodsConfirmDialog(
    context: Context,
    var goodBean: GoodsBean? = null,
    private val action: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_goods_confirm
    }

    override fun onCreate() {
        super.onCreate()

        // 确定
        val tvBtnSubmit = findViewById<View>(R.id.tvBtnSubmit)
        // The action is invoked before dismiss, so it runs while the sheet is still showing.
        tvBtnSubmit.clickNoRepeat {
            action.invoke()
            dismiss()
        }

        goodBean?.apply {
            findViewById<TextView>(R.id.tvGoodsName).text = goods_name
            // The price is shown through its toString form, with no currency formatting applied
            // here.
            findViewById<TextView>(R.id.tvCurrentPrice).text = current_price.toString()
            val niceIvGoodsImg = findViewById<ImageView>(R.id.niceIvGoodsImg)
            // The thumbnail value is converted with toString before it is handed to showImage.
            niceIvGoodsImg.showImage(goods_thumbnail.toString())
        }

    }
}
