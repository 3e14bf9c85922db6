/*
 * Exposes the views of the account cancellation reason screen as final typed fields and offers
 * static ways to inflate or bind R.layout.activity_user_account_cancellation_reason. The fields
 * are a next button, a description input, the included header's binding, a toolbar, and two text
 * views. The fields are set once in the constructor. The factory overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and each path ends in
 * ViewDataBinding.inflateInternal or bind, which produces the concrete subclass.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class ActivityUserAccountCancellationReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * Input field for the free-text reason entered on this screen.
   */
  @NonNull
  public final EditText editDescription;

  /**
   * Binding of the included header layout rather than a plain view, so its own fields and updates
   * are reachable here.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Text view beside the description input, kept as a field so callers can update it directly.
   */
  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitleHint;

  protected ActivityUserAccountCancellationReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, EditText editDescription,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvTextNum,
      TextView tvTitleHint) {
    // The field count tells the base class how many observed local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editDescription = editDescription;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvTextNum = tvTextNum;
    this.tvTitleHint = tvTitleHint;
  }

  @NonNull
  public static ActivityUserAccountCancellationReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAccountCancellationReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent, when given, supplies layout parameters; the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityUserAccountCancellationReasonBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAccountCancellationReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAccountCancellationReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root takes no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityUserAccountCancellationReasonBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_reason, null, false, component);
  }

  public static ActivityUserAccountCancellationReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAccountCancellationReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must belong to the cancellation reason layout for this to
    // succeed.
    return (ActivityUserAccountCancellationReasonBinding)bind(component, view, R.layout.activity_user_account_cancellation_reason);
  }
}
