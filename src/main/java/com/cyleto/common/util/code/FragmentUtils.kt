package com.cyleto.common.util.code

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /** Adds [fragment] to the container [containerId] of [fm], shown. */
    @JvmStatic
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        fm.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /** Shows every hidden fragment that [fm] holds. */
    @JvmStatic
    fun show(fm: FragmentManager) {
        val hidden = fm.fragments.filter { it.isHidden }
        if (hidden.isEmpty()) return
        val transaction = fm.beginTransaction()
        hidden.forEach { transaction.show(it) }
        transaction.commitAllowingStateLoss()
    }

    /** Shows [fragment] if it was hidden; a fragment not added yet is shown once it is. */
    @JvmStatic
    fun show(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction()
            .show(fragment)
            .commitAllowingStateLoss()
    }
}
