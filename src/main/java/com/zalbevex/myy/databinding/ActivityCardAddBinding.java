package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_card_add. Each final field is a view from that layout.
 */
public abstract class ActivityCardAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout layoutShowEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnRight;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityCardAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShow, LinearLayout layoutShowEmpty, Toolbar toolbar, TextView tvBtnBack,
      TextView tvBtnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
    this.layoutShowEmpty = layoutShowEmpty;
    this.toolbar = toolbar;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnRight = tvBtnRight;
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityCardAddBinding>inflateInternal(inflater, R.layout.activity_card_add, null, false, component);
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardAddBinding>inflateInternal(inflater, R.layout.activity_card_add, root, attachToRoot, component);
  }

  public static ActivityCardAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_card_add layout, because the result is cast to this type.
    return (ActivityCardAddBinding)bind(component, view, R.layout.activity_card_add);
  }
}
