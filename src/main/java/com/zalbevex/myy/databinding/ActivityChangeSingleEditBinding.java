/*
 * Gives typed access to the views of activity_change_single_edit: a ClearEditText, a TextView, a
 * Toolbar, and the binding of an included header layout. The inflate overloads build a new view
 * tree and binding from the layout. The bind overloads wrap a tree that already exists. The
 * overloads without a component only add the library's default component and forward to the longer
 * forms. The concrete subclass passes each view in through the protected constructor, and the
 * fields are final, so they hold those references for the binding's whole life.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivityChangeSingleEditBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editName;

  /**
   * This is the binding object of the included header, not a view, so the header's own views are
   * reached through it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * subclass passes 1, for the header.
   */
  protected ActivityChangeSingleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editName, BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityChangeSingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeSingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root as a child; when it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeSingleEditBinding>inflateInternal(inflater, R.layout.activity_change_single_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeSingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityChangeSingleEditBinding>inflateInternal(inflater, R.layout.activity_change_single_edit, null, false, component);
  }

  public static ActivityChangeSingleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent) for this feature
   */
  @Deprecated
  public static ActivityChangeSingleEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding registered for this layout id, so view is expected to be
    // the root of a tree inflated from this layout.
    return (ActivityChangeSingleEditBinding)bind(component, view, R.layout.activity_change_single_edit);
  }
}
