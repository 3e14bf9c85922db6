/*
 * Holds final references to seventeen views of R.layout.dialog_filter_cat_meet: two RecyclerViews,
 * two ImageViews, eight TextViews and five LinearLayouts. The subclass
 * DialogFilterCatMeetBindingImpl locates these views by id and passes them to the protected
 * constructor, so that class and this constructor must agree on the parameter order. Callers get
 * an instance through the inflate overloads, which create the layout, or through bind, which
 * attaches to an existing view. Both use the default DataBindingComponent unless one is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

public abstract class DialogFilterCatMeetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilterSuc;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final RecyclerView recyclerViewWay;

  @NonNull
  public final TextView tvAllWayType;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvHaveCat;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvWayTypeTitle;

  @NonNull
  public final LinearLayout viewEndCity;

  @NonNull
  public final LinearLayout viewHaveCat;

  @NonNull
  public final LinearLayout viewStartCity;

  @NonNull
  public final LinearLayout viewTime;

  /**
   * Parameters follow the field names in alphabetical order, not their place in the layout: for
   * example headerLayout comes first and viewTime last. DialogFilterCatMeetBindingImpl casts its
   * bindings array entries in this same order.
   */
  protected DialogFilterCatMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ImageView ivClose, ImageView ivFilterSuc,
      RecyclerView recyclerViewType, RecyclerView recyclerViewWay, TextView tvAllWayType,
      TextView tvEndCity, TextView tvHaveCat, TextView tvReset, TextView tvStartCity,
      TextView tvTime, TextView tvTimeHint, TextView tvWayTypeTitle, LinearLayout viewEndCity,
      LinearLayout viewHaveCat, LinearLayout viewStartCity, LinearLayout viewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivClose = ivClose;
    this.ivFilterSuc = ivFilterSuc;
    this.recyclerViewType = recyclerViewType;
    this.recyclerViewWay = recyclerViewWay;
    this.tvAllWayType = tvAllWayType;
    this.tvEndCity = tvEndCity;
    this.tvHaveCat = tvHaveCat;
    this.tvReset = tvReset;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.tvWayTypeTitle = tvWayTypeTitle;
    this.viewEndCity = viewEndCity;
    this.viewHaveCat = viewHaveCat;
    this.viewStartCity = viewStartCity;
    this.viewTime = viewTime;
  }

  @NonNull
  public static DialogFilterCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_filter_cat_meet and returns the binding created for its
    // root; attachToRoot decides whether the content is added to root or root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogFilterCatMeetBinding>inflateInternal(inflater, R.layout.dialog_filter_cat_meet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterCatMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is detached, and the caller must place its root view itself.
    return ViewDataBinding.<DialogFilterCatMeetBinding>inflateInternal(inflater, R.layout.dialog_filter_cat_meet, null, false, component);
  }

  public static DialogFilterCatMeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterCatMeetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_filter_cat_meet, the layout id passed to the
    // lookup.
    return (DialogFilterCatMeetBinding)bind(component, view, R.layout.dialog_filter_cat_meet);
  }
}
