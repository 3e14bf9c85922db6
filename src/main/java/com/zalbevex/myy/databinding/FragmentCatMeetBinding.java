package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.fragment_cat_meet. Each final field is a view from that layout.
 */
public abstract class FragmentCatMeetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivAddSend;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilter;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected FragmentCatMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView ivAddSend, Toolbar toolbar, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivAddSend = ivAddSend;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static FragmentCatMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<FragmentCatMeetBinding>inflateInternal(inflater, R.layout.fragment_cat_meet, null, false, component);
  }

  @NonNull
  public static FragmentCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatMeetBinding>inflateInternal(inflater, R.layout.fragment_cat_meet, root, attachToRoot, component);
  }

  public static FragmentCatMeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatMeetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cat_meet layout, because the result is cast to this type.
    return (FragmentCatMeetBinding)bind(component, view, R.layout.fragment_cat_meet);
  }
}
