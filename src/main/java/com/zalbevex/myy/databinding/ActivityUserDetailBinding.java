package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

/**
 * Binding for R.layout.activity_user_detail. Each final field is a view from that layout, except
 * the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView ivUserHeader;

  @NonNull
  public final LayoutTitleTextBinding layoutAge;

  @NonNull
  public final LayoutTitleTextBinding layoutArea;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final RelativeLayout layoutHeaderImg;

  @NonNull
  public final LayoutTitleTextBinding layoutName;

  @NonNull
  public final LayoutTitleTextBinding layoutSex;

  @NonNull
  public final LayoutTitleTextBinding layoutSignature;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView ivUserHeader, LayoutTitleTextBinding layoutAge,
      LayoutTitleTextBinding layoutArea, BaseHeaderAllBgBinding layoutHeader,
      RelativeLayout layoutHeaderImg, LayoutTitleTextBinding layoutName,
      LayoutTitleTextBinding layoutSex, LayoutTitleTextBinding layoutSignature, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHeader = ivUserHeader;
    this.layoutAge = layoutAge;
    this.layoutArea = layoutArea;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderImg = layoutHeaderImg;
    this.layoutName = layoutName;
    this.layoutSex = layoutSex;
    this.layoutSignature = layoutSignature;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_detail layout, because the result is cast to this type.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
