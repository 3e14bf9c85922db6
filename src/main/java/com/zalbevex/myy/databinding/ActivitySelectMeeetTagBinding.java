package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_select_meeet_tag. Each final field is a view from that layout.
 */
public abstract class ActivitySelectMeeetTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivGoBus;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ImageView ivGoSchool;

  @NonNull
  public final ImageView ivOutWork;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivitySelectMeeetTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivEditor, ImageView ivGoBus,
      ImageView ivGoHome, ImageView ivGoSchool, ImageView ivOutWork, ImageView ivTravel,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivEditor = ivEditor;
    this.ivGoBus = ivGoBus;
    this.ivGoHome = ivGoHome;
    this.ivGoSchool = ivGoSchool;
    this.ivOutWork = ivOutWork;
    this.ivTravel = ivTravel;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivitySelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivitySelectMeeetTagBinding>inflateInternal(inflater, R.layout.activity_select_meeet_tag, null, false, component);
  }

  @NonNull
  public static ActivitySelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMeeetTagBinding>inflateInternal(inflater, R.layout.activity_select_meeet_tag, root, attachToRoot, component);
  }

  public static ActivitySelectMeeetTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMeeetTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_select_meeet_tag layout, because the result is cast to this type.
    return (ActivitySelectMeeetTagBinding)bind(component, view, R.layout.activity_select_meeet_tag);
  }
}
