/*
 * Gives typed, final references to the views of R.layout.base_header_all_bg_white. It uses the
 * same eight field names as BaseHeaderAllBgBinding, so code can treat either header alike by name,
 * though the two classes share no type beyond ViewDataBinding. An instance comes either from
 * inflating the layout with an inflate overload or from bind on an existing view. In both cases
 * ViewDataBinding builds the concrete class and passes the looked-up views to the constructor
 * below.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class BaseHeaderAllBgWhiteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerViewRoot;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvBaseHint;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final View viewLine;

  protected BaseHeaderAllBgWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerViewRoot, ImageView ivBtnBack, ImageView ivRight,
      TextView tvBaseHint, TextView tvBaseTitle, TextView tvBtnBack, TextView tvBtnRight,
      View viewLine) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the eight views
    // are then stored once and never swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerViewRoot = headerViewRoot;
    this.ivBtnBack = ivBtnBack;
    this.ivRight = ivRight;
    this.tvBaseHint = tvBaseHint;
    this.tvBaseTitle = tvBaseTitle;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnRight = tvBtnRight;
    this.viewLine = viewLine;
  }

  @NonNull
  public static BaseHeaderAllBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderAllBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseHeaderAllBgWhiteBinding>inflateInternal(inflater, R.layout.base_header_all_bg_white, root, attachToRoot, component);
  }

  @NonNull
  public static BaseHeaderAllBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderAllBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attachToRoot returns a detached header with no layout
    // parameters from a parent; the caller must add its root view to a container.
    return ViewDataBinding.<BaseHeaderAllBgWhiteBinding>inflateInternal(inflater, R.layout.base_header_all_bg_white, null, false, component);
  }

  public static BaseHeaderAllBgWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderAllBgWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from base_header_all_bg_white belong here, because both the lookup and
    // the cast rely on that layout id.
    return (BaseHeaderAllBgWhiteBinding)bind(component, view, R.layout.base_header_all_bg_white);
  }
}
