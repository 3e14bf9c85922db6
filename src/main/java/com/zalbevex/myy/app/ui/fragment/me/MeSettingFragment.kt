/*
 * Shows the settings menu as a list, sends taps on its rows to screens or actions, and keeps the
 * clear-cache row's hint in step with the cache size. initView fills the adapter from its own item
 * list and asks the view model for the size. The cacheSize observer then swaps the matching row
 * for a copy that carries the size as its hint. Clearing works in the other direction: a tap shows
 * the loading tip and calls clearCache, and that LiveData's observer waits, hides the tip and asks
 * for the size again, which loops back through cacheSize. Logging out goes through a confirmation
 * dialog, a preLogin call and then a jump to the login screen.
 */
package com.zalbevex.myy.app.ui.fragment.me

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.app.ui.activity.CollectActivity
import com.zalbevex.myy.app.ui.activity.login.LoginSelectActivity
import com.zalbevex.myy.app.ui.activity.private_.UserSettingPrivacyActivity
import com.zalbevex.myy.app.ui.activity.setting.AboutActivity
import com.zalbevex.myy.app.ui.activity.setting.UserDetailActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingAccountSecurityActivity
import com.zalbevex.myy.app.ui.activity.setting.UserSettingFeedBackActivity
import com.zalbevex.myy.app.ui.activity.wallet.WalletActivity
import com.zalbevex.myy.app.ui.adapter.MeSettingAdapter
import com.zalbevex.myy.app.ui.adapter.MeSettingMultipleBean
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.SettingMenu
import com.zalbevex.myy.databinding.FragmentMeSettingBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.ext.util.logi

class MeSettingFragment : BaseFragment<EmptyStatusViewModel, FragmentMeSettingBinding>(),
    OnItemChildClickListener {

    /**
     * Built lazily on first use, which is in initView; both the row data and the clear-row tag
     * come from this one instance.
     */
    private val meSettingAdapter: MeSettingAdapter by lazy { MeSettingAdapter() }

    override fun layoutId() = R.layout.fragment_me_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerViewMeCenter.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = meSettingAdapter
        }
        meSettingAdapter.apply {
            // The adapter supplies its own list of menu rows, so the fragment decides nothing
            // about which rows exist.
            setNewInstance(meSettingAdapter.itemList)
            setOnItemChildClickListener(this@MeSettingFragment)
        }


        // The answer does not come back here; it arrives through the cacheSize observer in
        // createObserver.
        mViewModel.getCacheSize_2()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.cacheSize.observe(this, {
            var position = 0
            // This fresh type-1 bean copies title, icon, tag and menu from the matched row and takes
            // the new size string as its hint.
            val multipleBean = MeSettingMultipleBean(itemType = 1)
            val list = meSettingAdapter.data
            val size = meSettingAdapter.data.size
            if (size > 0) {
                // Replace the first "clear cache" entry with one showing the new cache size
                for ((index, bean) in list.withIndex()) {
                    // Rows are matched by the adapter's clear tag, not by menu value, and only the
                    // first match is used.
                    if (bean.tag == meSettingAdapter.clear) {
                        position = index
                        multipleBean.apply {
                            title = bean.title
                            icon = bean.icon
                            tag = bean.tag
                            menu = bean.menu
                            hint = it
                        }
                        break
                    }
                }
            }
            // setData replaces the bean at that index rather than editing it in place, so the
            // adapter redraws that row.
            meSettingAdapter.setData(position, multipleBean)

        })
        mViewModel.clearCache.observe(this, {
            // The 1500 ms delay keeps the loading tip visible before it is dismissed, and the
            // follow-up size request refreshes the clear-cache row.
            mDatabind.recyclerViewMeCenter.postDelayed({
                loadingTip.dismiss()
                mViewModel.getCacheSize_2()
            }, 1500)
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = meSettingAdapter.getItem(position)
        // A row with a null menu does nothing, and menu values without a branch fall into the
        // empty else.
        item.menu?.let {
            when (it) {
                SettingMenu.MeCollect -> startAct(CollectActivity::class.java)
                SettingMenu.MeWallet -> startAct(WalletActivity::class.java)
                SettingMenu.AboutMe -> startAct(AboutActivity::class.java)
                SettingMenu.PrivateUser -> startAct(UserSettingPrivacyActivity::class.java)
                SettingMenu.UserDetail -> startAct(UserDetailActivity::class.java)
                SettingMenu.Safety -> startAct(UserSettingAccountSecurityActivity::class.java)
                SettingMenu.FeedBack -> startAct(UserSettingFeedBackActivity::class.java)
                SettingMenu.ClearCache -> {
                    // The tip stays up until the clearCache observer dismisses it after its delay.
                    loadingTip.apply {
                        setTitle("清理中")
                        show()
                    }
                    mViewModel.clearCache()
                }
                SettingMenu.OutLogin -> outLogin()
                else -> {
                }
            }
        }

    }


    private fun outLogin() {
        appContext.let {
            // The popup is built with the application context, while the dialog itself gets the
            // hosting activity.
            XPopup.Builder(it)
                .isDestroyOnDismiss(true)
                .asCustom(
                    BottomTipDialog(requireActivity() as Context, "确认退出", "确定要退出账号吗?") {
                        loadingTip.apply {
                            setTitle("退出中...")
                            show()
                        }
                        // The callback never checks code; whatever preLogin returns, it is logged
                        // and the logout continues.
                        JVerificationInterface.preLogin(
                            requireActivity(),
                            2000
                        ) { code, message ->
                            "[$code]message=$message".logi("SamTag")
                            // The logout steps run only after the tip has finished dismissing; the
                            // login screen is started before finishAllActivity is called with
                            // LoginSelectActivity's class.
                            loadingTip.dismissWith {
                                CacheUtil.outLogin()
                                startActNotCheck(LoginSelectActivity::class.java)
                                KtxActivityManger.finishAllActivity(LoginSelectActivity::class.java)
                            }
                        }
                    }
                )
                .show()
        }
    }
}
