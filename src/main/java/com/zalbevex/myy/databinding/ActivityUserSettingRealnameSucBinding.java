/*
 * Holds typed references to the views of the activity_user_setting_realname_suc layout. These are
 * the included header binding, a toolbar, a content LinearLayout and the two text views tvUserName
 * and tvIdCardNum. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * and the bind overloads pass it to ViewDataBinding.bind, whose result is cast back to this type.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUserSettingRealnameSucBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdCardNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Subclasses pass the views already located in the inflated tree; each field is assigned once
   * and never changes.
   */
  protected ActivityUserSettingRealnameSucBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderAllBgBinding layoutHeader, LinearLayout rootView,
      Toolbar toolbar, TextView tvIdCardNum, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvIdCardNum = tvIdCardNum;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityUserSettingRealnameSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. In that case attachToRoot has no effect and no layout parameters are taken
   * from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityUserSettingRealnameSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSettingRealnameSucBinding>inflateInternal(inflater, R.layout.activity_user_setting_realname_suc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSettingRealnameSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @Deprecated
  @NonNull
  public static ActivityUserSettingRealnameSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSettingRealnameSucBinding>inflateInternal(inflater, R.layout.activity_user_setting_realname_suc, null, false, component);
  }

  /**
   * Reuses an already inflated root view of this layout with the default component.
   */
  public static ActivityUserSettingRealnameSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingRealnameSucBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view.
    return (ActivityUserSettingRealnameSucBinding)bind(component, view, R.layout.activity_user_setting_realname_suc);
  }
}
