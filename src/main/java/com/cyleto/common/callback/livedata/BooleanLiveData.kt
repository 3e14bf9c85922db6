package com.cyleto.common.callback.livedata

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData of a Boolean whose value reads false until one is set. */
class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
