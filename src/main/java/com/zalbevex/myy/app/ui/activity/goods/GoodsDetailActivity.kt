/*
 * Shows one exchange item. initView reads a JSON string from the launching intent's extras under
 * eventViewModel.INTENT_CHANGE_VALUE, parses it into goodsBean and calls setData. setData fills in
 * the struck-through original price, the current price, the name, an auto-playing banner and a
 * vertical list of detail images. Each detail image is inflated from layout_goods_detail and
 * loaded through showImage with Glide. The submit button passes the same extras bundle on to
 * CreateOrderActivity, so the order screen receives the item JSON under the same key.
 */
package com.zalbevex.myy.app.ui.activity.goods

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.adapter.GoodsDetailAdapter
import com.zalbevex.myy.data.model.bean.GoodsBean
import com.zalbevex.myy.databinding.ActivityGoodsDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestGoodsViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.GsonUtils
import com.cyleto.common.widget.banner.bannerview.BannerViewPager
import com.cyleto.common.widget.banner.bannerview.utils.BannerUtils

class GoodsDetailActivity : BaseActivity<RequestGoodsViewModel, ActivityGoodsDetailBinding>() {

    /**
     * Stays null until initView parses the extras, and setData does nothing while it is null.
     */
    var goodsBean: GoodsBean? = null

    override fun layoutId() = R.layout.activity_goods_detail

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.run {
            extras?.run {
                // Falls back to an empty string when the key is absent from the extras.
                val value = this.getString(eventViewModel.INTENT_CHANGE_VALUE,"")
                goodsBean = GsonUtils.fromJson(value, GoodsBean::class.java)
                setData()
            }
        }
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "商品详情"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
           finish()
        }
        mDatabind.tvBtnSubmit.clickNoRepeat {
            intent?.run {
                extras?.run {
                    // Forwards the received bundle unchanged rather than serializing goodsBean
                    // again.
                    startAct(CreateOrderActivity::class.java,this)
                }
            }
        }
    }

    //OnPageClickListener 页面点击监听
    val bannerClickListener = BannerViewPager.OnPageClickListener { _, _ ->
        mDatabind.bannerView.data
    }

    private fun setData(){
        goodsBean?.run {
            mDatabind.tvOriginPrice.text = "原价:${this.origin_price}猫贝"
            // OR-ing keeps the view's existing paint flags and adds the strikethrough, e.g. flags
            // 0x1 become 0x11.
            mDatabind.tvOriginPrice.paintFlags =  mDatabind.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mDatabind.tvCurrentPrice.text = this.current_price.toString()
            mDatabind.tvGoodsName.text = this.goods_name.toString()
            // The banner is configured and created before refreshData gives it the image list.
            with(mDatabind.bannerView){
                setIndicatorView(mDatabind.indicatorView) //添加指示器
                    .setIndicatorSlideMode(2) //设置指示器模式
                    .setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_6))
                    .setIndicatorSliderColor(
                        Color.parseColor("#14000000"),
                        Color.parseColor("#ffffff")
                    )
                    .setRoundCorner(BannerUtils.dp2px(10F))
                    .setIndicatorSliderWidth(
                        BannerUtils.dp2px(5F),
                        BannerUtils.dp2px(5F)
                    )
                    .setLifecycleRegistry(lifecycle)
                    .setOnPageClickListener(bannerClickListener)
                    .setAutoPlay(true)//设置自动滚动
                    .setAdapter(GoodsDetailAdapter())
                    .create()
            }
            mDatabind.bannerView.refreshData(this.goods_banner)
            // Clearing first means a repeated setData replaces the detail images instead of
            // appending a second set.
            mDatabind.layoutGoodsDetail.removeAllViews()
            for(item in this.goods_detail){
                val inflate = LayoutInflater.from(appContext)
                    .inflate(R.layout.layout_goods_detail,null,false)
               val iv =  inflate.findViewById<ImageView>(R.id.ivGoodsDetail)
                //加载网络图片
                item.run {
                    showImage(iv, this)
                }
                mDatabind.layoutGoodsDetail.addView(inflate)
            }

        }
    }

    /**
     * 加载网络图片
     */
    fun showImage(iv: ImageView, url: String) {
        // Int.MIN_VALUE in override is Glide's SIZE_ORIGINAL, so images decode at full source
        // size. RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        val options: RequestOptions = RequestOptions()
            //设置磁盘缓存 ALL所有
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .format(DecodeFormat.PREFER_RGB_565)
        Glide.with(appContext).setDefaultRequestOptions(options).load(url).into(iv)
    }


}
