/*
 * Holds typed references to the views of the activity_change_multi_edit layout, plus a nested
 * binding for its included header, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in the data binding library's
 * inflateInternal or bind with the same layout id, so the object returned is whichever binding
 * class the library maps to that layout. The references are set once by the subclass constructor
 * and are final afterwards.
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

public abstract class ActivityChangeMultiEditBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editName;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShowNum;

  /**
   * Subclasses pass the views they located, in this parameter order; _localFieldCount tells the
   * base class how many observed local slots to reserve.
   */
  protected ActivityChangeMultiEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editName, BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar,
      TextView tvShowNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvShowNum = tvShowNum;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which is null when none has been
   * set.
   */
  @NonNull
  public static ActivityChangeMultiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeMultiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeMultiEditBinding>inflateInternal(inflater, R.layout.activity_change_multi_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityChangeMultiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeMultiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeMultiEditBinding>inflateInternal(inflater, R.layout.activity_change_multi_edit, null, false, component);
  }

  /**
   * The view must come from activity_change_multi_edit; the library's result is cast to this type.
   */
  public static ActivityChangeMultiEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeMultiEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeMultiEditBinding)bind(component, view, R.layout.activity_change_multi_edit);
  }
}
