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
import androidx.viewpager.widget.ViewPager;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_card_list. Each final field is a view from that layout, except the
 * included layouts, which are held as their nested bindings.
 */
public abstract class ActivityCardListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvTitleHint,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvTitleHint = tvTitleHint;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
  }

  public static ActivityCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_card_list layout, because the result is cast to this type.
    return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
  }
}
