/*
 * Exposes typed references to the views of the activity_user_setting_realname layout. These are
 * two text inputs, a check-box image, two text views, a toolbar, a content LinearLayout and the
 * included header binding, so callers can reach them without looking views up. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * end in ViewDataBinding.bind. The subclass built from either path fills these fields in its
 * constructor.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUserSettingRealnameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpenRealPage;

  @NonNull
  public final EditText editIdCard;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrivateText;

  /**
   * Only a subclass calls this. It passes the views already found in the inflated tree and how
   * many observable local fields it watches. The fields are then fixed for the life of the
   * binding.
   */
  protected ActivityUserSettingRealnameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOpenRealPage, EditText editIdCard, EditText editUserName,
      ImageView ivCheckBox, BaseHeaderAllBgBinding layoutHeader, LinearLayout rootView,
      Toolbar toolbar, TextView tvPrivateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenRealPage = btnOpenRealPage;
    this.editIdCard = editIdCard;
    this.editUserName = editUserName;
    this.ivCheckBox = ivCheckBox;
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPrivateText = tvPrivateText;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null when none has been
   * set.
   */
  @NonNull
  public static ActivityUserSettingRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUserSettingRealnameBinding>inflateInternal(inflater, R.layout.activity_user_setting_realname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSettingRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root takes no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityUserSettingRealnameBinding>inflateInternal(inflater, R.layout.activity_user_setting_realname, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one.
   */
  public static ActivityUserSettingRealnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingRealnameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type, relying on the layout id
    // to select the matching class.
    return (ActivityUserSettingRealnameBinding)bind(component, view, R.layout.activity_user_setting_realname);
  }
}
