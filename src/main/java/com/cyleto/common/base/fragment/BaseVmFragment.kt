package com.cyleto.common.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.cyleto.common.base.viewModelClassOf
import com.cyleto.common.base.viewmodel.BaseViewModel

/**
 * Fragment with a ViewModel of type [VM] (the first type argument of the concrete subclass),
 * showing [layoutId].
 *
 * In onViewCreated: [mViewModel] is created, then [initView], [createObserver] and [initData] run.
 * [lazyLoadData] runs once per view, [lazyLoadTime] ms after the fragment is first resumed (shown),
 * if it is still resumed then; otherwise it waits for the next resume.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    /** True until [lazyLoadData] has been scheduled for the current view. */
    private var isFirst = true

    private val handler = Handler(Looper.getMainLooper())

    private val lazyLoadRunnable = Runnable {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lazyLoadData()
        } else {
            isFirst = true
        }
    }

    /** The layout of this fragment. */
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /** Registers the LiveData observers; runs right after [initView]. */
    open fun createObserver() {}

    /** Runs after [createObserver], in onViewCreated. */
    open fun initData() {}

    /** Loads the data of this page once, when it is first shown. */
    open fun lazyLoadData() {}

    /** Delay in ms between the first resume and [lazyLoadData]. */
    open fun lazyLoadTime(): Long = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(viewModelClassOf<VM>(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst && view != null) {
            isFirst = false
            handler.postDelayed(lazyLoadRunnable, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(lazyLoadRunnable)
        super.onDestroyView()
    }
}
