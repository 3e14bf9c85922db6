package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for R.layout.activity_show_video. Each final field is a view from that layout.
 */
public abstract class ActivityShowVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final VideoView videoViewDK;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivShow, ImageView ivStart, VideoView videoViewDK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShow = ivShow;
    this.ivStart = ivStart;
    this.videoViewDK = videoViewDK;
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
  }

  public static ActivityShowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_show_video layout, because the result is cast to this type.
    return (ActivityShowVideoBinding)bind(component, view, R.layout.activity_show_video);
  }
}
