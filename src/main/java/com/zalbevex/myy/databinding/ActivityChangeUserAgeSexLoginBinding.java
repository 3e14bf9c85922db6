/*
 * Gives typed access to nine named views of activity_change_user_age_sex_login. They include a
 * DateWheelLayoutEx, three ImageViews, a LinearLayout, a Toolbar and a submit TextView. inflate
 * builds a fresh view tree and binding from that layout, while bind wraps a tree that already
 * exists. The overloads without a component add the default component and forward to the longer
 * forms. The concrete subclass passes each view once through the protected constructor into final
 * fields, so callers can read the views without looking them up by id.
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
import com.zalbevex.myy.widget.DateWheelLayoutEx;

public abstract class ActivityChangeUserAgeSexLoginBinding extends ViewDataBinding {
  @NonNull
  public final DateWheelLayoutEx dataWheelLayout;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final LinearLayout layoutSelectSex;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutTop;

  /**
   * The layout's root RelativeLayout; the subclass takes it from slot 0 of its mapped array.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnSubmit;

  /**
   * Arguments follow the field order. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected ActivityChangeUserAgeSexLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateWheelLayoutEx dataWheelLayout, ImageView ivBtnBack,
      ImageView ivMan, ImageView ivWomen, LinearLayout layoutSelectSex, View layoutTop,
      RelativeLayout rootView, Toolbar toolbar, TextView tvBtnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataWheelLayout = dataWheelLayout;
    this.ivBtnBack = ivBtnBack;
    this.ivMan = ivMan;
    this.ivWomen = ivWomen;
    this.layoutSelectSex = layoutSelectSex;
    this.layoutTop = layoutTop;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBtnSubmit = tvBtnSubmit;
  }

  @NonNull
  public static ActivityChangeUserAgeSexLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and the library then picks the binding class for this layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeUserAgeSexLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root gains the new tree as a child or only lends it layout
    // parameters.
    return ViewDataBinding.<ActivityChangeUserAgeSexLoginBinding>inflateInternal(inflater, R.layout.activity_change_user_age_sex_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeUserAgeSexLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityChangeUserAgeSexLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityChangeUserAgeSexLoginBinding>inflateInternal(inflater, R.layout.activity_change_user_age_sex_login, null, false, component);
  }

  public static ActivityChangeUserAgeSexLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent) for this feature
   */
  @Deprecated
  public static ActivityChangeUserAgeSexLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view was inflated from activity_change_user_age_sex_login.
    return (ActivityChangeUserAgeSexLoginBinding)bind(component, view, R.layout.activity_change_user_age_sex_login);
  }
}
