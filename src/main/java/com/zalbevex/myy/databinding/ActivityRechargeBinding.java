/*
 * Holds typed references to the activity_recharge views and offers static factories that build
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_recharge, and every bind overload ends in ViewDataBinding.bind with the same
 * id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * ActivityRechargeBindingImpl finds the views by id, puts them into slots and hands them to the
 * protected constructor, which sets each final field once.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_recharge. Each final field is a view from that layout.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
  /**
   * ActivityRechargeBindingImpl fills this from slot 6, the view found by R.id.editInputCoin.
   */
  @NonNull
  public final EditText editInputCoin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rechargeList;

  /**
   * This is the layout root in slot 0, not a view found by id. ActivityRechargeBindingImpl clears
   * its tag before setRootTag tags it with the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvNowPay;

  @NonNull
  public final TextView tvRechargeAccord;

  @NonNull
  public final TextView tvWeChatPay;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInputCoin, ImageView ivBack, LinearLayout layoutCenter,
      NestedScrollView nestedScrollView, RecyclerView rechargeList, ConstraintLayout rootView,
      Toolbar toolbar, TextView tvAliPay, TextView tvNowPay, TextView tvRechargeAccord,
      TextView tvWeChatPay) {
    // The superclass gets the observed local field count before any view is stored.
    // ActivityRechargeBindingImpl passes 0, so nothing here is watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields follow parameter order, not slot order. For example, tvNowPay receives bindings[10]
    // while tvWeChatPay receives bindings[8], so reordering parameters means reordering the casts
    // in the subclass too.
    this.editInputCoin = editInputCoin;
    this.ivBack = ivBack;
    this.layoutCenter = layoutCenter;
    this.nestedScrollView = nestedScrollView;
    this.rechargeList = rechargeList;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAliPay = tvAliPay;
    this.tvNowPay = tvNowPay;
    this.tvRechargeAccord = tvRechargeAccord;
    this.tvWeChatPay = tvWeChatPay;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, using the same default
    // component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_recharge layout, because the result is cast to this type.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
