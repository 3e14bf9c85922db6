package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

/**
 * Binding for R.layout.activity_add_wish. Each final field is a view from that layout, except the
 * included layouts, which are held as their nested bindings.
 */
public abstract class ActivityAddWishBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvUserHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnAdd;

  @NonNull
  public final TextView tvUserName;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityAddWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, BaseHeaderAllBgBinding layoutHeader, NiceImageView niceIvUserHeader,
      Toolbar toolbar, TextView tvBtnAdd, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.layoutHeader = layoutHeader;
    this.niceIvUserHeader = niceIvUserHeader;
    this.toolbar = toolbar;
    this.tvBtnAdd = tvBtnAdd;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityAddWishBinding>inflateInternal(inflater, R.layout.activity_add_wish, null, false, component);
  }

  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWishBinding>inflateInternal(inflater, R.layout.activity_add_wish, root, attachToRoot, component);
  }

  public static ActivityAddWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_add_wish layout, because the result is cast to this type.
    return (ActivityAddWishBinding)bind(component, view, R.layout.activity_add_wish);
  }
}
