/*
 * Holds the group detail screen's display state as data-binding observables derived from four
 * inputs: isUserType, haveNotice, isTop and isMessageNotDisturb. Every other field is an anonymous
 * observable whose get() is overridden to compute its value from those inputs each time it is
 * read. Each one names its inputs as dependencies, so changing an input notifies the bound views.
 * rightArrowRes depends on showRight, which depends on isUserType, so a user type change reaches
 * the arrow in two steps. Because get() is overridden, any value passed to set() on a derived
 * field is never returned.
 */
package com.zalbevex.myy.viewmodel.page

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.zalbevex.myy.R
import com.cyleto.common.base.getAppContext
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.callback.databind.BooleanObservableField
import com.cyleto.common.callback.databind.IntObservableField

/**
 * 群详情界面的状态的管理
 */
class GroupDetailStatusViewModel : BaseViewModel() {
    /**
     * 0 群主以外的角色   1 固定群成员成员，群主  2 临时群主
     */
    var isUserType: IntObservableField = IntObservableField(0)
    var showColor: ObservableInt
    var haveNotice = BooleanObservableField(false)
    var showStr: ObservableField<String>
    var showRight: ObservableBoolean

    var rightArrowRes: ObservableField<Drawable>
    var isTop = BooleanObservableField(false)
    var isTopRes: ObservableField<Drawable>
    var isMessageNotDisturb = BooleanObservableField(false)
    var isMessageNotDisturbRes: ObservableField<Drawable>
    /**
     * 设置完群聊后是否显示群公告
     */
    var showNotice: ObservableInt
    /**
     * 没有群公告的样式展示
     */
    var showNoticeContent: ObservableInt

    init {
        // haveNotice and isUserType are the dependencies, so bound views re-read get() when either
        // changes.
        showNoticeContent = object : ObservableInt(haveNotice, isUserType) {
            // Only a type 1 user with no notice hides this content. For example, type 2 without a
            // notice still gets VISIBLE.
            override fun get(): Int {
                return if (!haveNotice.get() && isUserType.get() == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
        showNotice = object : ObservableInt(haveNotice, isUserType) {
            // This is the exact inverse of showNoticeContent, so for any input pair exactly one of
            // the two is VISIBLE.
            override fun get(): Int {
                return if (!haveNotice.get() && isUserType.get() == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        isMessageNotDisturbRes = object : ObservableField<Drawable>(isMessageNotDisturb) {
            override fun get(): Drawable? {
                // A new Drawable is loaded from resources on every read and chosen by the toggle's
                // current state.
                if (isMessageNotDisturb.get()){
                    return getAppContext().getDrawable(R.drawable.ic_switch_open)
                }
                return getAppContext().getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
        isTopRes = object : ObservableField<Drawable>(isTop) {
            override fun get(): Drawable? {
                // Uses the same switch icons as isMessageNotDisturbRes but keys them on isTop.
                if (isTop.get()){
                    return getAppContext().getDrawable(R.drawable.ic_switch_open)
                }
                return getAppContext().getDrawable(R.drawable.ic_switch_close_gray)
            }
        }
        showRight = object : ObservableBoolean(isUserType) {
            override fun get(): Boolean {
                // Only type 1 yields true. Type 0, type 2 and any other number all fall through to
                // false.
                when (isUserType.get()) {
                    0 -> return false
                    1 -> return true
                }
                return false
            }
        }
        rightArrowRes = object : ObservableField<Drawable>(showRight) {
            override fun get(): Drawable? {
                // Gives null when showRight is false, so no arrow image is set.
                return if (showRight.get())
                    getAppContext().getDrawable(R.drawable.ic_black_right_arrow)
                else
                    null
            }
        }
        showStr = object : ObservableField<String>(isUserType) {
            override fun get(): String {
                // Type 0 gives the leave text and type 1 the disband text. Every other type,
                // including 2, gets the delete text.
                when (isUserType.get()) {
                    0 -> return "退出该群"
                    1 -> return "解散该群"
                }
                return "刪除该群"
            }
        }
        showColor = object : ObservableInt(isUserType) {
            override fun get(): Int {
                // Only type 1 uses colorTextColor_999. Type 0 and all other types share
                // colorTextColor_1f.
                when (isUserType.get()) {
                    0 -> return getAppContext().resources.getColor(R.color.colorTextColor_1f)
                    1 -> return getAppContext().resources.getColor(R.color.colorTextColor_999)
                }
                return getAppContext().resources.getColor(R.color.colorTextColor_1f)
            }
        }
    }
}
