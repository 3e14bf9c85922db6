/*
 * Gives typed access to eight named views of activity_change_user_login. They are a ClearEditText,
 * a NiceImageView, a ShadowLayout, a back ImageView, a plain View, a Toolbar, a TextView and the
 * RelativeLayout root. Inflating creates the view tree and the binding together, and bind attaches
 * a binding to a tree that is already inflated. The overloads without a component fill in the
 * library's default before forwarding. Views reach the final fields only through the protected
 * constructor, which the concrete subclass calls with its mapped slots.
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
import com.zalbevex.myy.widget.ClearEditText;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class ActivityChangeUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editName;

  @NonNull
  public final ImageView ivBtnBack;

  /**
   * Typed only as View, so callers work with it without layout-specific methods.
   */
  @NonNull
  public final View layoutTop;

  @NonNull
  public final NiceImageView niceIvHeader;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * The parameter order must match the subclass's cast list, which pairs each argument with a slot
   * index.
   */
  protected ActivityChangeUserLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText editName, ImageView ivBtnBack, View layoutTop,
      NiceImageView niceIvHeader, RelativeLayout rootView, ShadowLayout shadowLayout,
      Toolbar toolbar, TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.ivBtnBack = ivBtnBack;
    this.layoutTop = layoutTop;
    this.niceIvHeader = niceIvHeader;
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.toolbar = toolbar;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @NonNull
  public static ActivityChangeUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared path for inflating into an optional parent. The layout id fixes which binding
    // class comes back.
    return ViewDataBinding.<ActivityChangeUserLoginBinding>inflateInternal(inflater, R.layout.activity_change_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no layout parameters are taken from one.
    return ViewDataBinding.<ActivityChangeUserLoginBinding>inflateInternal(inflater, R.layout.activity_change_user_login, null, false, component);
  }

  public static ActivityChangeUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent) for this feature
   */
  @Deprecated
  public static ActivityChangeUserLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Runs the library's lookup for this layout id and casts the result to this type.
    return (ActivityChangeUserLoginBinding)bind(component, view, R.layout.activity_change_user_login);
  }
}
