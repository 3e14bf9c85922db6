package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.fragment_child_cat_meet. Each final field is a view from that layout, except
 * the included layouts, which are held as their nested bindings.
 */
public abstract class FragmentChildCatMeetBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected FragmentChildCatMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerviewSmartRefreshBinding layoutList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutList = layoutList;
  }

  @NonNull
  public static FragmentChildCatMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<FragmentChildCatMeetBinding>inflateInternal(inflater, R.layout.fragment_child_cat_meet, null, false, component);
  }

  @NonNull
  public static FragmentChildCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildCatMeetBinding>inflateInternal(inflater, R.layout.fragment_child_cat_meet, root, attachToRoot, component);
  }

  public static FragmentChildCatMeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildCatMeetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_child_cat_meet layout, because the result is cast to this type.
    return (FragmentChildCatMeetBinding)bind(component, view, R.layout.fragment_child_cat_meet);
  }
}
