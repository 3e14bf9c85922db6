/*
 * Exposes the views of the activity_add_dynamic layout as typed final fields, and creates
 * instances by inflating that layout or by binding a tree already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, which returns a concrete subclass such as ActivityAddDynamicBindingImpl that
 * finds the views and fills these fields; overloads without a component supply DataBindingUtil's
 * default one.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivityAddDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editName;

  /**
   * The binding of an included header layout rather than a view; reach the header's views through
   * it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewAdd;

  /**
   * The layout's root LinearLayout, taken from bindings[0] by ActivityAddDynamicBindingImpl.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvReleaseDynamic;

  /**
   * Only subclasses call this, with views already found; _localFieldCount counts the observed
   * fields, 1 in ActivityAddDynamicBindingImpl for the header.
   */
  protected ActivityAddDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editName, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewAdd,
      LinearLayout rootView, Toolbar toolbar, TextView tvAddress, TextView tvReleaseDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.layoutHeader = layoutHeader;
    this.recyclerViewAdd = recyclerViewAdd;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvReleaseDynamic = tvReleaseDynamic;
  }

  /**
   * No parent and no attaching here, so the caller must put the returned root on screen itself.
   */
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDynamicBinding>inflateInternal(inflater, R.layout.activity_add_dynamic, null, false, component);
  }

  /**
   * Given a parent, the root gets layout parameters suited to it; attachToRoot true also adds it
   * there.
   */
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDynamicBinding>inflateInternal(inflater, R.layout.activity_add_dynamic, root, attachToRoot, component);
  }

  /**
   * Expects the root of a view tree inflated from activity_add_dynamic.
   */
  public static ActivityAddDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDynamicBinding)bind(component, view, R.layout.activity_add_dynamic);
  }
}
