package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_cat_gang_container. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityCatGangContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityCatGangContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, BaseHeaderAllBgBinding layoutHeader,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layoutHeader = layoutHeader;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityCatGangContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatGangContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityCatGangContainerBinding>inflateInternal(inflater, R.layout.activity_cat_gang_container, null, false, component);
  }

  @NonNull
  public static ActivityCatGangContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatGangContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCatGangContainerBinding>inflateInternal(inflater, R.layout.activity_cat_gang_container, root, attachToRoot, component);
  }

  public static ActivityCatGangContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatGangContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_cat_gang_container layout, because the result is cast to this type.
    return (ActivityCatGangContainerBinding)bind(component, view, R.layout.activity_cat_gang_container);
  }
}
