/*
 * Builds one swipeable home card from a CardImageBean. It fills in the owner's name, age, address,
 * gender icon, like count, card image and avatar, and wires the card's clicks. The like button
 * flips isPraise, adjusts the bean's praise_count, posts a follow event carrying "1" or "2" and
 * the card id, and then runs several animators together: width, translation, alpha and drawable
 * crossfades. The animatorIng flag is set on each tap and cleared only when the like-count alpha
 * animator ends, so taps in between are dropped. getView reads isPraise to lay out the initial
 * state, and the click handler reads and writes the same field afterwards.
 */
package com.zalbevex.myy.app.ui.fragment.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalbevex.myy.App;
import com.zalbevex.myy.R;
import com.zalbevex.myy.app.event.EventBean;
import com.zalbevex.myy.app.ui.activity.UserCenterActivity;
import com.zalbevex.myy.app.ui.activity.card.CardLikeListActivity;
import com.zalbevex.myy.app.util.Rotate3dAnimation;
import com.luck.picture.lib.utils.DensityUtil;
import com.cyleto.common.ext.lifecycle.KtxActivityManger;
import com.cyleto.common.widget.badge.DisplayUtil;
import com.zalbevex.myy.app.ui.activity.sw.BaseCardItem;

public class HomeImageCardItem extends BaseCardItem {
  String TAG = "HomeImageCardItem";

  //默认未点赞
  private boolean isPraise = false;

  /**
   * Stores the state that getView uses for the initial layout and that the like click reads to
   * choose between like and unlike.
   */
  public void setPraise(boolean praise) {
    isPraise = praise;
  }

