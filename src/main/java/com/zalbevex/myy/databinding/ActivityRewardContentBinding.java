/*
 * Gives typed access to the views of the activity_reward_content layout, both for a freshly
 * inflated copy and for a view tree that already exists. Each overload without a component
 * argument looks up DataBindingUtil's default component and forwards to its deprecated twin, which
 * passes the layout id to ViewDataBinding.inflateInternal or bind. A subclass supplies the view
 * references through the protected constructor, which stores them in final fields.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

public abstract class ActivityRewardContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  /**
   * Unlike the other fields this holds the binding of an included layout, not a View, so the
   * header's own views are reached through it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvUserHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastCoin;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvShowCoinItem;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the implementation
   * passes 1 so the header binding can be watched.
   */
  protected ActivityRewardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, BaseHeaderAllBgBinding layoutHeader, NiceImageView niceIvUserHeader,
      Toolbar toolbar, TextView tvLastCoin, TextView tvNote, TextView tvShowCoinItem,
      TextView tvType, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.layoutHeader = layoutHeader;
    this.niceIvUserHeader = niceIvUserHeader;
    this.toolbar = toolbar;
    this.tvLastCoin = tvLastCoin;
    this.tvNote = tvNote;
    this.tvShowCoinItem = tvShowCoinItem;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityRewardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivityRewardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view, so the caller must add the
    // root to a container itself.
    return ViewDataBinding.<ActivityRewardContentBinding>inflateInternal(inflater, R.layout.activity_reward_content, null, false, component);
  }

  @NonNull
  public static ActivityRewardContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivityRewardContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, and the binding still wraps the layout's
    // own root view.
    return ViewDataBinding.<ActivityRewardContentBinding>inflateInternal(inflater, R.layout.activity_reward_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #bind(View)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivityRewardContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for this layout's id.
    return (ActivityRewardContentBinding)bind(component, view, R.layout.activity_reward_content);
  }
}
