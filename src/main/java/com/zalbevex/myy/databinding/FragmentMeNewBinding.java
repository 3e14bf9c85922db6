/*
 * Declares typed references to the views of the fragment_me_new layout, plus static factories that
 * produce them. The protected constructor sets each field once from slots that a subclass
 * extracts; layoutInfo holds the binding of an included layout rather than a view. The inflate
 * overloads build a new tree from R.layout.fragment_me_new, while the bind overloads attach to a
 * tree that already exists. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are public, final and marked non-null, so callers read views directly; each is assigned
 * only in the constructor.
 */
public abstract class FragmentMeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShadowLayout headerLayoutSmall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnBigMore;

  @NonNull
  public final ImageView ivBtnCollect;

  @NonNull
  public final ImageView ivBtnSendChat;

  @NonNull
  public final ImageView ivBtnSmallMore;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ShadowLayout layoutChange;

  /**
   * This is the included info layout's binding, with its own fields, and it is refreshed together
   * with this binding.
   */
  @NonNull
  public final LayoutMeNewInfoBinding layoutInfo;

  @NonNull
  public final MagicIndicator magicIndicatorGang;

  @NonNull
  public final NiceImageView niceIvHeaderSmall;

  /**
   * The layout's outermost view, which the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout sendView;

  @NonNull
  public final ShadowLayout sendViewHide;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvUserNameSmall;

  @NonNull
  public final RelativeLayout viewTable;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ConstraintLayout vvTop;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for layoutInfo. Views arrive in alphabetical field order and are stored unchanged.
   */
  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      ShadowLayout headerLayoutSmall, ImageView ivBack, ImageView ivBtnBigMore,
      ImageView ivBtnCollect, ImageView ivBtnSendChat, ImageView ivBtnSmallMore, ImageView ivTop,
      ShadowLayout layoutChange, LayoutMeNewInfoBinding layoutInfo,
      MagicIndicator magicIndicatorGang, NiceImageView niceIvHeaderSmall, RelativeLayout rootView,
      ShadowLayout sendView, ShadowLayout sendViewHide,
      androidx.appcompat.widget.Toolbar toolbar, TextView tvUserNameSmall, RelativeLayout viewTable,
      ViewPager viewpager, ConstraintLayout vvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerLayoutSmall = headerLayoutSmall;
    this.ivBack = ivBack;
    this.ivBtnBigMore = ivBtnBigMore;
    this.ivBtnCollect = ivBtnCollect;
    this.ivBtnSendChat = ivBtnSendChat;
    this.ivBtnSmallMore = ivBtnSmallMore;
    this.ivTop = ivTop;
    this.layoutChange = layoutChange;
    this.layoutInfo = layoutInfo;
    this.magicIndicatorGang = magicIndicatorGang;
    this.niceIvHeaderSmall = niceIvHeaderSmall;
    this.rootView = rootView;
    this.sendView = sendView;
    this.sendViewHide = sendViewHide;
    this.toolbar = toolbar;
    this.tvUserNameSmall = tvUserNameSmall;
    this.viewTable = viewTable;
    this.viewpager = viewpager;
    this.vvTop = vvTop;
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id; component may be null.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the tree is created detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, null, false, component);
  }

  public static FragmentMeNewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the fixed layout id, then narrows it to
    // this type.
    return (FragmentMeNewBinding)bind(component, view, R.layout.fragment_me_new);
  }
}