  /**
   * Shared length in milliseconds for the width, translation, text-width and drawable-crossfade
   * animations.
   */
  long duration = 300;
  int animatorNum = 0;
  /**
   * Set true by the like click before any state change and set false only in the alpha animator's
   * end callback, so it gates repeated taps.
   */
  boolean animatorIng = false;
  /**
   * Red-to-white icon crossfade used for code -11; startTransition always runs from the first
   * layer to the second. Like the other drawable initializers here, this runs after the super
   * constructor, so it needs mContext to be set by then.
   */
  TransitionDrawable transitionDrawableBack =
      new TransitionDrawable(new Drawable[]{ContextCompat.getDrawable(mContext, R.drawable.ic_card_red_like),
          ContextCompat.getDrawable(mContext, R.drawable.ic_card_white_like)});
  TransitionDrawable transitionBgBack =
      new TransitionDrawable(new Drawable[]{ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_r_22),
          ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_23_border_fff)});

  /**
   * White-to-red icon crossfade used for code -1, paired with transitionBg for the button
   * background.
   */
  TransitionDrawable transitionDrawable =
      new TransitionDrawable(new Drawable[]{ContextCompat.getDrawable(mContext, R.drawable.ic_card_white_like),
          ContextCompat.getDrawable(mContext, R.drawable.ic_card_red_like)});

  TransitionDrawable transitionBg =
      new TransitionDrawable(new Drawable[]{ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_23_border_fff),
          ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_r_22)});

  CardImageBean bean;

  public void setAnimatorIng(boolean animatorIng) {
    this.animatorIng = animatorIng;
  }

  /**
   * dp81 is the collapsed width of the like button in the liked state, and dp40 is a side margin
   * that is subtracted twice from the screen width to give the button's full width.
   */
  int dp81 = DisplayUtil.dp2px(mContext, 81);
  int dp40 = DisplayUtil.dp2px(mContext, 40);

  /**
   * Copies the praise state from the bean so the first getView draws the liked or unliked layout,
   * and starts with no animation in progress.
   */
  public HomeImageCardItem(Context context, CardImageBean bean) {
    super(context);
    swipeDir = 3;
    dismissDir = 3;

    this.bean = bean;
    setPraise(bean.isPraise());
    setAnimatorIng(false);
  }

  /**
   * Ignores convertView and inflates a fresh layout on every call, so each view gets its own
   * listeners bound to this item's bean.
   */
  @Override public View getView(View convertView, ViewGroup parent) {
    View view = View.inflate(mContext, R.layout.adapter_home_card, null);

    ImageView ivCard = view.findViewById(R.id.ivCard);
    TextView tvUserAddress = view.findViewById(R.id.tvUserAddress);
    TextView tvAllLikeNum = view.findViewById(R.id.tvAllLikeNum);
    ImageView ivHeader = view.findViewById(R.id.ivHeader);
    TextView tvUserName = view.findViewById(R.id.tvUserName);
    TextView tvUserAge = view.findViewById(R.id.tvUserAge);
    ImageView ivSex = view.findViewById(R.id.ivSex);
    View viewAnim = view.findViewById(R.id.viewAnim);

    ViewHolder viewHolder = new ViewHolder();

    if (bean != null) {
      tvUserName.setText(bean.getUser_info().getNickname());
      tvUserAge.setText(bean.getUser_info().getBirth());
      tvUserAddress.setText(bean.getUser_info().getAddress());
      tvAllLikeNum.setText("已有 " + bean.getPraise_count() + " 喜欢");

      // Any gender value other than "male" gets the women icon.
      if (bean.getUser_info().getGender().equals("male")) {
        ivSex.setImageResource(R.drawable.ic_home_man);
      } else {
        ivSex.setImageResource(R.drawable.ic_home_women);
      }

      String imageFormat = bean.getImage_format();

      Glide.with(mContext)
          .load(imageFormat)
          .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(mContext, 18)))
          .placeholder(R.drawable.ic_default_card)
          .into(ivCard);

      Glide.with(mContext)
          .load(bean.getUser_info().getAvatar())
          .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(mContext, 25)))
          .placeholder(R.drawable.shape_default_gray)
          .into(ivHeader);
    }

    view.setTag(viewHolder);
    ivCard.setOnClickListener(v -> showAnimation(viewAnim));
    // Opens the user centre for this card's owner, passing change type 1.
    ivHeader.setOnClickListener(view1 -> {
      Bundle bundle = new Bundle();
      bundle.putString("INTENT_USER_ID", bean.getUser_info().getUser_id());
      bundle.putInt("INTENT_CHANGE_TYPE", 1);
      KtxActivityManger.INSTANCE.startActEx(UserCenterActivity.class,bundle);
    });

    View likeView = view.findViewById(R.id.likeView);
    ImageView ivLike = view.findViewById(R.id.ivLike);
    View tvLikeTxt = view.findViewById(R.id.tvLikeTxt);
    View allLikeNumView = view.findViewById(R.id.allLikeNumView);

    // Liked layout: the button is collapsed to 81dp, the text width is 0, the static red style is
    // applied and the count is shown. For example, on a 1080px screen at density 3, dp40 is 120
    // and screenWidth is 840, so x is -(840/2)+120 = -300.
    if (isPraise) {
      int screenWidth = DensityUtil.getRealScreenWidth(mContext) - dp40 * 2;
      setLikeViewWidth(likeView, DensityUtil.dip2px(mContext, 81));
      setLikeTxtWidth(tvLikeTxt, 0);
      setIvLikeSrc(1, ivLike, likeView);
      allLikeNumView.setAlpha(1F);
      allLikeNumView.setVisibility(View.VISIBLE);

      likeView.setX(-(screenWidth / 2) + dp40);
    } else {
      // Unliked layout: white style, with the count hidden and fully transparent so a later
      // fade-in starts from zero.
      setIvLikeSrc(0, ivLike, likeView);
      allLikeNumView.setAlpha(0F);
      allLikeNumView.setVisibility(View.GONE);
    }

    likeView.setOnClickListener(view18 -> {
      // 动画进行中时忽略点击
      if (animatorIng) {
        return;
      }
      int likeNum = bean.getPraise_count();
      // Unlike: decrements the count, posts event value "2" and runs the reverse animation; liking
      // does the opposite with "1".
      if (isPraise) {
        setAnimatorIng(true);
        bean.setPraise_count(likeNum - 1);
        tvAllLikeNum.setText("已有 " + bean.getPraise_count() + " 喜欢");
        setPraise(false);
        App.eventViewModelInstance.getEvenEval().setValue(new EventBean(App.eventViewModelInstance.getEVENT_CARD_FOLLOW(), "2", bean.getUser_card_id()));
        showLikeAnimationOnly(true, likeView, tvLikeTxt, ivLike, allLikeNumView);
      } else {
        setAnimatorIng(true);
        setPraise(true);

        App.eventViewModelInstance.getEvenEval().setValue(new EventBean(App.eventViewModelInstance.getEVENT_CARD_FOLLOW(), "1", bean.getUser_card_id()));
        bean.setPraise_count(likeNum + 1);
        tvAllLikeNum.setText("已有 " + bean.getPraise_count() + " 喜欢");
        showLikeAnimationOnly(false, likeView, tvLikeTxt, ivLike, allLikeNumView);
      }
    });

    // Opens the list of likers for this card id.
    allLikeNumView.setOnClickListener(view12 -> {
          Bundle bundle = new Bundle();
          bundle.putString("INTENT_ID", bean.getUser_card_id());
          KtxActivityManger.INSTANCE.startActEx(CardLikeListActivity.class,bundle);
        }
    );

    return view;
  }

  /**
   * back=true plays the unlike animation and false plays the like animation. The icon crossfade,
   * translation, button width and text width all start at once. The count fade starts at once
   * (200ms) on unlike but only after the width animation ends (300ms) on like, so animatorIng
   * clears about 200ms after an unlike and about 600ms after a like.
   */
  private void showLikeAnimationOnly(boolean back,
      View likeWhiteView,
      View tvLikeTxt,
      ImageView ivLikeSrc,
      View allLikeNumView) { //喜欢状态

    animatorNum = 0;

    // The button's current measured width, which is where the collapse starts when liking.
    int oldWidth = likeWhiteView.getWidth();
    int screenWidth = DensityUtil.getRealScreenWidth(mContext) - dp40 * 2;  //最大宽度

    // -11 starts the red-to-white crossfade and -1 the white-to-red one.
    setIvLikeSrc(back ? -11 : -1, ivLikeSrc, likeWhiteView);

    likeWhiteViewTrans(back, likeWhiteView);

    //喜欢数量的alpha动画
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(allLikeNumView, "alpha", back ? 1.0f : 0.0f, back ? 0.0f : 1.0f);
    objectAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (!back) {
          //从小变大，即喜欢
          allLikeNumView.setVisibility(View.VISIBLE);
        }
      }

      // This is the only place that clears animatorIng after a tap, and on unlike it removes the
      // faded count from layout.
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        setAnimatorIng(false);
        if (back) {
          allLikeNumView.setVisibility(View.GONE);
        }
      }
    });

    // Unlike widens the button from dp81 to screenWidth, and like shrinks it from oldWidth to
    // dp81. The overshoot interpolator can briefly pass the end value.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(back ? dp81 : oldWidth, back ? screenWidth : dp81);
    valueAnimator.addUpdateListener(valueAnimator1 -> {
      // The cast requires the button's parent to be a RelativeLayout.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likeWhiteView.getLayoutParams();
      layoutParams.width = (int) valueAnimator1.getAnimatedValue();
      likeWhiteView.setLayoutParams(layoutParams);
    });
    valueAnimator.setTarget(likeWhiteView);
    valueAnimator.setDuration(duration);
    valueAnimator.setInterpolator(new OvershootInterpolator());
    valueAnimator.start();

    // Added after start(), but the end callback still fires because the animation ends later on
    // the main thread.
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        likeWhiteView.clearAnimation();

        if (!back) {
          //喜欢状态
          objectAnimator.setDuration(300L);
          objectAnimator.start();
        }
      }
    });

    if (back) {
      //取消喜欢状态
      objectAnimator.setDuration(200L);
      objectAnimator.start();
    }

    //文本动画 不方便设置TranslationXAnimation
    if (back) {
      // Text alpha jumps at once with no fade, because only its width is animated.
      tvLikeTxt.setAlpha(1.0f);
    } else {
      tvLikeTxt.setAlpha(0.0f);
    }
    int oldWidth2 = tvLikeTxt.getWidth();
    int oldWidth3 = DensityUtil.dip2px(mContext, 34);
    // On unlike the range is 34dp to 34dp, so the text snaps to 34dp on the first update; on like
    // it shrinks from its current width to 0.
    ValueAnimator valueAnimator2 = ValueAnimator.ofInt(back ? oldWidth3 : oldWidth2, back ? oldWidth3 : 0);
    valueAnimator2.addUpdateListener(valueAnimator22 -> {
      setLikeTxtWidth(tvLikeTxt, (int) valueAnimator22.getAnimatedValue());
    });
    valueAnimator2.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the animation ends, apply the final static style for the new state.
        if (!back) {
          // After the text animation, the crossfade drawables are replaced by the static style of
          // the new state.
          setIvLikeSrc(1, ivLikeSrc, likeWhiteView);
        } else {
          setIvLikeSrc(0, ivLikeSrc, likeWhiteView);
        }
      }
    });
    valueAnimator2.setTarget(tvLikeTxt);
    valueAnimator2.setDuration(duration);
    valueAnimator2.start();
  }

  /**
   * Unlike returns translationX to 0. Like shifts the button left by its pivot x minus dp40; with
   * the default centre pivot, an 840px-wide button moves to -420+120 = -300.
   */
  private void likeWhiteViewTrans(boolean back, View likeWhiteView) {
    if (back) {
      //取消喜欢 x轴回到0位置
      likeWhiteView.animate()
          .setDuration(duration)
          .translationX(0f)
          .setInterpolator(new AnticipateOvershootInterpolator())
          .start();
    } else {
      //喜欢状态 x轴向左位移
      int x = (int) likeWhiteView.getPivotX();
      likeWhiteView.animate()
          .setDuration(duration)
          .translationX(-x + dp40)
          .setInterpolator(new AnticipateOvershootInterpolator())
          .start();
    }
  }

  /**
   * Codes: -11 animates red to white, -1 animates white to red, 1 sets static red and 0 sets
   * static white; any other value changes nothing.
   */
  private void setIvLikeSrc(int left, ImageView ivLike, View likeView) {
    if (left == -11) {
      //红色转成白色
      likeView.setBackground(transitionBgBack);
      ivLike.setImageDrawable(transitionDrawableBack);
      transitionDrawableBack.startTransition((int) duration);
      transitionBgBack.startTransition((int) duration);
    } else if (left == -1) {
      //白色转成红色
      likeView.setBackground(transitionBg);
      ivLike.setImageDrawable(transitionDrawable);
      transitionDrawable.startTransition((int) duration);
      transitionBg.startTransition((int) duration);
    } else if (left == 1) {
      // 完成红色样式
      ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_card_red_like));
      likeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_r_22));
    } else if (left == 0) {
      // 完成白色样式
      ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_card_white_like));
      likeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_23_border_fff));
    }
  }

  /**
   * Requires the text view's parent to be a LinearLayout.
   */
  private void setLikeTxtWidth(View tvLikeTxt, int width) {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLikeTxt.getLayoutParams();
    layoutParams.width = width;
    tvLikeTxt.setLayoutParams(layoutParams);
  }

  /**
   * Requires the button's parent to be a RelativeLayout.
   */
  private void setLikeViewWidth(View likeWhiteView, int width) {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likeWhiteView.getLayoutParams();
    layoutParams.width = width;
    likeWhiteView.setLayoutParams(layoutParams);
  }

  /**
   * Plays a 400ms rotation about the view's centre on the Y axis. CycleInterpolator(2) drives it
   * through two sine cycles, so it swings both ways and ends back at zero.
   */
  private void showAnimation(View viewAnim) {
    final float centerX = viewAnim.getWidth() / 2.0f;
    final float centerY = viewAnim.getHeight() / 2.0f;
    Rotate3dAnimation rotation = new Rotate3dAnimation(0, 0.6f, centerX, centerY, 0.0f, Rotate3dAnimation.ROTATE_Y_AXIS, false);
    rotation.setDuration(400);
    rotation.setInterpolator(new CycleInterpolator(2.0f));//正弦
    rotation.setRepeatCount(0);//重复次数
    rotation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {

        // Removes the finished animation so the view holds no leftover animation state.
        viewAnim.clearAnimation();
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });

    viewAnim.startAnimation(rotation);
  }

  /**
   * Empty holder that getView sets only as the view's tag.
   */
  public static class ViewHolder {
  }
}
