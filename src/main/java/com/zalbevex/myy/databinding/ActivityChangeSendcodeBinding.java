/*
 * Holds typed references to the views of the activity_change_sendcode layout, including a
 * verification code editor, a send code label, a hint label, a confirm or cancel label, a back
 * image and the toolbar. The static factories either inflate that layout or attach to a view
 * already inflated from it, and each ends in the data binding library's inflateInternal or bind
 * with the same layout id. The object returned is the binding class the library maps to that
 * layout, and the fields do not change after construction.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.login.LoginVerifyEditText;

public abstract class ActivityChangeSendcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOkCancel;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnSendCode;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final LoginVerifyEditText verifyEditTextCode;

  /**
   * Subclasses hand over the views in this parameter order; _localFieldCount sets how many
   * observed local slots the base class keeps.
   */
  protected ActivityChangeSendcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOkCancel, ImageView ivBtnBack, View layoutTop,
      Toolbar toolbar, TextView tvBtnSendCode, TextView tvEditHint,
      LoginVerifyEditText verifyEditTextCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkCancel = btnOkCancel;
    this.ivBtnBack = ivBtnBack;
    this.layoutTop = layoutTop;
    this.toolbar = toolbar;
    this.tvBtnSendCode = tvBtnSendCode;
    this.tvEditHint = tvEditHint;
    this.verifyEditTextCode = verifyEditTextCode;
  }

  /**
   * Passes on the default component from DataBindingUtil, which is null when none has been
   * registered.
   */
  @NonNull
  public static ActivityChangeSendcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the overloads without a component call it indirectly with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeSendcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeSendcodeBinding>inflateInternal(inflater, R.layout.activity_change_sendcode, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityChangeSendcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSendcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeSendcodeBinding>inflateInternal(inflater, R.layout.activity_change_sendcode, null, false, component);
  }

  /**
   * Works only for a view inflated from activity_change_sendcode; the result is cast to this type.
   */
  public static ActivityChangeSendcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSendcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeSendcodeBinding)bind(component, view, R.layout.activity_change_sendcode);
  }
}
