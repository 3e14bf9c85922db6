/*
 * Declares the typed view handle for the activity_user_setting_black_list layout. It exposes two
 * included child bindings (the header and a refreshable list layout) and a toolbar as final
 * fields, and it has no view-model variable. Instances come from inflate, which inflates the
 * layout resource, or from bind, which wraps a view already inflated from it. The overloads
 * without a component argument supply DataBindingUtil's default component and then delegate to the
 * deprecated overloads.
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

import com.zalbevex.myy.R;

public abstract class ActivityUserSettingBlackListBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  /**
   * This is a child binding for the included list layout, so the list's views are reached through
   * this object rather than as direct fields here.
   */
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the listener slots in the base class before the three child references
   * are stored.
   */
  protected ActivityUserSettingBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader,
      BaseRecyclerviewSmartRefreshBinding layoutList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutList = layoutList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUserSettingBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingBlackListBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root is neither attached nor
    // given container layout params.
    return (ActivityUserSettingBlackListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_black_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUserSettingBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies layout params, and when attachToRoot is true it also receives the inflated
    // tree.
    return (ActivityUserSettingBlackListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_black_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view. The cast in the delegate assumes the view was inflated from this
   * layout.
   */
  public static ActivityUserSettingBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBlackListBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (ActivityUserSettingBlackListBinding)bind(bindingComponent, view, R.layout.activity_user_setting_black_list);
  }
}
