/*
 * Holds typed references to the ten views of the activity_change_phone layout, among them the
 * phone input, its container, a back image, hint and status labels, a next button label and a
 * divider, with the root exposed as rootView. The static factories either inflate that layout or
 * attach to a view already inflated from it, and all of them end in the data binding library's
 * inflateInternal or bind with that layout id. The concrete object returned is the binding class
 * the library maps to the layout, and every field is final after construction.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInputPhone;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvStatusOrSendSms;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses pass the views in this exact order, the root included as rootView; _localFieldCount
   * sets how many observed local slots the base class reserves.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInputPhone, RelativeLayout inputLayout, ImageView ivBtnBack, View layoutTop,
      RelativeLayout rootView, Toolbar toolbar, TextView tvBtnNext, TextView tvEditHint,
      TextView tvStatusOrSendSms, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInputPhone = editInputPhone;
    this.inputLayout = inputLayout;
    this.ivBtnBack = ivBtnBack;
    this.layoutTop = layoutTop;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBtnNext = tvBtnNext;
    this.tvEditHint = tvEditHint;
    this.tvStatusOrSendSms = tvStatusOrSendSms;
    this.viewLine = viewLine;
  }

  /**
   * Delegates with the default component kept by DataBindingUtil, which is null unless one has
   * been set.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overloads without a component reach the same call with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  /**
   * The view must have been inflated from activity_change_phone; the library's result is cast to
   * this type.
   */
  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
