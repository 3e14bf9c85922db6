/*
 * Shows a privacy settings screen as a one-column list and opens the matching screen when a row is
 * tapped. In initView, the fixed privacyList is handed to itemAdapter, which writes each bean's
 * title and hint into the row layout. The activity registers itself as the child-click listener,
 * so taps on a row's itemLayout arrive in onItemChildClick. The bean's itemChangeType decides
 * which screen opens, so a new row needs both a list entry and a matching branch in that when.
 */
package com.zalbevex.myy.app.ui.activity.private_

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.data.model.bean.SettingPrivacyBean
import com.zalbevex.myy.databinding.ActivityUserSettingPrivacyBinding
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

class UserSettingPrivacyActivity:
    BaseActivity<RequestSettingViewModel, ActivityUserSettingPrivacyBinding>(),
    OnItemChildClickListener
{
    override fun layoutId(): Int = R.layout.activity_user_setting_privacy

    //列表设列
    var privacyList: ArrayList<SettingPrivacyBean> = object : ArrayList<SettingPrivacyBean>() {
        init {
            add(
                SettingPrivacyBean().apply {
                    itemTitle = "黑名单"
                    itemChangeHit = ""
                    // 2 is the value onItemChildClick matches to open the blacklist screen.
                    itemChangeType = 2
                }
            )
        }
    }

    var itemAdapter: BaseQuickAdapter<SettingPrivacyBean, BaseViewHolder> = object :
        BaseQuickAdapter<SettingPrivacyBean, BaseViewHolder>(R.layout.adapter_setting_privacy){
        init {
            // Only views registered here report child clicks, so without this call tapping a row
            // would never reach onItemChildClick.
            addChildClickViewIds(
                R.id.itemLayout
            )}
        override fun convert(holder: BaseViewHolder, item: SettingPrivacyBean) {
            holder.setText(R.id.tvItemTitle,item.itemTitle)
            holder.setText(R.id.tvItemTypeHint,item.itemChangeHit)
        }
    }

    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        //常规操作
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "隐私"
        mDatabind.layoutHeader.viewLine.gone()

        //设置列表
        mDatabind.recyclerViewPrivacy?.let {
            it.layoutManager = LinearLayoutManager(appContext)
            it.adapter = itemAdapter
        }
        // The adapter takes privacyList as its data, so the rows shown are exactly its entries in
        // order.
        itemAdapter.setNewInstance(privacyList)
        //条目点击
        itemAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        adapter.getItem(position)?.let {
            // The cast holds because this listener is attached only to itemAdapter; a type with no
            // branch, for example 1, makes the tap do nothing.
            when((it as SettingPrivacyBean).itemChangeType){
                //黑名单
                2 -> startAct(UserSettingBlackListActivity::class.java)
            }
        }
    }
}
