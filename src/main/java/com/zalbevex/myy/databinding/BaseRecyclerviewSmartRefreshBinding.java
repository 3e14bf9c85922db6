/*
 * Exposes a RecyclerView and a SmartRefreshLayout from R.layout.base_recyclerview_smart_refresh as
 * final fields, so code that shows this list can reach both without view lookups. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Both routes defer to ViewDataBinding to create the concrete binding.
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

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public abstract class BaseRecyclerviewSmartRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The two views are assigned by position, so recyclerView must come before smartRefresh in any
   * subclass call.
   */
  protected BaseRecyclerviewSmartRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static BaseRecyclerviewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseRecyclerviewSmartRefreshBinding>inflateInternal(inflater, R.layout.base_recyclerview_smart_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRecyclerviewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseRecyclerviewSmartRefreshBinding>inflateInternal(inflater, R.layout.base_recyclerview_smart_refresh, null, false, component);
  }

  public static BaseRecyclerviewSmartRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewSmartRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding's fields are views inside view itself, so view must be the root of this
    // layout for the lookup and cast to hold.
    return (BaseRecyclerviewSmartRefreshBinding)bind(component, view, R.layout.base_recyclerview_smart_refresh);
  }
}
