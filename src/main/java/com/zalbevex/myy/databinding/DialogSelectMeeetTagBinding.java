/*
 * Holds final references to twelve views of R.layout.dialog_select_meeet_tag: a Toolbar, a
 * FlowLayout from com.cyleto.common.widget, eight ImageViews and two TextViews.
 * DialogSelectMeeetTagBindingImpl finds the views by id and hands them to the protected
 * constructor. Callers reach an instance through the inflate overloads or through bind on an
 * existing view, each ending in ViewDataBinding. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

import com.zalbevex.myy.R;
import com.cyleto.common.widget.FlowLayout;

public abstract class DialogSelectMeeetTagBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout followFilter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoBus;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ImageView ivGoSchool;

  @NonNull
  public final ImageView ivOutWork;

  @NonNull
  public final ImageView ivSuc;

  @NonNull
  public final ImageView ivSuperSelect;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are sorted by field name, so followFilter leads and tvTitle ends the list. The
   * cast sequence in DialogSelectMeeetTagBindingImpl follows exactly this order, so any reordering
   * here must be matched there.
   */
  protected DialogSelectMeeetTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout followFilter, ImageView ivClose, ImageView ivGoBus,
      ImageView ivGoHome, ImageView ivGoSchool, ImageView ivOutWork, ImageView ivSuc,
      ImageView ivSuperSelect, ImageView ivTravel, Toolbar toolBar, TextView tvReset,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followFilter = followFilter;
    this.ivClose = ivClose;
    this.ivGoBus = ivGoBus;
    this.ivGoHome = ivGoHome;
    this.ivGoSchool = ivGoSchool;
    this.ivOutWork = ivOutWork;
    this.ivSuc = ivSuc;
    this.ivSuperSelect = ivSuperSelect;
    this.ivTravel = ivTravel;
    this.toolBar = toolBar;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated content to root; false leaves it detached, while root,
    // if present, only shapes its layout parameters.
    return ViewDataBinding.<DialogSelectMeeetTagBinding>inflateInternal(inflater, R.layout.dialog_select_meeet_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectMeeetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogSelectMeeetTagBinding>inflateInternal(inflater, R.layout.dialog_select_meeet_tag, null, false, component);
  }

  public static DialogSelectMeeetTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectMeeetTagBinding bind(@NonNull View view, @Nullable Object component) {
    // bind relies on view being the root of a dialog_select_meeet_tag inflation, since that id
    // selects the binding that is cast here.
    return (DialogSelectMeeetTagBinding)bind(component, view, R.layout.dialog_select_meeet_tag);
  }
}
