/*
 * Holds typed references to the views of layout_me_new_info and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each factory resolves to the
 * data binding library's inflateInternal or bind with R.layout.layout_me_new_info, and the library
 * returns a subclass that sets the final fields through the protected constructor. The class has
 * no logic of its own; callers read the public fields to reach the views. Because several fields
 * share a view type, the field a caller reads matters, not just the type, and the constructor's
 * argument order is what decides which view lands in which field.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class LayoutMeNewInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ShadowLayout headerLayout;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout layoutCollectOrFans;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final ShadowLayout layoutMeCat;

  @NonNull
  public final ShadowLayout layoutMeShop;

  @NonNull
  public final ShadowLayout layoutTopShow;

  @NonNull
  public final LinearLayout layoutUserName;

  @NonNull
  public final LinearLayout layoutVisitor;

  @NonNull
  public final NiceImageView niceIvHeader;

  /**
   * Holds the layout's top element, which the subclass fills from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayoutMe;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvMeCat;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final RelativeLayout vvShowBg;

  @NonNull
  public final View vvShowCity;

  /**
   * Parameters are sorted by field name, not by position in the layout, and the subclass must pass
   * its array slots in exactly this order; with three ConstraintLayouts, four ShadowLayouts, six
   * LinearLayouts and nine TextViews among them, swapping two of the same type would still compile
   * and run while pointing fields at the wrong views.
   */
  protected LayoutMeNewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ShadowLayout headerLayout, ImageView ivSex, ImageView ivShop,
      LinearLayout layoutCollectOrFans, ConstraintLayout layoutColor, LinearLayout layoutFans,
      LinearLayout layoutFollow, ShadowLayout layoutMeCat, ShadowLayout layoutMeShop,
      ShadowLayout layoutTopShow, LinearLayout layoutUserName, LinearLayout layoutVisitor,
      NiceImageView niceIvHeader, ConstraintLayout rootView, LinearLayout topLayoutMe, TextView tvAge,
      TextView tvCity, TextView tvCollectNum, TextView tvFansNum, TextView tvMeCat, TextView tvRemark,
      TextView tvShop, TextView tvUserName, TextView tvVisitorNum, RelativeLayout vvShowBg,
      View vvShowCity) {
    // _localFieldCount is forwarded to the base class as the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.ivSex = ivSex;
    this.ivShop = ivShop;
    this.layoutCollectOrFans = layoutCollectOrFans;
    this.layoutColor = layoutColor;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutMeCat = layoutMeCat;
    this.layoutMeShop = layoutMeShop;
    this.layoutTopShow = layoutTopShow;
    this.layoutUserName = layoutUserName;
    this.layoutVisitor = layoutVisitor;
    this.niceIvHeader = niceIvHeader;
    this.rootView = rootView;
    this.topLayoutMe = topLayoutMe;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCollectNum = tvCollectNum;
    this.tvFansNum = tvFansNum;
    this.tvMeCat = tvMeCat;
    this.tvRemark = tvRemark;
    this.tvShop = tvShop;
    this.tvUserName = tvUserName;
    this.tvVisitorNum = tvVisitorNum;
    this.vvShowBg = vvShowBg;
    this.vvShowCity = vvShowCity;
  }

  @NonNull
  public static LayoutMeNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root and attachToRoot carry the same
    // meaning as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library so the result comes back as a
    // binding rather than a bare view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_new_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout_ attributes of the root element are
    // not applied until the view is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_new_info, null, false, component);
  }

  public static LayoutMeNewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeNewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_me_new_info; a view from another
    // layout gives a different binding type.
    return (LayoutMeNewInfoBinding)bind(component, view, R.layout.layout_me_new_info);
  }
}
