/*
 * Binding for the activity_title_and_list_all_bg layout, which pairs a header include and a
 * refreshable list include with the root ConstraintLayout and a Toolbar. It declares no variables.
 * Its inflate overloads pass this layout's id to ViewDataBinding.inflateInternal, and its bind
 * overloads pass it to ViewDataBinding.bind. Overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class ActivityTitleAndListAllBgBinding extends ViewDataBinding {
  /**
   * This is the header include's own binding, not a View.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  /**
   * This is a nested binding for the included list layout; the list and refresh views are reached
   * through its fields.
   */
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  /**
   * Holds the layout's top-level ConstraintLayout as its own field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityTitleAndListAllBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader,
      BaseRecyclerviewSmartRefreshBinding layoutList, ConstraintLayout rootView, Toolbar toolbar) {
    // The local field count given here sets how many observable slots ViewDataBinding tracks for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutList = layoutList;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTitleAndListAllBgBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityTitleAndListAllBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityTitleAndListAllBgBinding)ViewDataBinding.<ActivityTitleAndListAllBgBinding>inflateInternal(inflater, R.layout.activity_title_and_list_all_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTitleAndListAllBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTitleAndListAllBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add the returned root view itself.
    return (ActivityTitleAndListAllBgBinding)ViewDataBinding.<ActivityTitleAndListAllBgBinding>inflateInternal(inflater, R.layout.activity_title_and_list_all_bg, null, false, component);
  }

  public static ActivityTitleAndListAllBgBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTitleAndListAllBgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against this layout's id, so it should come from
    // activity_title_and_list_all_bg.
    return (ActivityTitleAndListAllBgBinding)bind(component, view, R.layout.activity_title_and_list_all_bg);
  }
}
