/*
 * Holds typed references to the three image views, the linear layout and the text view of
 * layout_privacy_other_login, and offers static factories that inflate that layout or attach to a
 * view already inflated from it. Each factory resolves to the data binding library's
 * inflateInternal or bind with R.layout.layout_privacy_other_login, and a subclass sets the final
 * fields through the protected constructor.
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

public abstract class LayoutPrivacyOtherLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnAutoLogin;

  @NonNull
  public final ImageView ivBtnWeChatLogin;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView tvPrivateText;

  /**
   * Parameters are sorted by field name; the three ImageView arguments share a type, so their
   * order alone decides which view each field refers to.
   */
  protected LayoutPrivacyOtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnAutoLogin, ImageView ivBtnWeChatLogin, ImageView ivCheckBox,
      LinearLayout privacyLayout, TextView tvPrivateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnAutoLogin = ivBtnAutoLogin;
    this.ivBtnWeChatLogin = ivBtnWeChatLogin;
    this.ivCheckBox = ivCheckBox;
    this.privacyLayout = privacyLayout;
    this.tvPrivateText = tvPrivateText;
  }

  @NonNull
  public static LayoutPrivacyOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; root and attachToRoot mean the same as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_privacy_other_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root element's layout_ attributes unapplied
    // until the view is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_privacy_other_login, null, false, component);
  }

  public static LayoutPrivacyOtherLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyOtherLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_privacy_other_login.
    return (LayoutPrivacyOtherLoginBinding)bind(component, view, R.layout.layout_privacy_other_login);
  }
}
