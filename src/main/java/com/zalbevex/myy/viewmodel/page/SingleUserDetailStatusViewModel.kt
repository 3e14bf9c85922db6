/*
 * Keeps the pinned-chat, do-not-disturb and blacklist switch states for a single-user detail
 * screen and exposes a matching drawable for each. Every drawable field lists its boolean as an
 * ObservableField dependency. A set() on that boolean notifies bound views, which then call get()
 * and receive either the open-black or the closed-gray icon.
 */
package com.zalbevex.myy.viewmodel.page

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.zalbevex.myy.R
import com.cyleto.common.base.appContext
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.callback.databind.BooleanObservableField

class SingleUserDetailStatusViewModel : BaseViewModel() {

    /**
     * 是否置顶聊天
     */
    var isTop = BooleanObservableField(false)
    /**
     * 是否消息免打扰
     */
    var isMessageNotDisturb = BooleanObservableField(false)
    /**
     * 是否加入黑名单
     */
    var isAddInBlackList = BooleanObservableField(false)

    /**
     * The field stores no drawable of its own. get() reads isTop at call time, so the icon always
     * follows the flag. The on state here uses ic_switch_open_black rather than the ic_switch_open
     * used on the group notice screen.
     */
    var isTopRes = object : ObservableField<Drawable>(this.isTop) {
        override fun get(): Drawable? {
            return if (isTop.get()) {
                appContext.getDrawable(R.drawable.ic_switch_open_black)
            } else {
                appContext.getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
    }

    var isMessageNotDisturbRes = object : ObservableField<Drawable>(this.isMessageNotDisturb) {
        override fun get(): Drawable? {
            return if (isMessageNotDisturb.get()) {
                appContext.getDrawable(R.drawable.ic_switch_open_black)
            } else {
                appContext.getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
    }

    var isAddInBlackListRes = object : ObservableField<Drawable>(this.isAddInBlackList) {
        override fun get(): Drawable? {
            return if (isAddInBlackList.get()) {
                appContext.getDrawable(R.drawable.ic_switch_open_black)
            } else {
                appContext.getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
    }

}
