package com.cyleto.common.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField of a String that is never null ("" by default). */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
