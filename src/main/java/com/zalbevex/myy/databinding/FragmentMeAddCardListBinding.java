/*
 * Declares the two RecyclerViews and the root LinearLayout of the fragment_me_add_card_list layout
 * and gives static factories to get a binding for it. The inflate overloads go through
 * inflateInternal with an optional parent, and the bind overloads wrap an existing view. Overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

public abstract class FragmentMeAddCardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Only stores the three view references after the base class is built; _localFieldCount is
   * handed on unchanged.
   */
  protected FragmentMeAddCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewTop,
      LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewTop = recyclerViewTop;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMeAddCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeAddCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as an untyped Object and casts the inflated
    // binding to this type.
    return ViewDataBinding.<FragmentMeAddCardListBinding>inflateInternal(inflater, R.layout.fragment_me_add_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeAddCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeAddCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root without parent layout params.
    return ViewDataBinding.<FragmentMeAddCardListBinding>inflateInternal(inflater, R.layout.fragment_me_add_card_list, null, false, component);
  }

  public static FragmentMeAddCardListBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_me_add_card_list, since the lookup is keyed
    // by that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeAddCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by the inherited bind.
    return (FragmentMeAddCardListBinding)bind(component, view, R.layout.fragment_me_add_card_list);
  }
}
