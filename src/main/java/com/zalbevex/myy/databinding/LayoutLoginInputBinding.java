package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

/**
 * Binding for R.layout.layout_login_input. Each final field is a view from that layout.
 */
public abstract class LayoutLoginInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInputPhone;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvStatusOrSendSms;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected LayoutLoginInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInputPhone, RelativeLayout layoutInput, ShadowLayout shadowLayout,
      TextView tvStatusOrSendSms, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInputPhone = editInputPhone;
    this.layoutInput = layoutInput;
    this.shadowLayout = shadowLayout;
    this.tvStatusOrSendSms = tvStatusOrSendSms;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<LayoutLoginInputBinding>inflateInternal(inflater, R.layout.layout_login_input, null, false, component);
  }

  @NonNull
  public static LayoutLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginInputBinding>inflateInternal(inflater, R.layout.layout_login_input, root, attachToRoot, component);
  }

  public static LayoutLoginInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_login_input layout, because the result is cast to this type.
    return (LayoutLoginInputBinding)bind(component, view, R.layout.layout_login_input);
  }
}
