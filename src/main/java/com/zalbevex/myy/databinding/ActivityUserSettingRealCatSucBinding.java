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

/**
 * Binding for R.layout.activity_user_setting_real_cat_suc. Each final field is a view from that
 * layout, except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityUserSettingRealCatSucBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetryReal;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHintTip;

  @NonNull
  public final TextView tvRelTitle;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityUserSettingRealCatSucBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRetryReal, ImageView ivStatus,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvHintTip,
      TextView tvRelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryReal = btnRetryReal;
    this.ivStatus = ivStatus;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvHintTip = tvHintTip;
    this.tvRelTitle = tvRelTitle;
  }

  @NonNull
  public static ActivityUserSettingRealCatSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityUserSettingRealCatSucBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat_suc, null, false, component);
  }

  @NonNull
  public static ActivityUserSettingRealCatSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSettingRealCatSucBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat_suc, root, attachToRoot, component);
  }

  public static ActivityUserSettingRealCatSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingRealCatSucBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_setting_real_cat_suc layout, because the result is cast to this type.
    return (ActivityUserSettingRealCatSucBinding)bind(component, view, R.layout.activity_user_setting_real_cat_suc);
  }
}
