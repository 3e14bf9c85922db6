/*
 * Shows a bottom sheet with a payment result and then closes it after a countdown bar runs. Status
 * 0 means the result is still being queried, 1 means success, and any other value means failure.
 * onCreate sets the title, colour and icon for the status, and spins the icon while querying.
 * After layout it shrinks the progress view's width over 3000 ms. The last animation frame
 * dismisses the sheet and passes the status to action. doAfterDismiss stops both animations, so
 * closing early ends the countdown without a later callback.
 */
package com.zalbevex.myy.widget.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

/**
 * 底部菜单，充值状态显示
 * @param mContext 上下文
 *
 */
class BottomRechargeStatusDialog(
    var mContext: Context,     //上下文对象
    var status: Int = 0,     //状态
    var action: (status: Int) -> Unit
) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_buy
    }


    /**
     * These views are assigned in onCreate and must not be touched before it runs.
     */
    private lateinit var ivIcon: ImageView
    private lateinit var progressView: View
    private lateinit var tvTitle: TextView
    /**
     * This unstarted animator is a placeholder that the post block replaces. It exists so
     * doAfterDismiss has something to cancel if the sheet closes before that block runs.
     */
    var anim = ValueAnimator.ofFloat(100f, 1f)
    val rotateAnimation: Animation =
        AnimationUtils.loadAnimation(appContext, R.anim.anim_rotate)

    override fun onCreate() {
        super.onCreate()
        ivIcon = findViewById(R.id.ivIcon)
        progressView = findViewById(R.id.vvProgress)
        tvTitle = findViewById(R.id.tvTitle)
        // Any status other than 0 or 1 gets the failure text. Only status 2 receives the error
        // colour and icon below; other values keep the layout's defaults.
        tvTitle.text = when (status) {
            0 -> {
                "支付结果查询，请稍候…"
            }
            1 -> {
                "支付成功"
            }
            else -> {
                "支付失败"
            }
        }

        when (status) {
            2 -> {
                // 失败
                tvTitle.setTextColor(ContextCompat.getColor(appContext, R.color.colorRed))
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext,
                        R.drawable.ic_tip_error
                    )
                )
            }
            1 -> {
                // The success case uses the same red title colour as failure, and differs only by
                // its icon.
                tvTitle.setTextColor(ContextCompat.getColor(appContext, R.color.colorRed))
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext,
                        R.drawable.ic_tip_suc
                    )
                )
            }
            0 -> {
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        appContext,
                        R.color.colorTextColor_999
                    )
                )
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        appContext,
                        R.drawable.ic_dialog_loading_black_icon
                    )
                )
                // A linear interpolator keeps the spin at a constant speed through each repeat.
                rotateAnimation.interpolator = LinearInterpolator()
                ivIcon.startAnimation(rotateAnimation)
            }
        }

        // The bar is visible only once a final result (any non-zero status) is shown.
        if (status != 0) {
            progressView.visible()
        } else {
            progressView.gone()
        }

        // Posting delays the read until after layout, when progressView.width holds its measured
        // size instead of 0.
        progressView.post {
            // The animated value runs from the bar's measured width down to 1 pixel. For example,
            // a 600 px bar shrinks from 600 to 1 across the 3 seconds.
            anim = ValueAnimator.ofFloat(progressView.width.toFloat(), 1f)
            anim.duration = 3000
            anim.addUpdateListener {
                val value = (it.animatedValue as Float)
                // The last frame closes the sheet and reports the status once.
                if (it.animatedFraction >= 1f) {
                    smartDismiss()
                    action.invoke(status)
                } else {
                    // Layout params are changed and then set again, so the view lays itself out
                    // with the new width.
                    val layoutParams = progressView.layoutParams
                    layoutParams.width = value.toInt()
                    progressView.layoutParams = layoutParams
                }
            }
            anim.start()
        }
    }

    override fun doAfterDismiss() {
        anim.cancel()
        // Listeners are removed before reverse, so reversing the animator cannot resize the bar or
        // invoke action again.
        anim.removeAllUpdateListeners()
        anim.reverse()
        // This stops the loading spin started for status 0.
        rotateAnimation?.cancel()
        super.doAfterDismiss()
    }
}
