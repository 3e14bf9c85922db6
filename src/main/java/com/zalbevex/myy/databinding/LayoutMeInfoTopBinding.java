/*
 * Holds typed references to the views of layout_me_info_top and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * the data binding library's inflateInternal or bind with R.layout.layout_me_info_top. The
 * concrete subclass in this package fills the final fields through the protected constructor, so
 * they stay fixed for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class LayoutMeInfoTopBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout headerLayout;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout layoutCollectOrFans;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvFamnsNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vvShowCity;

  /**
   * Views arrive in field-name order, as the subclass pulls them from its bindings array;
   * _localFieldCount is the number of observable fields the subclass watches, passed unchanged to
   * the base class.
   */
  protected LayoutMeInfoTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout headerLayout, ImageView ivSex, LinearLayout layoutCollectOrFans, TextView tvAge,
      TextView tvCity, TextView tvCollectNum, TextView tvFamnsNum, TextView tvRemark,
      TextView tvUserName, View vvShowCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivSex = ivSex;
    this.layoutCollectOrFans = layoutCollectOrFans;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCollectNum = tvCollectNum;
    this.tvFamnsNum = tvFamnsNum;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.vvShowCity = vvShowCity;
  }

  @NonNull
  public static LayoutMeInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_info_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_ attributes on the root element are
    // not turned into LayoutParams until the view is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_info_top, null, false, component);
  }

  public static LayoutMeInfoTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeInfoTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id on the given view; the cast
    // holds only if the view came from layout_me_info_top.
    return (LayoutMeInfoTopBinding)bind(component, view, R.layout.layout_me_info_top);
  }
}
