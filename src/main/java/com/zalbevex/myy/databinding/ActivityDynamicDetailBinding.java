/*
 * Declares typed references to sixteen parts of the activity_dynamic_detail layout, plus static
 * factories that inflate that layout or bind an existing one. layoutList is the binding of an
 * included layout, not a view. layoutHeader here is a plain RelativeLayout, unlike the header
 * binding field of the same name in the create-order binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_dynamic_detail; a subclass fills the fields through the protected
 * constructor.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * A view, not an included binding, so nothing here forwards invalidation or a lifecycle owner to
   * it.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutLike;

  /**
   * Holds the included layout's binding; its views are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final NiceImageView niceIvHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each argument in the matching field with no checks; _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnBack, ImageView ivComment, ImageView ivLike, ImageView ivRightMore,
      ShadowLayout layoutBottom, LinearLayout layoutComment, RelativeLayout layoutHeader,
      LinearLayout layoutLike, BaseRecyclerviewSmartRefreshBinding layoutList,
      NiceImageView niceIvHeader, Toolbar toolbar, TextView tvBtnBack, TextView tvComment,
      TextView tvInput, TextView tvLike, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivRightMore = ivRightMore;
    this.layoutBottom = layoutBottom;
    this.layoutComment = layoutComment;
    this.layoutHeader = layoutHeader;
    this.layoutLike = layoutLike;
    this.layoutList = layoutList;
    this.niceIvHeader = niceIvHeader;
    this.toolbar = toolbar;
    this.tvBtnBack = tvBtnBack;
    this.tvComment = tvComment;
    this.tvInput = tvInput;
    this.tvLike = tvLike;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_dynamic_detail.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
