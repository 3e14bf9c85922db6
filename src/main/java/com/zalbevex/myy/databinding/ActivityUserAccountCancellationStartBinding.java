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

/**
 * Binding for R.layout.activity_user_account_cancellation_start. Each final field is a view from
 * that layout, except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityUserAccountCancellationStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvPrivateText;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityUserAccountCancellationStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, ImageView ivCheckBox,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvCoinNum,
      TextView tvPrivateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivCheckBox = ivCheckBox;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvCoinNum = tvCoinNum;
    this.tvPrivateText = tvPrivateText;
  }

  @NonNull
  public static ActivityUserAccountCancellationStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAccountCancellationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityUserAccountCancellationStartBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_start, null, false, component);
  }

  @NonNull
  public static ActivityUserAccountCancellationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAccountCancellationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAccountCancellationStartBinding>inflateInternal(inflater, R.layout.activity_user_account_cancellation_start, root, attachToRoot, component);
  }

  public static ActivityUserAccountCancellationStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAccountCancellationStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_account_cancellation_start layout, because the result is cast to this type.
    return (ActivityUserAccountCancellationStartBinding)bind(component, view, R.layout.activity_user_account_cancellation_start);
  }
}
