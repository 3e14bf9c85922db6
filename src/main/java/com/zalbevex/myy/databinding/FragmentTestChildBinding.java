/*
 * Gives typed access to the fragment_test_child layout, which exposes a RecyclerView and a
 * SmartRefreshLayout. Unlike the sibling bindings, it has no rootView field; the top view is
 * reached through getRoot. The static inflate methods create the tree and the bind methods wrap an
 * existing one. All of them resolve through ViewDataBinding with R.layout.fragment_test_child, and
 * the concrete subclass for that layout fills the two fields.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public abstract class FragmentTestChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Subclasses supply both views after locating them in the inflated hierarchy; neither may be
   * null.
   */
  protected FragmentTestChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, keeping this overload equal to the deprecated one given that
    // value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout params.
    return ViewDataBinding.<FragmentTestChildBinding>inflateInternal(inflater, R.layout.fragment_test_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentTestChildBinding>inflateInternal(inflater, R.layout.fragment_test_child, null, false, component);
  }

  public static FragmentTestChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a root inflated from fragment_test_child, because the library
    // chooses the binding class from that layout id.
    return (FragmentTestChildBinding)bind(component, view, R.layout.fragment_test_child);
  }
}
