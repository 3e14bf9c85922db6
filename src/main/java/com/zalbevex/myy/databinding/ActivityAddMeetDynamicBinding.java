/*
 * Exposes the views of the activity_add_meet_dynamic layout as typed final fields and creates
 * instances by inflating that layout or by binding an already inflated tree. Unlike a layout with
 * an included header, every field here is a plain view, the header being ordinary views such as
 * headerViewRoot, tvBtnBack and tvBtnRight. All factories end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the activity_add_meet_dynamic resource, returning a concrete
 * subclass such as ActivityAddMeetDynamicBindingImpl that fills the fields; overloads without a
 * component use DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivityAddMeetDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editName;

  /**
   * A plain RelativeLayout holding the header views, not a nested binding.
   */
  @NonNull
  public final RelativeLayout headerViewRoot;

  @NonNull
  public final ImageView ivHaveCat;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recyclerViewAdd;

  /**
   * The layout's root LinearLayout; ActivityAddMeetDynamicBindingImpl supplies bindings[0] here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvSelectWay;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  /**
   * Called by subclasses with views already located; ActivityAddMeetDynamicBindingImpl passes 0
   * for _localFieldCount since nothing here is observed.
   */
  protected ActivityAddMeetDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editName, RelativeLayout headerViewRoot, ImageView ivHaveCat, ImageView ivTag,
      RecyclerView recyclerViewAdd, LinearLayout rootView, Toolbar toolbar, TextView tvBtnBack,
      TextView tvBtnRight, TextView tvEndCity, TextView tvSelectWay, TextView tvStartCity,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.headerViewRoot = headerViewRoot;
    this.ivHaveCat = ivHaveCat;
    this.ivTag = ivTag;
    this.recyclerViewAdd = recyclerViewAdd;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnRight = tvBtnRight;
    this.tvEndCity = tvEndCity;
    this.tvSelectWay = tvSelectWay;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
  }

  /**
   * Inflates detached from any parent, so the caller must attach or set the returned root.
   */
  @NonNull
  public static ActivityAddMeetDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the binding for use by binding adapters; null is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMeetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMeetDynamicBinding>inflateInternal(inflater, R.layout.activity_add_meet_dynamic, null, false, component);
  }

  /**
   * When root is given, the layout's root gets layout parameters from it, and attachToRoot true
   * also adds it as a child.
   */
  @NonNull
  public static ActivityAddMeetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMeetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMeetDynamicBinding>inflateInternal(inflater, R.layout.activity_add_meet_dynamic, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_add_meet_dynamic.
   */
  public static ActivityAddMeetDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMeetDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddMeetDynamicBinding)bind(component, view, R.layout.activity_add_meet_dynamic);
  }
}
