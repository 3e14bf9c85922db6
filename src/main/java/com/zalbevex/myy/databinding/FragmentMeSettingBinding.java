/*
 * Declares the binding for fragment_me_setting, whose only referenced view is a RecyclerView, and
 * the factories that inflate or bind that layout; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

public abstract class FragmentMeSettingBinding extends ViewDataBinding {
  /**
   * The only view with a field; it is set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerViewMeCenter;

  /**
   * _localFieldCount is passed to the base class unchanged and sizes its table of observed fields.
   */
  protected FragmentMeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewMeCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMeCenter = recyclerViewMeCenter;
  }

  @NonNull
  public static FragmentMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate overload to fragment_me_setting.
    return ViewDataBinding.<FragmentMeSettingBinding>inflateInternal(inflater, R.layout.fragment_me_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the tree is built detached and takes no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentMeSettingBinding>inflateInternal(inflater, R.layout.fragment_me_setting, null, false, component);
  }

  public static FragmentMeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view under fragment_me_setting's id, then
    // casts it.
    return (FragmentMeSettingBinding)bind(component, view, R.layout.fragment_me_setting);
  }
}
