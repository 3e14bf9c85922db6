/*
 * Runs a coin recharge screen: it loads a product grid from the view model, lets the user pick a
 * preset package or type a custom amount, and chooses between the two pay channels. A pay click
 * sends channel, product code and amount to the view model. The order observer hands the returned
 * fields to PayUtils and shows a loading dialog. A later app-wide pay event replaces that dialog
 * with a success or failure dialog. The fields product, payNum and payType hold the current choice
 * and are written by the grid, the text field and the channel buttons.
 */
package com.zalbevex.myy.app.ui.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.hideSoftKeyboard
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.ui.adapter.RechargeNumAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.KeyBordStateUtil
import com.zalbevex.myy.app.util.pay.PayUtils
import com.zalbevex.myy.app.util.pay.wechat.WxPayBean
import com.zalbevex.myy.data.model.bean.RechargeNumBean
import com.zalbevex.myy.databinding.ActivityRechargeBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomRechargeStatusDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * Also acts as the grid adapter's child-click listener, registered in initView.
 */
class RechargeActivity : BaseActivity<RequestUserViewModel, ActivityRechargeBinding>(),
    OnItemChildClickListener {

    override fun layoutId(): Int = R.layout.activity_recharge

    /**
     * Created on first use inside initView, where its listener moves the centre layout above the
     * soft keyboard.
     */
    private val keyBordStateUtil: KeyBordStateUtil by lazy {
        KeyBordStateUtil(this)
    }

    /**
     * Holds the status dialog on screen so the next one, or a pay-result event, can dismiss it
     * first.
     */
    var payDialog: BasePopupView? = null

    /** 0支付宝支付 1 微信支付 */
    var payType = 0
    /**
     * Backing beans for the grid; changeList and reStartList flip isSelect on these same objects
     * before resubmitting them.
     */
    var rechargeListNum = arrayListOf<RechargeNumBean>()
    var rechargeAdapter = RechargeNumAdapter()
    /**
     * Amount shown on the pay button and sent with the order; it starts at 10 until a product or
     * custom amount replaces it.
     */
    var payNum = 10
    /**
     * Empty means nothing chosen yet and blocks paying; "-1" marks a typed custom amount;
     * otherwise it is the selected product's code.
     */
    var product = ""
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarConstraintLayout(mDatabind.toolbar)
        mDatabind.ivBack.clickNoRepeat {
            finish()
        }
        //充值列表
        mDatabind.rechargeList?.apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = rechargeAdapter
        }
        rechargeAdapter.setOnItemChildClickListener(this)
        //0支付宝支付 1 微信支付
        mDatabind.tvAliPay.clickNoRepeat {
            selectPayType(0)
        }
        // Keyboard shown: the bottom margin becomes the keyboard height; keyboard hidden: it
        // returns to 70dp.
        keyBordStateUtil.addOnKeyBordStateListener(object : KeyBordStateUtil.onKeyBordStateListener {
            override fun onSoftKeyBoardShow(keyboardHeight: Int) {
                val fl = mDatabind.layoutCenter.layoutParams as FrameLayout.LayoutParams
                fl.setMargins(0, 0, 0, keyboardHeight)
                mDatabind.layoutCenter.layoutParams = fl
                // Scrolling only happens when the amount field has focus; the 200 ms delay runs it
                // after the margin change was posted.
                if (window.decorView.findFocus() == mDatabind.editInputCoin) {
                    //如果出现键盘则滚动到底部
                    mDatabind.nestedScrollView.postDelayed({ mDatabind.nestedScrollView.scrollTo(0, 9999) }, 200)
                }
            }

            override fun onSoftKeyBoardHide() {
                val fl = mDatabind.layoutCenter.layoutParams as FrameLayout.LayoutParams
                fl.setMargins(0, 0, 0, dp2px(this@RechargeActivity, 70))
                mDatabind.layoutCenter.layoutParams = fl
            }
        })
        mDatabind.tvWeChatPay.clickNoRepeat {
            selectPayType(1)
        }
        mDatabind.rootView.clickNoRepeat {
            hideSoftKeyboard(this@RechargeActivity)
        }
        // Guards against paying before the product list has loaded or while the list has no items.
        mDatabind.tvNowPay.clickNoRepeat {
            if (product.isEmpty()) {
                toast("请选择类型")
                return@clickNoRepeat
            }
            mViewModel.getCoinRecharge(payType, product, payNum)
        }
        // Empty text is ignored, so clearing the field keeps the last choice.
        mDatabind.editInputCoin.afterTextChange {
            if (it.isNotEmpty()) {
                val num = it.toInt()
                // Amounts that are not multiples of 10 only raise a toast and change nothing; for
                // example 25 keeps the previous choice, while 30 is taken.
                if (num % 10 != 0) {
                    toast("自定义金额需要为10的整数倍")
                } else if (num <= 0) {
                    changeList(0)
                    if (rechargeAdapter.data.isNotEmpty()) {
                        selectProduct(rechargeAdapter, 0)
                    }
                } else {
                    // A valid custom amount clears every grid selection, so the highlight never
                    // conflicts with the typed value.
                    reStartList()
                    product = "-1"
                    payNum = num
                    showPayMoney()
                }
            }
        }
        initRechargeAccord()
        // The product request goes out last, after the adapter and its click listener are in place
        // for the result.
        mViewModel.getProductList_2()
    }

    /**
     * 提示弹窗
     * 0-加载中 1-成功 2-失败
     */
    private fun showTipDialog(type: Int) {
        // Only one status dialog is shown at a time; the previous one is dismissed before the next
        // is built.
        payDialog?.dismiss()
        // The loading dialog (type 0) cannot be closed by back or outside touch, so it stays until
        // the pay result event arrives.
        payDialog = XPopup.Builder(applicationContext)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(type != 0)
            .dismissOnTouchOutside(type != 0)
            .asCustom(BottomRechargeStatusDialog(this, type) {
                // The dialog callback closes the screen only after a successful payment.
                if (type == 1) {
                    finish()
                }
            })
            .show()
    }

    /**
     * Updates payType and restyles both buttons as a pair: the chosen one gets the dark
     * background, white text and the selected icon.
     */
    private fun selectPayType(type: Int) {
        payType = type
        mDatabind.tvAliPay.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, if (type == 0) R.drawable.ic_recharge_alipay_select else R.drawable.ic_recharge_alipay),
            null,
            null,
            null
        )
        mDatabind.tvAliPay.background = ContextCompat.getDrawable(appContext, if (type == 0) R.drawable.shape_bg_1f1f1f_r_8 else R.drawable.shape_bg_white_r_8)
        mDatabind.tvAliPay.setTextColor(ContextCompat.getColor(appContext, if (type == 0) R.color.colorWhite else R.color.colorTextColor_66))

        mDatabind.tvWeChatPay.background = ContextCompat.getDrawable(appContext, if (type == 1) R.drawable.shape_bg_1f1f1f_r_8 else R.drawable.shape_bg_white_r_8)
        mDatabind.tvWeChatPay.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, if (type == 1) R.drawable.ic_recharge_wechat_select else R.drawable.ic_recharge_wechat),
            null,
            null,
            null
        )
        mDatabind.tvWeChatPay.setTextColor(ContextCompat.getColor(appContext, if (type == 1) R.color.colorWhite else R.color.colorTextColor_66))

    }

    /**
     * Copies the beans into a new list after clearing their flags, so the adapter receives a fresh
     * list instance.
     */
    private fun reStartList() {
        val list = arrayListOf<RechargeNumBean>()
        rechargeListNum.forEach {
            it.isSelect = false
            list.add(it)
        }
        rechargeAdapter.setList(list)
    }

    /**
     * A child click selects the tapped package in the grid and takes its code and price.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        changeList(position)
        selectProduct(adapter, position)
    }

    /**
     * Marks exactly one bean selected; for position 2 in a list of three, flags become false,
     * false, true.
     */
    private fun changeList(position: Int) {
        val list = arrayListOf<RechargeNumBean>()
        rechargeListNum.forEachIndexed { index, rechargeNumBean ->
            rechargeNumBean.isSelect = index == position
            list.add(rechargeNumBean)
        }
        rechargeAdapter.setList(list)
    }

    /**
     * Reads the bean from the adapter rather than rechargeListNum, which is the same data after
     * changeList.
     */
    private fun selectProduct(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.getItem(position) as RechargeNumBean
        val productBean = bean.product
        // A bean without a product leaves the current code and amount unchanged.
        if (productBean != null) {
            product = productBean.code
            payNum = productBean.money
            showPayMoney()
        }
    }

    private fun showPayMoney() {
        mDatabind.tvNowPay.text = "立即充值 ${payNum}元"
    }

    override fun createObserver() {
        super.createObserver()
        // Rebuilds the grid with the first product preselected, then selectProduct fills product
        // and payNum from it so paying works at once.
        mViewModel.productList.observe(this) {
            rechargeListNum.clear()
            if (it.isSuccess) {
                it.data?.let { data ->
                    data.forEachIndexed { index, commodityBean ->
                        rechargeListNum.add(RechargeNumBean(product = commodityBean, isSelect = index == 0))
                    }
                }
                rechargeAdapter.setNewInstance(rechargeListNum)
                if (rechargeListNum.isNotEmpty()) {
                    selectProduct(rechargeAdapter, 0)
                }
            }
        }
        // On success the response is a map whose "kind" picks the channel; any value other than
        // ALIPAY is handled as the WeChat parameter set.
        mViewModel.coinRecharge.observe(this) { it ->
            logi(it.toString(), "SamPay")
            if (it.isSuccess) {
                it.data?.let { it1 ->
                    if (it1["kind"] == "ALIPAY") {
                        PayUtils.startAliPay(this, it1["pay_url"] as String?)
                        // The loading dialog opens after the payment SDK is launched and is
                        // replaced when the result event arrives.
                        showTipDialog(0)
                    } else {
                        val wxPayBean = WxPayBean()
                        wxPayBean.appid = it1["appid"] as String?
                        wxPayBean.prepayid = it1["prepayid"] as String?
                        wxPayBean.partnerid = it1["partnerid"] as String?
                        wxPayBean.noncestr = it1["noncestr"] as String?
                        wxPayBean.sign = it1["sign"] as String?
                        wxPayBean.timestamp = it1["timestamp"] as String?
                        PayUtils.startWechatPay(this, wxPayBean)
                        showTipDialog(0)
                    }
                }
            } else {
                toast(it.errorMsg.toString())
            }
        }
        // Caches the refreshed coin balance as a string; it is requested after a successful
        // payment.
        mViewModel.userCoinInfo.observe(this) {
            if (it.isSuccess) {
                it.data?.let { it1 ->
                    CacheUtil.setUserCoin(it1.coin.toString())
                }
            }
        }
        // Only pay-result events are handled; evalContent is cast to Int, where 1 means success
        // and any other code shows the failure dialog.
        eventViewModel.evenEval.observe(this) {
            if (it.evalStr == eventViewModel.EVENT_PAY_GET_CODE) {
                //移除加载中
                payDialog?.dismiss()
                val code = it.evalContent as Int
                if (code == 1) {
                    showTipDialog(1)
                    // Refreshes the balance so the userCoinInfo observer can update the cache.
                    mViewModel.getCoinInfo()
                } else {
                    showTipDialog(2)
                }
            }
        }
    }

    /**
     * Formats the agreement line and opens the agreement web page when it is clicked.
     */
    private fun initRechargeAccord() {
        val content = "充值即代表同意《充值协议》"
        val agreementText = SpannableStringBuilder().apply {
            append(content)
            // The span starts at the opening bracket at index 7 and ends at 13, covering the six
            // characters of the bracketed title.
            setSpan(
                StyleSpan(Typeface.BOLD),
                content.indexOf("《"),
                content.indexOf("《") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")),
                content.indexOf("《"),
                content.indexOf("《") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mDatabind.tvRechargeAccord.text = agreementText
        mDatabind.tvRechargeAccord.movementMethod = LinkMovementMethod.getInstance()
        // The whole TextView is clickable, not only the styled title.
        mDatabind.tvRechargeAccord.clickNoRepeat {
            val intent = Intent(applicationContext, ShowWebViewActivity::class.java)
            intent.putExtra("jumpUrl", "https://app.example/resource/recharge.html")
            intent.putExtra("title", "充值协议")
            startActivity(intent)
        }
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

}
