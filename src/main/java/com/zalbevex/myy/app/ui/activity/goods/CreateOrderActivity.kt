/*
 * Confirms and submits a coin-paid order for one goods item. The item arrives as JSON in the
 * launching intent and is rendered once. The coin balance and the delivery address are fetched
 * from two view models at start, and again on every resume after the first balance has arrived.
 * The balance enables or disables the submit button. Submitting opens a confirmation dialog whose
 * callback creates the order, and the result observer shows either a success dialog that closes
 * the screen or an error toast.
 */
package com.zalbevex.myy.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wallet.RechargeActivity
import com.zalbevex.myy.data.model.bean.GoodsBean
import com.zalbevex.myy.data.model.bean.OrderAddress
import com.zalbevex.myy.databinding.ActivityCreateOrderBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestGoodsViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomGoodsConfirmDialog
import com.zalbevex.myy.widget.dialog.CenterOrderSucTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.GsonUtils

class CreateOrderActivity : BaseActivity<RequestGoodsViewModel, ActivityCreateOrderBinding>() {
    var goodsBean: GoodsBean? = null
    val mViewModelUser by viewModels<RequestUserViewModel>()
    var addressBean: OrderAddress? = null
    /**
     * Stays true until the first coin response carrying data arrives, so the first onResume does
     * not repeat the fetch that initView already started.
     */
    var isFirst = true

    override fun layoutId(): Int = R.layout.activity_create_order

    override fun initView(savedInstanceState: Bundle?) {

        intent?.apply {
            this.extras?.apply {
                val json = this.getString(eventViewModel.INTENT_CHANGE_VALUE, "")
                goodsBean = GsonUtils.fromJson(json, GoodsBean::class.java)
                // Fills the goods views only when parsing produced a bean; with a null bean
                // setData changes nothing.
                setData()
            }

        }
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "提交订单"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.tvBtnSubmit.clickNoRepeat {

            XPopup.Builder(appContext)
                .asCustom(
                    BottomGoodsConfirmDialog(this@CreateOrderActivity, goodsBean) {
                        // Only the goods id is sent, and nothing is sent when goodsBean is null;
                        // the outcome comes back through createOrderStatus.
                        goodsBean?.let { bean -> mViewModel.orderCreate(bean.goods_id) }
                    }
                ).show()
        }
        mDatabind.tvNotAddress.clickNoRepeat {
            startAct(CreateAddressActivity::class.java)
        }
        mDatabind.layoutAddress.clickNoRepeat {
            val bundle = Bundle()
            // The current address goes out as JSON; this layout is visible only after an address
            // with a contact has been stored in addressBean.
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, addressBean.toJson().toString())
            startAct(CreateAddressActivity::class.java, bundle)
        }
        mDatabind.tvTotalCoinMe.clickNoRepeat {
            startAct(RechargeActivity::class.java)
        }
        getData()
    }

    fun getData() {
        mViewModelUser.getCoinInfo()
        mViewModel.getAddressInfo_2()
    }

    override fun onResume() {
        super.onResume()
        // Refetches balance and address when returning from the recharge or address screens, so
        // their changes show here.
        if (!isFirst) {
            getData()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.createOrderStatus.observe(this, Observer {
            if (it.isSuccess) {
                showSucDialog()
            } else {
                toast(it.errorMsg.toString())
            }
        })
        // 查询用户
        mViewModelUser.userCoinInfo.observe(this, Observer {
            it.data?.apply {
                mDatabind.tvTotalCoinMe.text = "我的猫贝: ${this.coin}"
                setBtnStatus(if (this.coin == "") 0.0 else this.coin.toDouble())
                isFirst = false
            }
        })
        mViewModel.addressInfo.observe(this, Observer { result ->
            if (result.isSuccess) {
                result.data?.let { data ->
                    mDatabind.layoutAddress.visibleOrGone(data.contact != null)
                    mDatabind.tvNotAddress.visibleOrGone(data.contact == null)
                    if (data.contact != null) {
                        addressBean = data
                        mDatabind.tvAddress.text = "${data.city} ${data.address}"
                        mDatabind.tvAddressNamePhone.text = "${data.contact} ${data.phone}"
                    }
                }

            }
        })

    }

    private fun setBtnStatus(coin: Double) {
        goodsBean?.apply {
            // Equality is enough to enable: a balance of 50 against a price of 50 enables "立即兑换",
            // while 49.9 shows "余额不足" on grey. Nothing changes while goodsBean is null.
            mDatabind.tvBtnSubmit.isEnabled = coin >= this.current_price
            if (coin >= this.current_price) {
                mDatabind.tvBtnSubmit.setText("立即兑换")
                mDatabind.tvBtnSubmit.setBackgroundResource(R.color.colorTextColor_1f)
            } else {

                mDatabind.tvBtnSubmit.setText("余额不足")
                mDatabind.tvBtnSubmit.setBackgroundColor(Color.parseColor("#DFDFDF"))
            }
        }
    }

    private fun setData() {
        goodsBean?.apply {
            mDatabind.tvCurrentPrice.text = this.current_price.toString()
            mDatabind.niceIvGoodsImg.showImage(this.goods_thumbnail.toString())
            mDatabind.tvTotalCoin.text = "总计: ${this.current_price}猫贝"
            mDatabind.tvGoodsName.text = this.goods_name.toString()
        }
    }

    private fun showSucDialog() {
        XPopup.Builder(appContext)
            .asCustom(
                CenterOrderSucTipDialog(this) {
                    // Closing the screen is the dialog's callback, so the user leaves only by
                    // confirming the success tip.
                    finish()
                }
            ).show()

    }

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true
}
