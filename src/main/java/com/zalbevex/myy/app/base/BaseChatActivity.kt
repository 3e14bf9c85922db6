/*
 * Base for chat screens on the data-binding view-model activity. It wraps the base context in
 * Rong's configuration context and applies AutoSize's global density conversion on each resources
 * lookup. In createObserver it watches the shared event view model's IM connection status. Loading
 * hooks are left empty.
 */
package com.zalbevex.myy.app.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.activity.BaseVmDbActivity
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.util.logi

import io.rong.imkit.utils.language.RongConfigurationManager
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus

import me.jessyan.autosize.AutoSizeCompat

abstract class BaseChatActivity<VM: BaseViewModel, DB: ViewDataBinding> : BaseVmDbActivity<VM, DB>(){

    //请求的布局文件
    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseVmDbActivity>.onCreate(savedInstanceState)
        
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(RongConfigurationManager.getInstance().getConfigurationContext(newBase))
    }

    override fun createObserver() {
        // Observes with this activity as lifecycle owner; every status except a kick by another
        // client has its message logged under one tag.
        eventViewModel.imStatusCallback.observe(this, Observer { imStatus ->
            when (imStatus.value) {
                // Matches on the status's numeric value against the Rong enum's value, not on the
                // enum itself.
                ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.value -> {
                    // kicked offline by another client: not logged
                }
                else -> {
                    imStatus.message.logi("SamTagChatConnect")
                }
            }
        })


    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun getResources(): Resources {
        // The conversion runs on every call, before the Resources are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

}
