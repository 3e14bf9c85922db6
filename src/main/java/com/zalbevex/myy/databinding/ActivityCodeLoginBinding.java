/*
 * Declares typed, non-null references to eight views of the activity_code_login layout, plus
 * static factories that either inflate that layout or bind one already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_code_login. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass fills the
 * fields by passing each view to the protected constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.login.LoginInputView;
import com.zalbevex.myy.widget.login.LoginPrivacyView;
import com.zalbevex.myy.widget.login.LoginVerifyEditText;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final View layoutTopShow;

  @NonNull
  public final LoginInputView loginInputView;

  @NonNull
  public final LoginPrivacyView loginPrivacyView;

  /**
   * Holds the layout's outer RelativeLayout, the same view the subclass takes from slot 0 as its
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final LoginVerifyEditText verifyEditTextCode;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored as
   * given, with no null checks.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnBack, View layoutTopShow, LoginInputView loginInputView,
      LoginPrivacyView loginPrivacyView, RelativeLayout rootView, Toolbar toolbar,
      TextView tvPhoneLogin, LoginVerifyEditText verifyEditTextCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.layoutTopShow = layoutTopShow;
    this.loginInputView = loginInputView;
    this.loginPrivacyView = loginPrivacyView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPhoneLogin = tvPhoneLogin;
    this.verifyEditTextCode = verifyEditTextCode;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached, with no parent.
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_code_login instead of inflating a new one; the
    // cast assumes that layout produced it.
    return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
  }
}
