/*
 * Gives typed, final references to eight views of the layout R.layout.base_header_all_bg. Callers
 * either inflate the layout through one of the inflate overloads or wrap an already inflated view
 * with bind. Every route hands off to ViewDataBinding, which creates the concrete binding and
 * feeds the found views into the protected constructor. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), so the explicit-component variants are only needed to
 * pass a different DataBindingComponent.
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

public abstract class BaseHeaderAllBgBinding extends ViewDataBinding {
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

  /**
   * A subclass must pass the views in exactly this parameter order, since each one is stored by
   * position into its matching final field and never replaced.
   */
  protected BaseHeaderAllBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerViewRoot, ImageView ivBtnBack, ImageView ivRight, TextView tvBaseHint,
      TextView tvBaseTitle, TextView tvBtnBack, TextView tvBtnRight, View viewLine) {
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
  public static BaseHeaderAllBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, so binding adapters registered that way
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderAllBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated header is added to root; when false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<BaseHeaderAllBgBinding>inflateInternal(inflater, R.layout.base_header_all_bg, root, attachToRoot, component);
  }

  @NonNull
  public static BaseHeaderAllBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderAllBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseHeaderAllBgBinding>inflateInternal(inflater, R.layout.base_header_all_bg, null, false, component);
  }

  public static BaseHeaderAllBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderAllBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated base_header_all_bg layout, because the
    // lookup is keyed by that layout id.
    return (BaseHeaderAllBgBinding)bind(component, view, R.layout.base_header_all_bg);
  }
}
