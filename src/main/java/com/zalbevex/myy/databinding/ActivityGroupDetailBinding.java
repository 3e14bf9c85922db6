/*
 * Holds a final reference to each view with an id in the activity_group_detail layout, plus the
 * included header as its own nested binding and the "vm" variable. A concrete subclass maps the
 * inflated views and passes them to the constructor in one fixed order. The "vm" value lives in
 * mVm: the subclass implements setVm, and getVm reads the field back. The static factories either
 * inflate the layout or bind an already inflated view, passing the layout id. Overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;
import com.zalbevex.myy.viewmodel.page.GroupDetailStatusViewModel;

/**
 * Binding for R.layout.activity_group_detail. It holds one final reference per view with an id,
 * plus the "vm" variable whose observable fields drive the group name colour, the role text and the
 * two switch icons.
 */
public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConversationTop;

  @NonNull
  public final ImageView ivMessageNotDisturb;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ShadowLayout layoutChange;

  @NonNull
  public final ConstraintLayout layoutConversation;

  /**
   * Unlike the other fields, this is the binding of an included layout rather than a view, so its
   * header views are reached through it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final ShadowLayout layoutMemberList;

  @NonNull
  public final RecyclerView recyclerViewGroupList;

  @NonNull
  public final RelativeLayout showRootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvChatHistory;

  @NonNull
  public final TextView tvChatHistoryHint;

  @NonNull
  public final TextView tvChatImageOrVideo;

  @NonNull
  public final TextView tvChatImageOrVideoHint;

  @NonNull
  public final TextView tvClearGroupConversation;

  @NonNull
  public final TextView tvConversationTopHint;

  @NonNull
  public final TextView tvGroupChange;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameHint;

  @NonNull
  public final TextView tvMessageNotDisturbHint;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeHint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportHint;

  @Bindable
  protected GroupDetailStatusViewModel mVm;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConversationTop, ImageView ivMessageNotDisturb, LinearLayout layoutBottom,
      ShadowLayout layoutChange, ConstraintLayout layoutConversation,
      BaseHeaderAllBgBinding layoutHeader, ShadowLayout layoutMemberList,
      RecyclerView recyclerViewGroupList, RelativeLayout showRootView, Toolbar toolBar,
      TextView tvChatHistory, TextView tvChatHistoryHint, TextView tvChatImageOrVideo,
      TextView tvChatImageOrVideoHint, TextView tvClearGroupConversation,
      TextView tvConversationTopHint, TextView tvGroupChange, TextView tvGroupName,
      TextView tvGroupNameHint, TextView tvMessageNotDisturbHint, TextView tvNotice,
      TextView tvNoticeContent, TextView tvNoticeHint, TextView tvRemark, TextView tvRemarkHint,
      TextView tvReport, TextView tvReportHint) {
    // All fields below are final and are assigned exactly once, in this constructor. Several
    // parameters share the TextView type, so passing two of them in swapped order still compiles
    // but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConversationTop = ivConversationTop;
    this.ivMessageNotDisturb = ivMessageNotDisturb;
    this.layoutBottom = layoutBottom;
    this.layoutChange = layoutChange;
    this.layoutConversation = layoutConversation;
    this.layoutHeader = layoutHeader;
    this.layoutMemberList = layoutMemberList;
    this.recyclerViewGroupList = recyclerViewGroupList;
    this.showRootView = showRootView;
    this.toolBar = toolBar;
    this.tvChatHistory = tvChatHistory;
    this.tvChatHistoryHint = tvChatHistoryHint;
    this.tvChatImageOrVideo = tvChatImageOrVideo;
    this.tvChatImageOrVideoHint = tvChatImageOrVideoHint;
    this.tvClearGroupConversation = tvClearGroupConversation;
    this.tvConversationTopHint = tvConversationTopHint;
    this.tvGroupChange = tvGroupChange;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameHint = tvGroupNameHint;
    this.tvMessageNotDisturbHint = tvMessageNotDisturbHint;
    this.tvNotice = tvNotice;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeHint = tvNoticeHint;
    this.tvRemark = tvRemark;
    this.tvRemarkHint = tvRemarkHint;
    this.tvReport = tvReport;
    this.tvReportHint = tvReportHint;
  }

  /**
   * Abstract here, so how the value is stored and whether a rebind follows are left to the
   * concrete subclass.
   */
  public abstract void setVm(@Nullable GroupDetailStatusViewModel vm);

  @Nullable
  public GroupDetailStatusViewModel getVm() {
    // Holds null until a subclass writes mVm, because the field has no initializer.
    return mVm;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  /**
   * When root is non-null, LayoutInflater uses it to build the layout params of the inflated root.
   * The new view is added to root only if attachToRoot is true.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result has the declared type only if the inflated layout produces this binding class;
    // the generic call itself performs no check.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  /**
   * Fills in the process-wide default component, as the inflate overloads do, so that callers
   * holding only the view can bind it.
   */
  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_group_detail layout, because the result is cast to this type.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
