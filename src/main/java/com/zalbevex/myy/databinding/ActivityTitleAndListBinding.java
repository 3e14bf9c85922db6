/*
 * Holds typed handles for the views of the title-and-list screen and offers static ways to inflate
 * that layout or bind it to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_title_and_list, which yields the
 * concrete subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The four public fields are final and set once in the constructor, so callers reach views
 * directly rather than searching by id.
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

public abstract class ActivityTitleAndListBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, through which its own views are reached.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  /**
   * Binding of the included refreshable list layout.
   */
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityTitleAndListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderAllBgBinding layoutHeader, BaseRecyclerviewSmartRefreshBinding layoutList,
      ConstraintLayout rootView, Toolbar toolbar) {
    // The local field count goes to the base class, which sizes its change tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutList = layoutList;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTitleAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the new view
    // comes back unattached.
    return ViewDataBinding.<ActivityTitleAndListBinding>inflateInternal(inflater, R.layout.activity_title_and_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTitleAndListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityTitleAndListBinding>inflateInternal(inflater, R.layout.activity_title_and_list, null, false, component);
  }

  public static ActivityTitleAndListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTitleAndListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an existing view; the view must come from the
    // activity_title_and_list layout for the cast to hold.
    return (ActivityTitleAndListBinding)bind(component, view, R.layout.activity_title_and_list);
  }
}
