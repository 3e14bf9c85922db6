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
 * Binding for R.layout.activity_fellow_ship_list. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityFellowShipListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager viewPagerFragment;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityFellowShipListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar,
      TextView tvReceive, TextView tvSend, ViewPager viewPagerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.viewPagerFragment = viewPagerFragment;
  }

  @NonNull
  public static ActivityFellowShipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFellowShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityFellowShipListBinding>inflateInternal(inflater, R.layout.activity_fellow_ship_list, null, false, component);
  }

  @NonNull
  public static ActivityFellowShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFellowShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFellowShipListBinding>inflateInternal(inflater, R.layout.activity_fellow_ship_list, root, attachToRoot, component);
  }

  public static ActivityFellowShipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFellowShipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_fellow_ship_list layout, because the result is cast to this type.
    return (ActivityFellowShipListBinding)bind(component, view, R.layout.activity_fellow_ship_list);
  }
}
