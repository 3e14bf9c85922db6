package com.cyleto.common.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField of a Boolean that is never null (false by default). */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
