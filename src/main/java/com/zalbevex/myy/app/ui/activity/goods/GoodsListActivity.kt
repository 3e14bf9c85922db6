/*
 * Shows the exchange shop as a two-column grid of goods, together with the user's coin balance.
 * initView sets up the grid and buttons and calls getData, which requests the goods list and the
 * coin info. createObserver feeds their LiveData into the adapter and the balance text. Once a
 * goods list has arrived, isJumpCoin makes every later onResume fetch both again, so the balance
 * updates after returning from the recharge or detail screens. Tapping an item's child view
 * serializes that item to JSON and opens GoodsDetailActivity with it under
 * eventViewModel.INTENT_CHANGE_VALUE.
 */
package com.zalbevex.myy.app.ui.activity.goods

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.wallet.RechargeActivity
import com.zalbevex.myy.app.ui.adapter.GoodsListAdapter
import com.zalbevex.myy.databinding.ActivityGoodsListBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestGoodsViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 兑换商城页面
 */
class GoodsListActivity :
    BaseActivity<RequestGoodsViewModel, ActivityGoodsListBinding>(),
    OnItemChildClickListener {

    val mViewModelUser: RequestUserViewModel by viewModels()
    val goodsAdapter by lazy { GoodsListAdapter() }

    override fun layoutId() = R.layout.activity_goods_list

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "兑换商城"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        with(mDatabind.recyclerViewShop){
            layoutManager = GridLayoutManager(appContext,2)
            adapter = goodsAdapter
        }
        mDatabind.tvRecharge.clickNoRepeat {
            startAct(RechargeActivity::class.java)
        }
        getData()
    }

    /**
     * False until the first goods list is delivered. This keeps the first onResume after creation
     * from repeating the requests initView already made.
     */
    var isJumpCoin = false

    private fun getData(){
        mViewModel.getGoodsList(true)
        mViewModelUser.getCoinInfo()
    }

    override fun onResume() {
        super.onResume()
        if (isJumpCoin) {
            getData()
        }
    }

    override fun createObserver() {
        super.createObserver()
        val stateListBannerLiveData = mViewModel.goodsList
        stateListBannerLiveData.observe(this) {
            isJumpCoin = true
            goodsAdapter.setNewInstance(
                it.listData
            )
        }
        mViewModelUser.userCoinInfo.observe(this
        ) {
           // A null payload leaves the previously shown balance untouched.
           if (it.data != null) {
               mDatabind.tvCoinNum.text = it.data!!.coin.toString()
           }
        }
        goodsAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = goodsAdapter.getItem(position)
        val mBundle = Bundle()
        // GoodsDetailActivity parses this JSON back into a GoodsBean under the same key.
        mBundle.putString(eventViewModel.INTENT_CHANGE_VALUE,bean.toJson())
        startAct(GoodsDetailActivity::class.java, mBundle)
    }
}
