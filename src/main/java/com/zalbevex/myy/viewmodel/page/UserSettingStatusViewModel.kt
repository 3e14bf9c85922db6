/*
 * Holds real-name status, WeChat binding, phone number and WeChat nickname text for a user
 * settings screen, plus derived arrow and colour fields for binding. The derived fields depend on
 * isRealName or isBindWeChat, so changing either of those two triggers a recalculation.
 * isRealNameStr, phoneNum and the nickname field are plain values that callers set directly.
 */
package com.zalbevex.myy.viewmodel.page

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.zalbevex.myy.R
import com.cyleto.common.base.appContext
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.callback.databind.BooleanObservableField
import com.cyleto.common.callback.databind.IntObservableField
import com.cyleto.common.callback.databind.StringObservableField

class UserSettingStatusViewModel : BaseViewModel() {

    /**
     * 实名认证状态
     */
    var isRealName = IntObservableField(0)

    /**
     * 实名认证状态文字
     */
    var isRealNameStr = StringObservableField("")

    /**
     * 是否绑定微信
     */
    var isBindWeChat = BooleanObservableField(false)

    /**
     * 绑定手机号
     */
    var phoneNum = StringObservableField()

    /**
     * 绑定微信昵称
     */
    var bindWeChatBindUserNameText = StringObservableField()

    /**
     * Returns the right arrow only for states 0 and 1. Any other value, for example 2, yields
     * null, so no arrow is drawn.
     */
    var isRealNameRightArrow = object : ObservableField<Drawable>(this.isRealName) {
        override fun get(): Drawable? {
            return when (isRealName.get()) {
                0, 1 -> {
                    appContext.getDrawable(R.drawable.ic_black_right_arrow)
                }
                else -> null
            }
        }
    }

    /**
     * Both 0 and any value other than 1 resolve to colorTextColor_999; only 1 produces
     * colorBlack333.
     */
    var isRealNameRightColor = object : ObservableField<Int>(this.isRealName) {
        override fun get(): Int {
            return when (isRealName.get()) {
                0 -> appContext.getColor(R.color.colorTextColor_999)
                1 -> appContext.getColor(R.color.colorBlack333)
                else -> appContext.getColor(R.color.colorTextColor_999)
            }
        }
    }

    var isWeChatColor = object : ObservableField<Int>(this.isBindWeChat) {
        override fun get(): Int {
            return if (isBindWeChat.get()) {
                appContext.getColor(R.color.colorBlack333)
            } else {
                appContext.getColor(R.color.colorTextColor_999)
            }
        }
    }
}
