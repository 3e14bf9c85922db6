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
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for R.layout.activity_user_setting_real_cat. Each final field is a view from that layout,
 * except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityUserSettingRealCatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartRecording;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrivateText;

  @NonNull
  public final VideoView videoViewDK;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityUserSettingRealCatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnStartRecording, ImageView ivCheckBox, ImageView ivShow,
      ImageView ivStart, BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar,
      TextView tvPrivateText, VideoView videoViewDK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartRecording = btnStartRecording;
    this.ivCheckBox = ivCheckBox;
    this.ivShow = ivShow;
    this.ivStart = ivStart;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvPrivateText = tvPrivateText;
    this.videoViewDK = videoViewDK;
  }

  @NonNull
  public static ActivityUserSettingRealCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityUserSettingRealCatBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat, null, false, component);
  }

  @NonNull
  public static ActivityUserSettingRealCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSettingRealCatBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat, root, attachToRoot, component);
  }

  public static ActivityUserSettingRealCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingRealCatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_setting_real_cat layout, because the result is cast to this type.
    return (ActivityUserSettingRealCatBinding)bind(component, view, R.layout.activity_user_setting_real_cat);
  }
}
