/*
 * Exposes the views of the activity_add_or_change_cat layout as typed final fields and builds
 * instances either by inflating that layout or by binding a tree already inflated from it.
 * Alongside plain views, layoutHeader holds the binding of an included header layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both with the same layout resource; the forms without a component pass DataBindingUtil's default
 * one, which may be null.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

public abstract class ActivityAddOrChangeCatBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCatName;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Binding of the included header layout, not a view; its views are reached through it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvCatHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnDelete;

  @NonNull
  public final TextView tvCatSex;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvSelectAge;

  @NonNull
  public final TextView tvSelectSterilization;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvVarName;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * is the number of observed fields the base class will track.
   */
  protected ActivityAddOrChangeCatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editCatName, RelativeLayout layoutBottom,
      BaseHeaderAllBgBinding layoutHeader, NiceImageView niceIvCatHeader, Toolbar toolbar,
      TextView tvBtnDelete, TextView tvCatSex, TextView tvFoot, TextView tvSelectAge,
      TextView tvSelectSterilization, TextView tvTitleHint, TextView tvVarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCatName = editCatName;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.niceIvCatHeader = niceIvCatHeader;
    this.toolbar = toolbar;
    this.tvBtnDelete = tvBtnDelete;
    this.tvCatSex = tvCatSex;
    this.tvFoot = tvFoot;
    this.tvSelectAge = tvSelectAge;
    this.tvSelectSterilization = tvSelectSterilization;
    this.tvTitleHint = tvTitleHint;
    this.tvVarName = tvVarName;
  }

  /**
   * Inflates with no parent and without attaching; the caller must attach or set the returned
   * root.
   */
  @NonNull
  public static ActivityAddOrChangeCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes to the binding for its binding adapters; null is allowed.
   */
  @Deprecated
  @NonNull
  public static ActivityAddOrChangeCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOrChangeCatBinding>inflateInternal(inflater, R.layout.activity_add_or_change_cat, null, false, component);
  }

  /**
   * A non-null root supplies the layout parameters for the inflated root, and attachToRoot true
   * also adds it as a child.
   */
  @NonNull
  public static ActivityAddOrChangeCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component instead of the default.
   */
  @Deprecated
  @NonNull
  public static ActivityAddOrChangeCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOrChangeCatBinding>inflateInternal(inflater, R.layout.activity_add_or_change_cat, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_add_or_change_cat.
   */
  public static ActivityAddOrChangeCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout, passing the given component through.
   */
  @Deprecated
  public static ActivityAddOrChangeCatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddOrChangeCatBinding)bind(component, view, R.layout.activity_add_or_change_cat);
  }
}
