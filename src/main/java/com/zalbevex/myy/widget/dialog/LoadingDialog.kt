/*
 * Shows a centered popup that either spins a loading icon or, for a nonzero type, shows a success
 * icon and can close itself after one second. onCreate binds the title and icon views and then
 * applies the current settings through setup. setTitle changes those settings later, reapplies
 * them and returns the dialog for chaining. setup queues its view changes with post instead of
 * applying them at once.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalbevex.myy.R
import com.lxj.xpopup.core.CenterPopupView
import com.cyleto.common.base.appContext

class LoadingDialog(
    var mContext: Context,
    var titleShow: String = "",
    var type: Int = 0,
    var isAutoDisMiss: Boolean = false
) : CenterPopupView(mContext) {

    lateinit var tvTitleShow: TextView
    lateinit var ivLoading:ImageView
    /**
     * Loaded once per dialog from the application context and reused for every spin; onDestroy
     * cancels it.
     */
    val rotateAnimation: Animation = AnimationUtils.loadAnimation(appContext, R.anim.anim_rotate)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun onCreate() {
        super.onCreate()
        tvTitleShow = findViewById(R.id.tvTitleShow)
        ivLoading = findViewById(R.id.ivLoading)
        setup()
    }

    fun setTitle(title: String): LoadingDialog {
        this.titleShow = title
        setup()
        return this
    }

    fun setTitle(title: String, type: Int, isAutoDisMiss: Boolean=false): LoadingDialog {
        this.titleShow = title
        this.type = type
        this.isAutoDisMiss = isAutoDisMiss
        setup()
        return this
    }

    private fun setup() {
        if (titleShow==null)return
        post {
            // Any nonzero type switches to the success state, and clearAnimation stops a spin
            // started by an earlier type 0 setup.
            if (type != 0) {
                ivLoading.clearAnimation()
                ivLoading.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_dialog_suc))
                if (isAutoDisMiss){
                    // With isAutoDisMiss set, the popup closes 1000 ms after the icon changes.
                    ivLoading.postDelayed({
                        dismiss()
                    }, 1000)
                }
            } else {
                rotateAnimation.interpolator = LinearInterpolator()
                ivLoading.startAnimation(rotateAnimation)
            }
            // An empty title hides the text view instead of leaving a blank line.
            if (titleShow.isEmpty()) {
                tvTitleShow.visibility = View.GONE
            } else {
                tvTitleShow.visibility = View.VISIBLE
                tvTitleShow.text = titleShow
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        rotateAnimation.cancel()
    }

}
