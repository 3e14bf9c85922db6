/*
 * Gives typed access to the fragment_smart_refresh_view_pager layout, which has the same shape as
 * fragment_smart_refresh: a ConstraintLayout root holding the nested
 * BaseRecyclerviewSmartRefreshBinding layoutList. Callers reach the list's views through that
 * nested binding. The static inflate and bind methods create or wrap the view tree, and each
 * resolves to the concrete subclass for R.layout.fragment_smart_refresh_view_pager.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class FragmentSmartRefreshViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Subclasses pass in views and the nested binding already resolved from the inflated tree; both
   * fields are final once set.
   */
  protected FragmentSmartRefreshViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseRecyclerviewSmartRefreshBinding layoutList,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutList = layoutList;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSmartRefreshViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result equals calling the four-argument overload with
    // that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartRefreshViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params for the new view.
    return ViewDataBinding.<FragmentSmartRefreshViewPagerBinding>inflateInternal(inflater, R.layout.fragment_smart_refresh_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartRefreshViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartRefreshViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // yet.
    return ViewDataBinding.<FragmentSmartRefreshViewPagerBinding>inflateInternal(inflater, R.layout.fragment_smart_refresh_view_pager, null, false, component);
  }

  public static FragmentSmartRefreshViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartRefreshViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from this exact layout id; a view from another layout leads the library
    // to build a different binding, which the cast rejects.
    return (FragmentSmartRefreshViewPagerBinding)bind(component, view, R.layout.fragment_smart_refresh_view_pager);
  }
}
