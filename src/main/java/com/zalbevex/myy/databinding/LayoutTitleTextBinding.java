/*
 * Holds typed references to the root linear layout and the two text views of layout_title_text,
 * with static factories that inflate the layout or attach to a view already inflated from it;
 * every factory ends in the library's inflateInternal or bind with R.layout.layout_title_text.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class LayoutTitleTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView tvName;

  /**
   * textInput and tvName are both TextViews, so the argument order alone decides which view each
   * field holds.
   */
  protected LayoutTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView textInput, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.textInput = textInput;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library so the caller gets the binding object, not a bare view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root element's layout_ attributes are not applied
    // until it is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_text, null, false, component);
  }

  public static LayoutTitleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_title_text.
    return (LayoutTitleTextBinding)bind(component, view, R.layout.layout_title_text);
  }
}
