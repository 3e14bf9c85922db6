/*
 * Holds the switch states and title and content text for a group notice screen, and turns each
 * boolean switch into a drawable for data binding. Each drawable field passes its boolean as an
 * ObservableField dependency. Setting the boolean therefore notifies bound views, which call get()
 * again and receive the icon for the current value.
 */
package com.zalbevex.myy.viewmodel.page

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.zalbevex.myy.R
import com.cyleto.common.base.appContext
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.callback.databind.BooleanObservableField
import com.cyleto.common.callback.databind.StringObservableField

class GroupNoticeStatusViewModel : BaseViewModel() {

    var isTop = BooleanObservableField(false)
    var ivSwitchNotifyMember = BooleanObservableField(false)
    var title = StringObservableField()
    var content = StringObservableField()

    /**
     * Nothing is cached here: get() reads isTop and loads the drawable through appContext on every
     * call. True gives ic_switch_open and false gives ic_switch_close_gray.
     */
    var isTopRes = object : ObservableField<Drawable>(this.isTop) {
        override fun get(): Drawable? {
            return if (isTop.get()) {
                appContext.getDrawable(R.drawable.ic_switch_open)
            } else {
                appContext.getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
    }

    var ivSwitchNotifyMemberRes = object : ObservableField<Drawable>(this.ivSwitchNotifyMember) {
        override fun get(): Drawable? {
            return if (ivSwitchNotifyMember.get()) {
                appContext.getDrawable(R.drawable.ic_switch_open)
            } else {
                appContext.getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
    }

}
