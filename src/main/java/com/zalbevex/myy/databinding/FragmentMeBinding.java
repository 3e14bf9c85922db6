/*
 * Declares the views of the fragment_me layout as public final fields and gives static factories
 * that inflate that layout or bind to an existing view of it. Besides plain views it holds a
 * SmartRefreshLayout, a Toolbar, a ConstraintLayout and several ShadowLayout containers.
 * layoutInfo holds the binding of an included layout, LayoutMeInfoBinding, so its views are
 * reached through that object. Every inflate overload ends in inflateInternal and every bind
 * overload in ViewDataBinding.bind; the ones without a component use DataBindingUtil's default.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout headerLayoutSmall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnBigMore;

  @NonNull
  public final ImageView ivBtnCollect;

  @NonNull
  public final ImageView ivBtnSendChat;

  @NonNull
  public final ImageView ivBtnSmallMore;

  @NonNull
  public final ImageView ivBtnSmallMoreHint;

  @NonNull
  public final ShadowLayout layoutChange;

  /**
   * Holds a binding, not a View, so code needing its views must go through its own fields.
   */
  @NonNull
  public final LayoutMeInfoBinding layoutInfo;

  @NonNull
  public final NiceImageView niceIvHeaderSmall;

  @NonNull
  public final RecyclerView recyclerViewMe;

  /**
   * The layout's root RelativeLayout, exposed so callers can reach it directly as a field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout sendView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserNameSmall;

  @NonNull
  public final ImageView vvBackHint;

  @NonNull
  public final ConstraintLayout vvTop;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass views in
   * exactly this order; a swapped pair of ImageViews would compile and silently bind the wrong
   * views.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout headerLayoutSmall, ImageView ivBack, ImageView ivBtnBigMore,
      ImageView ivBtnCollect, ImageView ivBtnSendChat, ImageView ivBtnSmallMore,
      ImageView ivBtnSmallMoreHint, ShadowLayout layoutChange, LayoutMeInfoBinding layoutInfo,
      NiceImageView niceIvHeaderSmall, RecyclerView recyclerViewMe, RelativeLayout rootView,
      ShadowLayout sendView, SmartRefreshLayout smartRefresh, Toolbar toolbar,
      TextView tvUserNameSmall, ImageView vvBackHint, ConstraintLayout vvTop) {
    // The base class must be set up first, because Java requires super to run before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayoutSmall = headerLayoutSmall;
    this.ivBack = ivBack;
    this.ivBtnBigMore = ivBtnBigMore;
    this.ivBtnCollect = ivBtnCollect;
    this.ivBtnSendChat = ivBtnSendChat;
    this.ivBtnSmallMore = ivBtnSmallMore;
    this.ivBtnSmallMoreHint = ivBtnSmallMoreHint;
    this.layoutChange = layoutChange;
    // The included binding is stored like any view, so this class alone does not propagate rebinds
    // to it.
    this.layoutInfo = layoutInfo;
    this.niceIvHeaderSmall = niceIvHeaderSmall;
    this.recyclerViewMe = recyclerViewMe;
    this.rootView = rootView;
    this.sendView = sendView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvUserNameSmall = tvUserNameSmall;
    this.vvBackHint = vvBackHint;
    this.vvTop = vvTop;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as an untyped Object; inflateInternal inflates
    // fragment_me and casts to this type.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives the root no parent layout params.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_me, since the lookup is keyed by that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
