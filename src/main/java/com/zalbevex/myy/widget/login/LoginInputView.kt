/*
 * A login phone-number row that inflates its layout, looks up its child views and wires up focus,
 * typing and the send text. A PhoneTextWatcher reports each change with a validity flag, which
 * sets isPhone, enables and colours the send text and passes the trimmed number to the listener.
 * Focus changes go to the listener and then restyle the row through editForces.
 */
package com.zalbevex.myy.widget.login

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.widget.phone.PhoneTextWatcher
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.invisible
import com.cyleto.common.ext.view.textStringTrim
import com.cyleto.common.ext.view.visible
import com.cyleto.common.widget.shodw.ShadowLayout

/**
 * 用户登录的 View
 */
class LoginInputView : LinearLayout {

    /**
     * These are callbacks to the host: click gets the trimmed number when the send text is tapped,
     * focus mirrors the edit text's focus, and phoneStr gets the trimmed number after every
     * change.
     */
    interface SendClickOrFocusListener {
        fun click(phone: String)
        fun focus(isFocus: Boolean)

        fun phoneStr(phone: String)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_login_input, this)

        shadowLayout = findViewById(R.id.shadowLayout)
        editInputPhone = findViewById(R.id.editInputPhone)
        layoutInput = findViewById(R.id.layoutInput)
        tvStatusOrSendSms = findViewById(R.id.tvStatusOrSendSms)
        viewLine = findViewById(R.id.viewLine)

        layoutInput?.clickNoRepeat {
            editInputPhone?.requestFocus(300)
        }

        // This applies the unfocused look at start: a transparent shadow and background, with the
        // underline visible.
        editForces()
        editInputPhone?.apply {
            setOnFocusChangeListener { v, hasFocus ->
                mSendClickOrFocusListener?.focus(hasFocus)
                editForces(hasFocus)
            }

            addTextChangedListener(phoneTextWatcherSpace)
        }

        phoneTextWatcherSpace.setTextChangedCallback(object : com.zalbevex.myy.widget.phone.TextChangeCallback {
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                // isPhone is read by the host and stays true until the first text change.
                isPhone = isPhoneNumberValid

                s?.apply {
                    // The text is kept untrimmed here, while the listener receives the trimmed
                    // form.
                    inputPhoneNum = s
                    mSendClickOrFocusListener?.phoneStr(inputPhoneNum.trim())
                }

                tvStatusOrSendSms?.apply {
                    // Only a valid number enables the send text, which is shown in colorRed when
                    // valid and in colorCCC otherwise.
                    isEnabled = isPhoneNumberValid
                    if (isPhoneNumberValid) {
                        setTextColor(ContextCompat.getColor(appContext, R.color.colorRed))
                    } else {
                        setTextColor(ContextCompat.getColor(appContext, R.color.colorCCC))
                    }
                }
            }
        })

        tvStatusOrSendSms?.clickNoRepeat {
            editInputPhone?.apply {
                val txt = textStringTrim()
                // Input that is blank after trimming is never passed to click.
                if (txt.isNotEmpty()) {
                    mSendClickOrFocusListener?.click(txt)
                }
            }
        }
    }

    private fun editForces(isForce: Boolean = false) {
        // When isChangeBg is false, focus changes leave the look as it is, including a red line
        // set by errorLine.
        if (!isChangeBg) return
        // When focused, the row gets a light shadow, a white background and a hidden underline;
        // when unfocused, the shadow and background are transparent and the underline is shown.
        shadowLayout?.setShadowColor(Color.parseColor(if (isForce) "#10000000" else "#00000000"))
        layoutInput?.setBackgroundColor(Color.parseColor(if (isForce) "#ffffff" else "#00000000"))
        viewLine?.apply {
            setBackgroundColor(Color.parseColor("#EAE9E8"))
            if (isForce) {
                invisible()
            } else {
                visible()
            }
        }
    }

    /**
     * This shows the underline in red, and the next editForces call made while isChangeBg is true
     * sets it back to #EAE9E8.
     */
    fun errorLine() {
        viewLine?.apply {
            visible()
            setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorRed))
        }
    }

    var shadowLayout: ShadowLayout? = null
    var editInputPhone: EditText? = null
    var layoutInput: View? = null
    var tvStatusOrSendSms: TextView? = null
    var viewLine: View? = null
    private var mSendClickOrFocusListener: SendClickOrFocusListener? = null

    /**
     * The property initializer runs before any constructor body, so init can already attach this
     * watcher.
     */
    private val phoneTextWatcherSpace = PhoneTextWatcher()
    var isPhone: Boolean = true
    var inputPhoneNum: String = ""
    var isChangeBg: Boolean = true

    /**
     * Only the text is set here, so the enabled state and colour stay as the watcher last left
     * them.
     */
    fun setSendOrTip(txt: String, isEnable: Boolean = false) {
        tvStatusOrSendSms?.text = txt
    }

    fun setSendClickOrFocusListener(sendClickOrFocusListener: SendClickOrFocusListener) {
        mSendClickOrFocusListener = sendClickOrFocusListener
    }


    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }
}
