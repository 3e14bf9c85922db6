package com.cyleto.common.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.cyleto.common.base.viewModelClassOf
import com.cyleto.common.base.viewmodel.BaseViewModel

/**
 * Activity with a ViewModel of type [VM] (the first type argument of the concrete subclass) and a
 * data binding [DB] of [layoutId].
 *
 * In onCreate the layout is bound ([mDatabind], with this activity as lifecycle owner) and
 * [mViewModel] is created. [initView] and then [createObserver] run once the whole onCreate chain
 * of the subclasses has returned (on the ON_CREATE lifecycle event, before onStart), so work that a
 * subclass does after super.onCreate is in place when they run.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** The layout bound by [mDatabind]. */
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /** Registers the LiveData observers; runs right after [initView]. */
    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClassOf<VM>(this))
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.lifecycle.removeObserver(this)
                    initView(savedInstanceState)
                    createObserver()
                }
            }
        })
    }
}
