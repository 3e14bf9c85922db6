/*
 * Declares the typed view handle for the account security screen layout: one final field per
 * laid-out child (two constraint sections, the included header binding, the toolbar and the text
 * views) plus a bindable view-model slot, while setVm is left to the concrete subclass. Every
 * static inflate and bind entry resolves to the same layout resource. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Callers inflate or bind first, then pass a view model to setVm so the
 * subclass can push its observable values into the views.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.viewmodel.page.UserSettingStatusViewModel;

public abstract class ActivityUserSettingAccountsecurityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutAccount;

  /**
   * This is a child binding for the included header layout rather than a plain view, so the
   * subclass has to forward its invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutOtherNum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvBindOtherLoginName;

  @NonNull
  public final TextView tvBindOtherName;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvBtnChangePhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameHint;

  @Bindable
  protected UserSettingStatusViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable listener slots to allocate. The view
   * arguments arrive already cast from the mapped bindings array, and each is stored once in a
   * final field.
   */
  protected ActivityUserSettingAccountsecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutAccount, BaseHeaderAllBgBinding layoutHeader,
      ConstraintLayout layoutOtherNum, Toolbar toolbar, TextView tvAccountCancellation,
      TextView tvBindOtherLoginName, TextView tvBindOtherName, TextView tvBindPhoneHint,
      TextView tvBtnChangePhone, TextView tvPhoneNum, TextView tvRealName,
      TextView tvRealNameHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccount = layoutAccount;
    this.layoutHeader = layoutHeader;
    this.layoutOtherNum = layoutOtherNum;
    this.toolbar = toolbar;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvBindOtherLoginName = tvBindOtherLoginName;
    this.tvBindOtherName = tvBindOtherName;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvBtnChangePhone = tvBtnChangePhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRealName = tvRealName;
    this.tvRealNameHint = tvRealNameHint;
  }

  public abstract void setVm(@Nullable UserSettingStatusViewModel vm);

  @Nullable
  public UserSettingStatusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserSettingAccountsecurityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingAccountsecurityBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityUserSettingAccountsecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_accountsecurity, null, false, bindingComponent);
  }

  /**
   * root supplies layout params for the inflated root, and when attachToRoot is true it also
   * becomes the tree's parent.
   */
  @NonNull
  public static ActivityUserSettingAccountsecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingAccountsecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityUserSettingAccountsecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting_accountsecurity, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated. The cast in the delegate assumes the view came from
   * this layout.
   */
  public static ActivityUserSettingAccountsecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingAccountsecurityBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (ActivityUserSettingAccountsecurityBinding)bind(bindingComponent, view, R.layout.activity_user_setting_accountsecurity);
  }
}
