/*
 * Declares typed references to the views of fragment_message_book, which are a RecyclerView inside
 * a SmartRefreshLayout (per its field names), a SideBar and the root RelativeLayout, plus the
 * factories that produce the binding. inflate builds a new tree from
 * R.layout.fragment_message_book, while bind wraps one that already exists. The component argument
 * is optional, and the shorter overloads pass DataBindingUtil's default.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.SideBar;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public abstract class FragmentMessageBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewMessageBook;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * A SideBar from this app's widget package, exposed directly for callers to configure.
   */
  @NonNull
  public final SideBar typeSideBar;

  /**
   * Fields are stored in the order received; the subclass supplies them from slots 2, 0, 1 and 3
   * of its bindings array.
   */
  protected FragmentMessageBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewMessageBook, RelativeLayout rootView,
      SmartRefreshLayout smartRefresh, SideBar typeSideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMessageBook = recyclerViewMessageBook;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.typeSideBar = typeSideBar;
  }

  @NonNull
  public static FragmentMessageBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the layout id fixed.
    return ViewDataBinding.<FragmentMessageBookBinding>inflateInternal(inflater, R.layout.fragment_message_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree: there is no parent, so no layout parameters are taken from one.
    return ViewDataBinding.<FragmentMessageBookBinding>inflateInternal(inflater, R.layout.fragment_message_book, null, false, component);
  }

  public static FragmentMessageBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the given view under this layout's id and casts it to this
    // type.
    return (FragmentMessageBookBinding)bind(component, view, R.layout.fragment_message_book);
  }
}
