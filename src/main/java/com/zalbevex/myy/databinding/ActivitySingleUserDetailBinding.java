/*
 * Binding for the activity_single_user_detail layout: it holds final references to the layout's
 * views, a nested binding for the included header, and a bindable view-model slot. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout's id, and each bind overload
 * reaches ViewDataBinding.bind with it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass, ActivitySingleUserDetailBindingImpl
 * in this document, supplies the views through the constructor and implements setVm, which drives
 * the drawable updates.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.viewmodel.page.SingleUserDetailStatusViewModel;
import com.cyleto.common.widget.niceimageview.NiceImageView;

public abstract class ActivitySingleUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddBlackList;

  @NonNull
  public final ImageView ivConversationTop;

  @NonNull
  public final ImageView ivMessageNotDisturb;

  @NonNull
  public final NiceImageView ivUserHeader;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutChange;

  /**
   * This is the included header's own binding object, not a View, so its views are reached through
   * its fields, and its rebinding and lifecycle are driven by the subclass.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout showRootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddBlackListHint;

  @NonNull
  public final TextView tvChatHistory;

  @NonNull
  public final TextView tvChatHistoryHint;

  @NonNull
  public final TextView tvChatImageOrVideo;

  @NonNull
  public final TextView tvChatImageOrVideoHint;

  @NonNull
  public final TextView tvClearConversation;

  @NonNull
  public final TextView tvConversationTopHint;

  @NonNull
  public final TextView tvMessageNotDisturbHint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvSexAndAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds whatever setVm last stored, and is null until then; the subclass reads it on every
   * executeBindings pass to fetch the observable drawables.
   */
  @Bindable
  protected SingleUserDetailStatusViewModel mVm;

  protected ActivitySingleUserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddBlackList, ImageView ivConversationTop,
      ImageView ivMessageNotDisturb, NiceImageView ivUserHeader, ConstraintLayout layoutBottom,
      ConstraintLayout layoutChange, BaseHeaderAllBgBinding layoutHeader,
      ConstraintLayout layoutRemark, LinearLayout layoutUserInfo, LinearLayout showRootView,
      Toolbar toolBar, TextView tvAddBlackListHint, TextView tvChatHistory,
      TextView tvChatHistoryHint, TextView tvChatImageOrVideo, TextView tvChatImageOrVideoHint,
      TextView tvClearConversation, TextView tvConversationTopHint,
      TextView tvMessageNotDisturbHint, TextView tvRemark, TextView tvRemarkHint,
      TextView tvSexAndAge, TextView tvUserName) {
    // The local field count tells ViewDataBinding how many observable slots to track; the subclass
    // passes 4, matching the cases in its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddBlackList = ivAddBlackList;
    this.ivConversationTop = ivConversationTop;
    this.ivMessageNotDisturb = ivMessageNotDisturb;
    this.ivUserHeader = ivUserHeader;
    this.layoutBottom = layoutBottom;
    this.layoutChange = layoutChange;
    this.layoutHeader = layoutHeader;
    this.layoutRemark = layoutRemark;
    this.layoutUserInfo = layoutUserInfo;
    this.showRootView = showRootView;
    this.toolBar = toolBar;
    this.tvAddBlackListHint = tvAddBlackListHint;
    this.tvChatHistory = tvChatHistory;
    this.tvChatHistoryHint = tvChatHistoryHint;
    this.tvChatImageOrVideo = tvChatImageOrVideo;
    this.tvChatImageOrVideoHint = tvChatImageOrVideoHint;
    this.tvClearConversation = tvClearConversation;
    this.tvConversationTopHint = tvConversationTopHint;
    this.tvMessageNotDisturbHint = tvMessageNotDisturbHint;
    this.tvRemark = tvRemark;
    this.tvRemarkHint = tvRemarkHint;
    this.tvSexAndAge = tvSexAndAge;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations must store the model and schedule a rebind; the subclass also sets a dirty bit
   * so all three drawable fields are fetched again from the new model.
   */
  public abstract void setVm(@Nullable SingleUserDetailStatusViewModel vm);

  @Nullable
  public SingleUserDetailStatusViewModel getVm() {
    // Returns null before setVm is called or after it is called with null.
    return mVm;
  }

  @NonNull
  public static ActivitySingleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then goes through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated hierarchy to root; with false,
    // root only supplies layout parameters, and a null root means the XML root's layout parameters
    // are not resolved against a parent.
    return (ActivitySingleUserDetailBinding)ViewDataBinding.<ActivitySingleUserDetailBinding>inflateInternal(inflater, R.layout.activity_single_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag leave the hierarchy detached, so the caller must add the
    // returned root view itself.
    return (ActivitySingleUserDetailBinding)ViewDataBinding.<ActivitySingleUserDetailBinding>inflateInternal(inflater, R.layout.activity_single_user_detail, null, false, component);
  }

  public static ActivitySingleUserDetailBinding bind(@NonNull View view) {
    // Binds to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySingleUserDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against this layout's id, so it should come from
    // activity_single_user_detail.
    return (ActivitySingleUserDetailBinding)bind(component, view, R.layout.activity_single_user_detail);
  }
}
