/*
 * Typed view holder for the layout_me_info screen: fourteen public final view fields, set once by
 * the constructor, plus static inflate and bind factories. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with the fixed layout id, and LayoutMeInfoBindingImpl, built from the
 * mapped views, is the subclass that fills the fields. The overloads without a component read
 * DataBindingUtil's default component and hand off to the deprecated overloads that take one
 * explicitly.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

/**
 * Binding for R.layout.layout_me_info. Each final field is a view from that layout.
 */
public abstract class LayoutMeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout headerLayout;

  @NonNull
  public final ImageView ivSex;

  /**
   * Three LinearLayouts share this type, so only argument position decides which of them lands in
   * this field.
   */
  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutVisitor;

  @NonNull
  public final NiceImageView niceIvHeader;

  /**
   * Holds the layout's root ConstraintLayout; the Impl passes slot 0 here and clears that view's
   * tag after construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected LayoutMeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout headerLayout, ImageView ivSex, LinearLayout layoutFans,
      LinearLayout layoutFollow, LinearLayout layoutVisitor, NiceImageView niceIvHeader,
      ConstraintLayout rootView, TextView tvAge, TextView tvCity, TextView tvCollectNum,
      TextView tvFansNum, TextView tvRemark, TextView tvUserName, TextView tvVisitorNum) {
    // The Impl always passes 0 as _localFieldCount, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are copied straight from parameters. The Impl maps slots to them out of order, for
    // example layoutFans takes slot 10 and layoutFollow slot 8. Swapping two arguments of the same
    // type would still compile but bind the wrong view.
    this.headerLayout = headerLayout;
    this.ivSex = ivSex;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutVisitor = layoutVisitor;
    this.niceIvHeader = niceIvHeader;
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCollectNum = tvCollectNum;
    this.tvFansNum = tvFansNum;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.tvVisitorNum = tvVisitorNum;
  }

  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<LayoutMeInfoBinding>inflateInternal(inflater, R.layout.layout_me_info, null, false, component);
  }

  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds a layout_me_info binding
    // whatever root the caller gives.
    return ViewDataBinding.<LayoutMeInfoBinding>inflateInternal(inflater, R.layout.layout_me_info, root, attachToRoot, component);
  }

  public static LayoutMeInfoBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_me_info layout, because the result is cast to this type.
    return (LayoutMeInfoBinding)bind(component, view, R.layout.layout_me_info);
  }
}
