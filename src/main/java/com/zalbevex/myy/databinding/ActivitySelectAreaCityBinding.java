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

/**
 * Binding for R.layout.activity_select_area_city. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivitySelectAreaCityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivitySelectAreaCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewArea,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.recyclerViewArea = recyclerViewArea;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectAreaCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivitySelectAreaCityBinding>inflateInternal(inflater, R.layout.activity_select_area_city, null, false, component);
  }

  @NonNull
  public static ActivitySelectAreaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAreaCityBinding>inflateInternal(inflater, R.layout.activity_select_area_city, root, attachToRoot, component);
  }

  public static ActivitySelectAreaCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAreaCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_select_area_city layout, because the result is cast to this type.
    return (ActivitySelectAreaCityBinding)bind(component, view, R.layout.activity_select_area_city);
  }
}
