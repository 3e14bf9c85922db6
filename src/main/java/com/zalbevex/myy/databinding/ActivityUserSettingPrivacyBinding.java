/*
 * Declares the typed view handle for the activity_user_setting_privacy layout, exposing the
 * included header binding, a RecyclerView and a toolbar as final fields. It has no view-model
 * variable. Callers get an instance from inflate, which inflates the layout resource, or from
 * bind, which wraps a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil's default component before delegating to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

public abstract class ActivityUserSettingPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must
   * attach them before items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewPrivacy;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the base class's listener slots, and the three child references are
   * then stored once.
   */
  protected ActivityUserSettingPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewPrivacy,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.recyclerViewPrivacy = recyclerViewPrivacy;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUserSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root is neither attached nor
    // given container layout params.
    return (ActivityUserSettingPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_privacy, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUserSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies layout params, and when attachToRoot is true it also receives the inflated
    // tree.
    return (ActivityUserSettingPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_privacy, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view. The cast in the delegate assumes the view came from this layout.
   */
  public static ActivityUserSettingPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingPrivacyBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (ActivityUserSettingPrivacyBinding)bind(bindingComponent, view, R.layout.activity_user_setting_privacy);
  }
}
