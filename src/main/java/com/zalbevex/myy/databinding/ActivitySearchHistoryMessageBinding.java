/*
 * Holds references to the four id'd views of activity_search_history_message and offers static
 * ways to obtain a binding for it. inflate builds a new view tree from the layout, while bind
 * wraps a tree that was already inflated. The overloads without a component argument supply
 * DataBindingUtil's default component and defer to the deprecated overloads that call into
 * ViewDataBinding. The protected constructor is the only place the fields are set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivitySearchHistoryMessageBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * The subclass passes 0 for _localFieldCount since no observable field is tracked.
   */
  protected ActivitySearchHistoryMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText editSearch, RecyclerView recyclerViewSearch,
      Toolbar toolbar, TextView tvSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerViewSearch = recyclerViewSearch;
    this.toolbar = toolbar;
    this.tvSearchCancel = tvSearchCancel;
  }

  @NonNull
  public static ActivitySearchHistoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller must place.
    return ViewDataBinding.<ActivitySearchHistoryMessageBinding>inflateInternal(inflater, R.layout.activity_search_history_message, null, false, component);
  }

  @NonNull
  public static ActivitySearchHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root.
    return ViewDataBinding.<ActivitySearchHistoryMessageBinding>inflateInternal(inflater, R.layout.activity_search_history_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHistoryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #bind(View)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHistoryMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast follows from bind being called with this layout's id.
    return (ActivitySearchHistoryMessageBinding)bind(component, view, R.layout.activity_search_history_message);
  }
}
