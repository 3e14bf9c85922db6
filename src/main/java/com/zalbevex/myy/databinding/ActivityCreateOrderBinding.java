/*
 * Declares typed references to fifteen parts of the activity_create_order layout, plus static
 * factories that inflate that layout or bind an existing one. One field, layoutHeader, is not a
 * view but the binding of an included header layout, so the header's own views are reached through
 * it. Factories without a component argument delegate to the overloads that take one, passing
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_create_order, and a subclass supplies every field through the
 * protected constructor.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class ActivityCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAddressContent;

  @NonNull
  public final ShadowLayout layoutBottomChange;

  @NonNull
  public final LinearLayout layoutCoin;

  /**
   * Holds the include's binding rather than its root view; the subclass registers it so header
   * changes reach this binding.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvGoodsImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressNamePhone;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNotAddress;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final TextView tvTotalCoinMe;

  /**
   * _localFieldCount counts the observed fields the subclass tracks; arguments are assigned by
   * position, so a subclass must pass them in exactly this parameter order.
   */
  protected ActivityCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutAddress, LinearLayout layoutAddressContent,
      ShadowLayout layoutBottomChange, LinearLayout layoutCoin,
      BaseHeaderAllBgBinding layoutHeader, NiceImageView niceIvGoodsImg, Toolbar toolbar,
      TextView tvAddress, TextView tvAddressNamePhone, TextView tvBtnSubmit,
      TextView tvCurrentPrice, TextView tvGoodsName, TextView tvNotAddress, TextView tvTotalCoin,
      TextView tvTotalCoinMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddress = layoutAddress;
    this.layoutAddressContent = layoutAddressContent;
    this.layoutBottomChange = layoutBottomChange;
    this.layoutCoin = layoutCoin;
    this.layoutHeader = layoutHeader;
    this.niceIvGoodsImg = niceIvGoodsImg;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressNamePhone = tvAddressNamePhone;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvNotAddress = tvNotAddress;
    this.tvTotalCoin = tvTotalCoin;
    this.tvTotalCoinMe = tvTotalCoinMe;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, null, false, component);
  }

  public static ActivityCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_create_order.
    return (ActivityCreateOrderBinding)bind(component, view, R.layout.activity_create_order);
  }
}
