/*
 * Exposes the views of the account cancellation select screen as final typed fields and offers
 * static ways to inflate or bind R.layout.activity_user_account_cancellation_select. The fields
 * are the included header binding, a RecyclerView for the choices, a toolbar and a title hint.
 * They are set once in the constructor. Every factory path ends in ViewDataBinding.inflateInternal
 * or bind, which returns the concrete subclass; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

public abstract class ActivityUserAccountCancellationSelectBinding extends ViewDataBinding {
  /**
   * Binding of the included header, so its views and refresh cycle are reached through this
   * object.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  /**
   * List view for the selectable options; its adapter is supplied elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleHint;

  protected ActivityUserAccountCancellationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewSelect,
      Toolbar toolbar, TextView tvTitleHint) {
    // The field count goes to the base class, which tracks that many observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.recyclerViewSelect = recyclerViewSelect;
    this.toolbar = toolbar;
    this.tvTitleHint = tvTitleHint;
  }

  @NonNull
  public static ActivityUserAccountCancellationSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAccountCancellationSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A given parent supplies layout parameters; attaching to it happens only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityUserAccountCancellationSelectBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAccountCancellationSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAccountCancellationSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has no container layout parameters.
    return ViewDataBinding.<ActivityUserAccountCancellationSelectBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_select, null, false, component);
  }

  public static ActivityUserAccountCancellationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAccountCancellationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the found or created binding; the view must come from the select layout for the cast
    // to hold.
    return (ActivityUserAccountCancellationSelectBinding)bind(component, view, R.layout.activity_user_account_cancellation_select);
  }
}
