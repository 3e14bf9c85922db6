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
 * Binding for R.layout.activity_search_user_list. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivitySearchUserListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editKeyWordSearch;

  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivitySearchUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editKeyWordSearch,
      BaseRecyclerviewSmartRefreshBinding layoutList, Toolbar toolbar, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKeyWordSearch = editKeyWordSearch;
    this.layoutList = layoutList;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivitySearchUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivitySearchUserListBinding>inflateInternal(inflater, R.layout.activity_search_user_list, null, false, component);
  }

  @NonNull
  public static ActivitySearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchUserListBinding>inflateInternal(inflater, R.layout.activity_search_user_list, root, attachToRoot, component);
  }

  public static ActivitySearchUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_search_user_list layout, because the result is cast to this type.
    return (ActivitySearchUserListBinding)bind(component, view, R.layout.activity_search_user_list);
  }
}
