/*
 * Declares the public shape of the binding for activity_other_message_list: four non-null view
 * fields, each set once by the constructor, and static factories that all end in the data binding
 * library's inflateInternal or bind with this layout's id. The overloads without a component pass
 * the default component from DataBindingUtil. The three-argument inflate lets the caller choose a
 * parent and whether to attach to it. A concrete subclass finds the views in the inflated tree and
 * hands them to the constructor.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_other_message_list: the included header, the tab row, the toolbar
 * and the pager.
 */
public abstract class ActivityOtherMessageListBinding extends ViewDataBinding {
  /**
   * Held as the included header's own binding rather than as a View.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2Fragment;

  /**
   * Subclasses pass the views in this parameter order, and _localFieldCount is the number of
   * observed local fields the base class tracks for this binding.
   */
  protected ActivityOtherMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewTop,
      Toolbar toolbar, ViewPager2 viewPager2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.recyclerViewTop = recyclerViewTop;
    this.toolbar = toolbar;
    this.viewPager2Fragment = viewPager2Fragment;
  }

  @NonNull
  public static ActivityOtherMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityOtherMessageListBinding>inflateInternal(inflater, R.layout.activity_other_message_list, null, false, component);
  }

  @NonNull
  public static ActivityOtherMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the inflated
   * view is added to root, otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherMessageListBinding>inflateInternal(inflater, R.layout.activity_other_message_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating one, using the default component.
   */
  public static ActivityOtherMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_other_message_list layout, because the result is cast to this type.
    return (ActivityOtherMessageListBinding)bind(component, view, R.layout.activity_other_message_list);
  }
}
