package com.zalbevex.myy.app.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that is not sticky: an observer added after a value was set does not get that
 * value, and each value set is delivered once, to the first active observer that receives it.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /** Counts the values set, so an observer can tell the values set before it was added. */
    private var version = 0

    /** The wrappers registered with LiveData, so removeObserver(observer) finds its wrapper. */
    private val wrappers = mutableListOf<OnceObserver>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, OnceObserver(observer, version).also { wrappers.add(it) })
    }

    /**
     * Observes with a plain function, which gets the values as non-null; a null value is not
     * handed to it.
     */
    @MainThread
    fun observe(owner: LifecycleOwner, onChanged: (T & Any) -> Unit) =
        observe(owner, Observer<T> { value -> value?.let(onChanged) })

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(OnceObserver(observer, version).also { wrappers.add(it) })
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapper (owner destroyed); callers remove their own observer.
        val matching = wrappers.filter { it === observer || it.wrapped === observer }
        wrappers.removeAll(matching)
        matching.forEach { super.removeObserver(it) }
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        pending.set(true)
        super.setValue(value)
    }

    private inner class OnceObserver(val wrapped: Observer<in T>, private val addedAt: Int) :
        Observer<T> {
        override fun onChanged(value: T) {
            if (version > addedAt && pending.compareAndSet(true, false)) {
                wrapped.onChanged(value)
            }
        }
    }
}
