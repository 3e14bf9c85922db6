package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.item_imagecard2. Each final field is a view from that layout.
 */
public abstract class ItemImagecard2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView likeView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView up;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ItemImagecard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView down, ImageView image, TextView label, ImageView left, ImageView likeView,
      ImageView right, ImageView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.image = image;
    this.label = label;
    this.left = left;
    this.likeView = likeView;
    this.right = right;
    this.up = up;
  }

  @NonNull
  public static ItemImagecard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagecard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ItemImagecard2Binding>inflateInternal(inflater, R.layout.item_imagecard2, null, false, component);
  }

  @NonNull
  public static ItemImagecard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagecard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImagecard2Binding>inflateInternal(inflater, R.layout.item_imagecard2, root, attachToRoot, component);
  }

  public static ItemImagecard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImagecard2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_imagecard2 layout, because the result is cast to this type.
    return (ItemImagecard2Binding)bind(component, view, R.layout.item_imagecard2);
  }
}
