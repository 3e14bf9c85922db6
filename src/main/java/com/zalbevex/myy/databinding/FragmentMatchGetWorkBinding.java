/*
 * Declares the views of the fragment_match_get_work layout as public final fields and gives static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * inflate overload ends in inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * so the data binding mapper picks the concrete subclass. Overloads without a component pass
 * DataBindingUtil's default component. layoutList holds the binding of an included layout, not a
 * View, so the list's own views are reached through it.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class FragmentMatchGetWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitchOpenMatch;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final ShadowLayout layoutSwitch;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvNotOpenHint;

  /**
   * Only stores references. _localFieldCount tells the base class how many observed fields to
   * track; FragmentMatchGetWorkBindingImpl passes 1, for the included list.
   */
  protected FragmentMatchGetWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSwitchOpenMatch, RelativeLayout layoutEmpty,
      BaseRecyclerviewSmartRefreshBinding layoutList, RelativeLayout layoutLoading,
      ShadowLayout layoutSwitch, TextView tvHintTitle, TextView tvNotOpenHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchOpenMatch = ivSwitchOpenMatch;
    this.layoutEmpty = layoutEmpty;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.layoutSwitch = layoutSwitch;
    this.tvHintTitle = tvHintTitle;
    this.tvNotOpenHint = tvNotOpenHint;
  }

  @NonNull
  public static FragmentMatchGetWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchGetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as an untyped Object; inflateInternal inflates
    // the layout and casts the result to this type.
    return ViewDataBinding.<FragmentMatchGetWorkBinding>inflateInternal(inflater, R.layout.fragment_match_get_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchGetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchGetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no layout params from a parent.
    return ViewDataBinding.<FragmentMatchGetWorkBinding>inflateInternal(inflater, R.layout.fragment_match_get_work, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_match_get_work, because the lookup is keyed by that
   * layout.
   */
  public static FragmentMatchGetWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchGetWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentMatchGetWorkBinding)bind(component, view, R.layout.fragment_match_get_work);
  }
}
