package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_chang_group_name. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityChangGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editGroupName;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeNameHint;

  @NonNull
  public final TextView tvShowNum;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityChangGroupNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editGroupName, BaseHeaderAllBgBinding layoutHeader,
      Toolbar toolbar, TextView tvChangeNameHint, TextView tvShowNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGroupName = editGroupName;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvChangeNameHint = tvChangeNameHint;
    this.tvShowNum = tvShowNum;
  }

  @NonNull
  public static ActivityChangGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityChangGroupNameBinding>inflateInternal(inflater, R.layout.activity_chang_group_name, null, false, component);
  }

  @NonNull
  public static ActivityChangGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangGroupNameBinding>inflateInternal(inflater, R.layout.activity_chang_group_name, root, attachToRoot, component);
  }

  public static ActivityChangGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_chang_group_name layout, because the result is cast to this type.
    return (ActivityChangGroupNameBinding)bind(component, view, R.layout.activity_chang_group_name);
  }
}
