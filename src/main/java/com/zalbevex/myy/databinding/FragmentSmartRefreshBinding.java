/*
 * Gives typed access to the fragment_smart_refresh layout: a ConstraintLayout root and the binding
 * of a layout included inside it. layoutList is itself a BaseRecyclerviewSmartRefreshBinding, so
 * its views are reached through that nested object, not through fields here. The inflate methods
 * create the layout and the bind methods wrap an existing root view. Each resolves to the concrete
 * subclass for R.layout.fragment_smart_refresh.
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

public abstract class FragmentSmartRefreshBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * layoutList arrives already built, so the nested binding exists before this object finishes
   * construction.
   */
  protected FragmentSmartRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerviewSmartRefreshBinding layoutList, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutList = layoutList;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; pass true to have the view added
    // to root at once.
    return ViewDataBinding.<FragmentSmartRefreshBinding>inflateInternal(inflater, R.layout.fragment_smart_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentSmartRefreshBinding>inflateInternal(inflater, R.layout.fragment_smart_refresh, null, false, component);
  }

  public static FragmentSmartRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_smart_refresh, because the layout id drives
    // which binding class the library builds.
    return (FragmentSmartRefreshBinding)bind(component, view, R.layout.fragment_smart_refresh);
  }
}
