/*
 * Collects typed references to the views of the activity_wish_detail layout. These are two
 * included bindings (a header and a refreshable list), two ShadowLayout panels, three LinearLayout
 * rows, two image views, five text views and a toolbar. The inflate overloads hand the layout id
 * to ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind. Either path
 * produces the class that fills these fields through the protected constructor.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityWishDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * layoutHeader and layoutList are nested bindings rather than views; their own views are reached
   * through them.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final ShadowLayout layoutOther;

  @NonNull
  public final LinearLayout layoutSendMe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDeleteSend;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLike;

  /**
   * Fifteen views and nested bindings arrive in alphabetical field order. A subclass must match
   * this order exactly, since several parameters share a type and a swap would still compile.
   */
  protected ActivityWishDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, ImageView ivLike, ShadowLayout layoutBottom, LinearLayout layoutComment,
      BaseHeaderAllBgBinding layoutHeader, LinearLayout layoutLike,
      BaseRecyclerviewSmartRefreshBinding layoutList, ShadowLayout layoutOther,
      LinearLayout layoutSendMe, Toolbar toolbar, TextView tvBtnSend, TextView tvComment,
      TextView tvDeleteSend, TextView tvInput, TextView tvLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.layoutBottom = layoutBottom;
    this.layoutComment = layoutComment;
    this.layoutHeader = layoutHeader;
    this.layoutLike = layoutLike;
    this.layoutList = layoutList;
    this.layoutOther = layoutOther;
    this.layoutSendMe = layoutSendMe;
    this.toolbar = toolbar;
    this.tvBtnSend = tvBtnSend;
    this.tvComment = tvComment;
    this.tvDeleteSend = tvDeleteSend;
    this.tvInput = tvInput;
    this.tvLike = tvLike;
  }

  /**
   * This is the shortest path for callers that pass a parent; the default component is used.
   */
  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityWishDetailBinding>inflateInternal(inflater, R.layout.activity_wish_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ActivityWishDetailBinding>inflateInternal(inflater, R.layout.activity_wish_detail, null, false, component);
  }

  /**
   * Binds an existing root view of this layout instead of inflating a new one.
   */
  public static ActivityWishDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_wish_detail to a subclass of this type.
    return (ActivityWishDetailBinding)bind(component, view, R.layout.activity_wish_detail);
  }
}
