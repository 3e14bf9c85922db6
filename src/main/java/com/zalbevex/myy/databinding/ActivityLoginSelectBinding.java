/*
 * Keeps typed references to four views of activity_login_select and offers static ways to inflate
 * that layout or bind a tree that is already inflated. Each inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * That counterpart hands the layout id to the ViewDataBinding helpers.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.login.LoginPrivacyView;

/**
 * Provides Data Binding Support and combine layout file info to Binding File , you can use it to
 * find view related widget in the xml only by it .
 */
public abstract class ActivityLoginSelectBinding extends ViewDataBinding {
  // Views Which Need Bind , if has ID .
  @NonNull
  public final LoginPrivacyView loginPrivacyView;

  /**
   * The layout's root view; ActivityLoginSelectBindingImpl passes it as bindings[0].
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBtnOneKeyLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * _localFieldCount tells the parent how many observable slots to reserve;
   * ActivityLoginSelectBindingImpl passes 0.
   */
  protected ActivityLoginSelectBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LoginPrivacyView loginPrivacyView,
      @NonNull RelativeLayout rootView, @NonNull TextView tvBtnOneKeyLogin,
      @NonNull TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPrivacyView = loginPrivacyView;
    this.rootView = rootView;
    this.tvBtnOneKeyLogin = tvBtnOneKeyLogin;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSelectBinding>inflateInternal(inflater, R.layout.activity_login_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no layout parameters until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSelectBinding>inflateInternal(inflater, R.layout.activity_login_select, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_login_select tree; the result is cast
   * to this type.
   */
  public static ActivityLoginSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginSelectBinding)bind(component, view, R.layout.activity_login_select);
  }
}
