/*
 * Keeps typed references to the views of activity_match_order_info, including the included
 * header's binding, and provides the static inflate and bind entry points for that layout. The
 * constructor assigns each final field once, so each field refers to the same view for the
 * binding's whole life. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which call the ViewDataBinding helpers with the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

/**
 * Provides Data Binding Support and combine layout file info to Binding File , you can use it to
 * find view related widget in the xml only by it .
 */
public abstract class ActivityMatchOrderInfoBinding extends ViewDataBinding {
  // Views Which Need Bind , if has ID .
  @NonNull
  public final ImageView ivSex;

  /**
   * This is a binding, not a view: the header layout is included, so its own views are reached
   * through this object.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final ShadowLayout layoutPersonList;

  @NonNull
  public final NiceImageView niceIvUserHeader;

  @NonNull
  public final RecyclerView recyclerViewPerson;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBtnGetWork;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMeSendHint;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderPersonNum;

  @NonNull
  public final TextView tvOrderPersonNumTop;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTimeClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vvShowCity;

  /**
   * The parameters follow the field order, and a subclass supplies them from its bindings array.
   * _localFieldCount sets how many observable slots the parent reserves.
   */
  protected ActivityMatchOrderInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivSex,
      @NonNull BaseHeaderAllBgBinding layoutHeader, @NonNull ShadowLayout layoutPersonList,
      @NonNull NiceImageView niceIvUserHeader, @NonNull RecyclerView recyclerViewPerson,
      @NonNull Toolbar toolbar, @NonNull TextView tvAge, @NonNull TextView tvBtnGetWork,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvMeSendHint,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderPersonNum,
      @NonNull TextView tvOrderPersonNumTop, @NonNull TextView tvOrderTime,
      @NonNull TextView tvTimeClose, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View vvShowCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSex = ivSex;
    this.layoutHeader = layoutHeader;
    this.layoutPersonList = layoutPersonList;
    this.niceIvUserHeader = niceIvUserHeader;
    this.recyclerViewPerson = recyclerViewPerson;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvBtnGetWork = tvBtnGetWork;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvMeSendHint = tvMeSendHint;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderPersonNum = tvOrderPersonNum;
    this.tvOrderPersonNumTop = tvOrderPersonNumTop;
    this.tvOrderTime = tvOrderTime;
    this.tvTimeClose = tvTimeClose;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vvShowCity = vvShowCity;
  }

  @NonNull
  public static ActivityMatchOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root at once. If it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates; the result is cast to this
    // abstract type.
    return ViewDataBinding.<ActivityMatchOrderInfoBinding>inflateInternal(inflater, R.layout.activity_match_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is neither attached nor given layout parameters from
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchOrderInfoBinding>inflateInternal(inflater, R.layout.activity_match_order_info, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_match_order_info tree.
   */
  public static ActivityMatchOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds because the object returned for this layout id is a subclass of this type.
    return (ActivityMatchOrderInfoBinding)bind(component, view, R.layout.activity_match_order_info);
  }
}
