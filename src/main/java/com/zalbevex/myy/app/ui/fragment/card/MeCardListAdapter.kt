/*
 * Binds each card in the "my cards" list: a rounded card image, a like counter, an animated like
 * button, and a wobble on the image when it is tapped. convert draws each row's static like state
 * from item.isPraise. A tap on the like button flips isPraise, adjusts praise_count, posts an
 * EVENT_CARD_FOLLOW event ("11" to like, "22" to unlike) and calls showLikeAnimationOnly. That
 * method runs width, translation, label-width, drawable-transition and fade animators together,
 * and clears the shared animatorIng flag when the fade of the like-count row ends.
 */
package com.zalbevex.myy.app.ui.fragment.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.App
import com.zalbevex.myy.R
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ui.activity.card.CardLikeListActivity
import com.zalbevex.myy.app.util.Rotate3dAnimation
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.luck.picture.lib.utils.DensityUtil
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.ConvertUtils
import com.cyleto.common.widget.badge.DisplayUtil

/**
 * 描述　: 我的名片-名片列表
 */
class MeCardListAdapter() : BaseQuickAdapter<CardBeanList,BaseViewHolder>(R.layout.adapter_me_card) {

    /**
     * Length in milliseconds of the width, translation and label animators and of the drawable
     * transitions. The like-count fade sets its own 300 or 200 ms.
     */
    var duration :Long = 300

    var animatorNum = 0

