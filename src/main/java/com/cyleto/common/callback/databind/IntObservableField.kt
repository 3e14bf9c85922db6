package com.cyleto.common.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField of an Int that is never null (0 by default). */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get() ?: 0
}
