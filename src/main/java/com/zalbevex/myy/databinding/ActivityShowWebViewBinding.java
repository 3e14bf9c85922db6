package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_show_web_view. Each final field is a view from that layout.
 */
public abstract class ActivityShowWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnBackHit;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final WebView safeWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityShowWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnBack, ImageView ivBtnBackHit, RelativeLayout layoutHeader, WebView safeWebView,
      Toolbar toolbar, View toolbarHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivBtnBackHit = ivBtnBackHit;
    this.layoutHeader = layoutHeader;
    this.safeWebView = safeWebView;
    this.toolbar = toolbar;
    this.toolbarHint = toolbarHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityShowWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityShowWebViewBinding>inflateInternal(inflater, R.layout.activity_show_web_view, null, false, component);
  }

  @NonNull
  public static ActivityShowWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowWebViewBinding>inflateInternal(inflater, R.layout.activity_show_web_view, root, attachToRoot, component);
  }

  public static ActivityShowWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_show_web_view layout, because the result is cast to this type.
    return (ActivityShowWebViewBinding)bind(component, view, R.layout.activity_show_web_view);
  }
}