    /**
     * The reverse pair used when unliking, going from the red icon to the white one. These four
     * TransitionDrawables are single instances held by the adapter and put onto whichever row is
     * animating, so rows that animate at the same time share them.
     */
    var transitionDrawableBack = TransitionDrawable(arrayOf(
        ContextCompat.getDrawable(appContext, R.drawable.ic_card_red_like),
        ContextCompat.getDrawable(appContext, R.drawable.ic_card_white_like))
    )
    var transitionBgBack = TransitionDrawable(arrayOf(
        ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_r_22),
        ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_23_border_fff))
    )

    /**
     * The forward pair used when liking: the white icon turns red and the bordered background
     * becomes the filled one.
     */
    var transitionDrawable = TransitionDrawable(arrayOf(
        ContextCompat.getDrawable(appContext, R.drawable.ic_card_white_like),
        ContextCompat.getDrawable(appContext, R.drawable.ic_card_red_like))
    )
    var transitionBg = TransitionDrawable(arrayOf(
        ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_23_border_fff),
        ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_r_22))
    )

    var isSelf:Boolean = false
    /**
     * Pixel sizes: _81 is the collapsed width of a liked button, and _40 is the margin used in the
     * row's horizontal offsets.
     */
    var _81 = DisplayUtil.dp2px(appContext,81f)
    var _40 = DisplayUtil.dp2px(appContext,40f)

    /**
     * Set by a like tap and held until the like-count fade ends. While it is set, a new like is
     * blocked, but an unlike is not.
     */
    var animatorIng = false

    override fun convert(holder: BaseViewHolder, item: CardBeanList) {
        val view = holder.getView<ImageView>(R.id.ivCard)
        val image_format = item.image_format
        view.showImageRounded(image_format, ConvertUtils.dp2px(18F))

        val tvAllLikeNum = holder.getView<TextView>(R.id.tvAllLikeNum)
        val viewAnim= holder.getView<View>(R.id.viewAnim)
        // For example, a praise_count of 5 shows "已有 5 喜欢".
        tvAllLikeNum.text = "已有 ${item.praise_count} 喜欢"

        val likeView = holder.getView<View>(R.id.likeView)
        val ivLike = holder.getView<ImageView>(R.id.ivLike)

        val tvLikeTxt = holder.getView<View>(R.id.tvLikeTxt)
        //点击查看点赞列表
        val allLikeNumView = holder.getView<View>(R.id.allLikeNumView)

        // A liked row is drawn straight in its collapsed end state: an 81dp button, a zero-width
        // label and the red icon. Example at 1080px screen width and density 3: _40=120,
        // i=1080-240=840, x=-420+120=-300.
        if (item.isPraise) {
            val i = DensityUtil.getRealScreenWidth(appContext)-(_40*2)
            setLikeViewWidth(likeView, DensityUtil.dip2px(appContext,81f))
            setLikeTxtWidth(tvLikeTxt, 0)
            setIvLikeSrc(1,ivLike,likeView)
            allLikeNumView.alpha = 1f
            allLikeNumView.visibility = View.VISIBLE
            likeView.setX((-(i / 2) + _40).toFloat())
        }else{
            // An unliked row fills the parent's width, its label wraps its text and it has no
            // offset.
            setLikeViewWidth(likeView, RelativeLayout.LayoutParams.MATCH_PARENT)
            setLikeTxtWidth(tvLikeTxt, LinearLayout.LayoutParams.WRAP_CONTENT)
            likeView.translationX = 0f
            setIvLikeSrc(0,ivLike,likeView)
            allLikeNumView.alpha = 0f
            allLikeNumView.visibility = View.GONE
        }

        likeView.clickNoRepeat {
            // The count is read once before the branch, so the like and unlike paths both step
            // from this starting value.
            val praise_count = item.praise_count
                item.let {
                    // Liking needs no running animation and an item not yet liked. Taps on a liked
                    // item take the unlike path, including taps made while an animation runs.
                    if (!animatorIng && !it.isPraise) {
                        animatorIng = true
                        it.isPraise = true
                    // "11" marks a like of this card's user_card_id. The local count is raised
                    // right away, without waiting for a reply to the event.
                    App.eventViewModelInstance.evenEval.value = EventBean(App.eventViewModelInstance.EVENT_CARD_FOLLOW,"11",item.user_card_id)
                    it.praise_count = praise_count + 1
                    tvAllLikeNum.text = "已有 ${it.praise_count} 喜欢"
                    showLikeAnimationOnly(false, likeView, tvLikeTxt, ivLike, allLikeNumView)
                }else if (it.isPraise){
                        animatorIng = true
                        it.praise_count = praise_count - 1
                        tvAllLikeNum.text = "已有 ${it.praise_count} 喜欢"
                        it.isPraise = false
                        // "22" marks an unlike of the same card id.
                        App.eventViewModelInstance.evenEval.value = EventBean(App.eventViewModelInstance.EVENT_CARD_FOLLOW,"22",item.user_card_id)
                        showLikeAnimationOnly(true, likeView, tvLikeTxt, ivLike, allLikeNumView)
                }
                }
        }

        allLikeNumView.clickNoRepeat {
            // Opens the list of likers, passing the card id under "INTENT_ID".
            val bundle = Bundle()
            bundle.putString("INTENT_ID",item.user_card_id)
            KtxActivityManger.startActEx(CardLikeListActivity::class.java, bundle)
        }

        // A tap on the card image wobbles viewAnim, not the image itself.
        holder.getView<ImageView>(R.id.ivCard).clickNoRepeat {
            showAnimation(viewAnim)
        }

    }

        /**
         * isBack=false plays the collapse of a new like and isBack=true plays the expansion of an
         * unlike. The drawable transitions, the translation, the width change and the label shrink
         * all start together. The fade of the like-count row runs after the width change when
         * liking, and at once when unliking.
         */
        private fun showLikeAnimationOnly(
        isBack: Boolean,
        likeWhiteView: View,
        tvLikeTxt: View,
        ivLikeSrc: ImageView,
        allLikeNumView: View
    ) {


            animatorNum = 0

        // The width is read before any animator changes it, and it is the start value of the
        // forward width animation.
        val width = likeWhiteView.width
        // The back target width: the screen width minus 80dp, e.g. 840px.
        val i = DensityUtil.getRealScreenWidth(appContext)-(_40*2)

        setIvLikeSrc(if (isBack) -11 else -1, ivLikeSrc, likeWhiteView)
        likeWhiteViewTrans(isBack, likeWhiteView)

        // Liking fades the like-count row in from 0 to 1; unliking fades it out from 1 to 0.
        val animator = ObjectAnimator.ofFloat(allLikeNumView, "alpha", if (isBack) 1f else 0f, if (isBack) 0f else 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (!isBack) allLikeNumView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // Clearing the flag here makes the lock for a like last for the width animation
                // plus the 300ms fade, about 600ms. For an unlike it lasts about 200ms.
                animatorIng = false
                if (isBack) allLikeNumView.visibility = View.GONE
            }
        })
        // Liking animates from the current width down to 81dp (e.g. 840 to 243px); unliking goes
        // from 81dp up to i. The overshoot lets the width pass its target briefly.
        val animator1 = ValueAnimator.ofInt(if (isBack) _81 else width, if (!isBack) _81 else i)
        animator1.addUpdateListener { animation ->
            val layoutParams = likeWhiteView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = animation.animatedValue as Int
            likeWhiteView.layoutParams = layoutParams
        }
        animator1.setTarget(likeWhiteView)
        animator1.duration = duration
        animator1.interpolator = OvershootInterpolator()
        animator1.start()
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                likeWhiteView.clearAnimation()
                // The fade starts only once the button has collapsed, so the count row appears
                // beside the small button.
                if (!isBack) {
                    animator.duration = 300
                    animator.start()
                }
            }
        })
        // When unliking, the row fades at once and more quickly, while the button widens.
        if (isBack) {
            animator.duration = 200
            animator.start()
        }
        // The label's alpha jumps here and is not animated.
        if (isBack) {
            tvLikeTxt.alpha = 1f
        } else {
            tvLikeTxt.alpha = 0f
        }
        val dip2px = DensityUtil.dip2px(appContext,34f)
        // When liking, the label width shrinks from its current width to 0. When unliking, the
        // start and end values are both 34dp, so the width is set to 34dp for the whole run.
        val animator3 = ValueAnimator.ofInt(if (isBack) dip2px else tvLikeTxt.width, if (isBack) dip2px else 0)
        animator3.addUpdateListener { animation ->
            setLikeTxtWidth(tvLikeTxt, animation.animatedValue as Int)
        }
        animator3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When the label animation ends, the static icon and background replace the
                // transition drawables set at the start.
                if (!isBack) {
                    setIvLikeSrc(1, ivLikeSrc, likeWhiteView)
                } else {
                    setIvLikeSrc(0, ivLikeSrc, likeWhiteView)
                }
            }
        })
        animator3.setTarget(tvLikeTxt)
        animator3.duration = duration
        animator3.start()
    }

    /**
     * Unliking slides the button back to no offset. Liking moves it left by its pivot minus _40.
     */
    private fun likeWhiteViewTrans(isBack: Boolean, likeWhiteView: View) {
        if (isBack) {
            likeWhiteView.animate().setDuration(duration).translationX(0f).setInterpolator(
                AnticipateOvershootInterpolator()
            ).start()
        } else {
            // pivotX is the view's centre unless it has been set, so at a width of 840px the
            // target is -420+120=-300px.
            val i = likeWhiteView.pivotX.toInt()
            likeWhiteView.animate().setDuration(duration).translationX((-i + _40).toFloat()).setInterpolator(
                AnticipateOvershootInterpolator()
            ).start()
        }

    }

    /**
     * The codes are 0 for the static unliked look, 1 for the static liked look, -1 for the
     * animated like and -11 for the animated unlike. Any other value changes nothing.
     */
    private fun setIvLikeSrc(like: Int, ivLikeSrc: ImageView, view: View) {

        when (like) {
            0 -> {
                ivLikeSrc.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_card_white_like))
                view.background =
                    ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_23_border_fff)
            }
            1 -> {
                ivLikeSrc.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_card_red_like))
                view.background = ContextCompat.getDrawable(appContext, R.drawable.shape_bg_white_r_22)
            }
            -1 -> {
                // startTransition fades from the first layer to the second over duration.
                view.background = transitionBg
                ivLikeSrc.setImageDrawable(transitionDrawable)
                transitionDrawable.startTransition(duration.toInt())
                transitionBg.startTransition(duration.toInt())
            }
            -11 -> {
                view.background = transitionBgBack
                ivLikeSrc.setImageDrawable(transitionDrawableBack)
                transitionDrawableBack.startTransition(duration.toInt())
                transitionBgBack.startTransition(duration.toInt())
            }
        }
    }

    private fun setLikeTxtWidth(view: View, width: Int) {
        // The cast needs the label's parent to be a LinearLayout, or it throws.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    private fun setLikeViewWidth(view: View, width: Int) {
        // The cast needs the button's parent to be a RelativeLayout, or it throws.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * Replaces one item and redraws its row. An index outside 0 until data.size is ignored. The
     * row position adds the header count, so index 2 with one header notifies position 3, with a
     * payload attached.
     */
    fun setDataDif(index:Int, data: CardBeanList){
        if (index < this.data.size && index >= 0){
            this.data[index] = data
            notifyItemChanged(index+headerLayoutCount,"xxxxxx")
        }
    }

    /**
     * Rotates the view about its centre on the Y axis.
     */
    private fun showAnimation(view :View) {
        val centerX = view.width / 2.0f
        val centerY = view.height / 2.0f
        val animation = Rotate3dAnimation(
            0.0f, 0.6f,
            centerX, centerY,
            0.0f, Rotate3dAnimation.ROTATE_Y_AXIS, false
        )
        animation.duration = 400
        // CycleInterpolator(2f) runs two full sine cycles, so the rotation swings out and back
        // twice within 400ms and ends where it began.
        animation.interpolator = CycleInterpolator(2f)
        animation.repeatCount = 0
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

}
