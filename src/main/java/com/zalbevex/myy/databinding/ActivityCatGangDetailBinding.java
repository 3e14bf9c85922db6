/*
 * Holds typed references to the fifteen views of the activity_cat_gang_detail layout. The inflate
 * and bind overloads without a component argument supply the default component and delegate to the
 * deprecated overloads, which hand this layout's id to the ViewDataBinding helpers.
 * ActivityCatGangDetailBindingImpl maps the inflated views into a slot array and passes them to
 * the constructor, which stores each one in a final field. The layout declares no variables, so
 * these fields are all the binding exposes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalbevex.myy.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_cat_gang_detail. Each final field is a view from that layout.
 */
public abstract class ActivityCatGangDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass fills it from the slot registered for R.id.ivBack,
   * which is slot 3.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlu;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final MagicIndicator magicIndicatorGang;

  /**
   * Unlike the other fields, this one comes from slot 0, the layout's root itself, so it is the
   * same view the binding is rooted at.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Toolbar toolBarTep;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFilterGang;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPagerFragmentGang;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityCatGangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBlu, ImageView ivHeader, ImageView ivStatus,
      MagicIndicator magicIndicatorGang, ConstraintLayout rootView, Toolbar toolBar,
      Toolbar toolBarTep, TextView tvChange, TextView tvDesc, TextView tvFansNum,
      TextView tvFilterGang, TextView tvFollow, TextView tvName, ViewPager viewPagerFragmentGang) {
    // The subclass passes 0 here, so no local fields are observed and onFieldChange has nothing to
    // route.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBlu = ivBlu;
    this.ivHeader = ivHeader;
    this.ivStatus = ivStatus;
    this.magicIndicatorGang = magicIndicatorGang;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolBarTep = toolBarTep;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvFansNum = tvFansNum;
    this.tvFilterGang = tvFilterGang;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.viewPagerFragmentGang = viewPagerFragmentGang;
  }

  @NonNull
  public static ActivityCatGangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatGangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityCatGangDetailBinding>inflateInternal(inflater, R.layout.activity_cat_gang_detail, null, false, component);
  }

  @NonNull
  public static ActivityCatGangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatGangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCatGangDetailBinding>inflateInternal(inflater, R.layout.activity_cat_gang_detail, root, attachToRoot, component);
  }

  /**
   * Works on a view tree that is already inflated instead of inflating a new one, and fills the
   * fields from it through the same slot mapping.
   */
  public static ActivityCatGangDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatGangDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_cat_gang_detail layout, because the result is cast to this type.
    return (ActivityCatGangDetailBinding)bind(component, view, R.layout.activity_cat_gang_detail);
  }
}
