/*
 * Binding for the activity_tab_radio_list layout: it exposes the included header's binding, a
 * MagicIndicator, a Toolbar and a ViewPager2, and declares no variables. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's id, and the bind overloads
 * end in ViewDataBinding.bind with it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbevex.myy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTabRadioListBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included header, not a View; its views are reached through
   * its fields.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2Fragment;

  protected ActivityTabRadioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderAllBgBinding layoutHeader, MagicIndicator magicIndicator, Toolbar toolbar,
      ViewPager2 viewPager2Fragment) {
    // The subclass passes 1 here, which is the header's observable slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager2Fragment = viewPager2Fragment;
  }

  @NonNull
  public static ActivityTabRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then goes through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTabRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityTabRadioListBinding)ViewDataBinding.<ActivityTabRadioListBinding>inflateInternal(inflater, R.layout.activity_tab_radio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTabRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add the returned root view itself.
    return (ActivityTabRadioListBinding)ViewDataBinding.<ActivityTabRadioListBinding>inflateInternal(inflater, R.layout.activity_tab_radio_list, null, false, component);
  }

  public static ActivityTabRadioListBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTabRadioListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against this layout's id, so it should come from
    // activity_tab_radio_list.
    return (ActivityTabRadioListBinding)bind(component, view, R.layout.activity_tab_radio_list);
  }
}
