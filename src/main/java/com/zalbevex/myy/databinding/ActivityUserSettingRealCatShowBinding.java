package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for R.layout.activity_user_setting_real_cat_show. Each final field is a view from that
 * layout, except the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityUserSettingRealCatShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetryRecording;

  @NonNull
  public final TextView btnSubmitExamine;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackPage;

  @NonNull
  public final VideoView videoViewDK;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityUserSettingRealCatShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRetryRecording, TextView btnSubmitExamine,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvBackPage,
      VideoView videoViewDK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryRecording = btnRetryRecording;
    this.btnSubmitExamine = btnSubmitExamine;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvBackPage = tvBackPage;
    this.videoViewDK = videoViewDK;
  }

  @NonNull
  public static ActivityUserSettingRealCatShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityUserSettingRealCatShowBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat_show, null, false, component);
  }

  @NonNull
  public static ActivityUserSettingRealCatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSettingRealCatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSettingRealCatShowBinding>inflateInternal(inflater, R.layout.activity_user_setting_real_cat_show, root, attachToRoot, component);
  }

  public static ActivityUserSettingRealCatShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingRealCatShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_setting_real_cat_show layout, because the result is cast to this type.
    return (ActivityUserSettingRealCatShowBinding)bind(component, view, R.layout.activity_user_setting_real_cat_show);
  }
}
