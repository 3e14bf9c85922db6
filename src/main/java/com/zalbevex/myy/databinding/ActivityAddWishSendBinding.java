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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_add_wish_send. Each final field is a view from that layout, except
 * the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityAddWishSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewAdd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReleaseDynamic;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityAddWishSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, BaseHeaderAllBgBinding layoutHeader, RecyclerView recyclerViewAdd,
      Toolbar toolbar, TextView tvReleaseDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.layoutHeader = layoutHeader;
    this.recyclerViewAdd = recyclerViewAdd;
    this.toolbar = toolbar;
    this.tvReleaseDynamic = tvReleaseDynamic;
  }

  @NonNull
  public static ActivityAddWishSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityAddWishSendBinding>inflateInternal(inflater, R.layout.activity_add_wish_send, null, false, component);
  }

  @NonNull
  public static ActivityAddWishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWishSendBinding>inflateInternal(inflater, R.layout.activity_add_wish_send, root, attachToRoot, component);
  }

  public static ActivityAddWishSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWishSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_add_wish_send layout, because the result is cast to this type.
    return (ActivityAddWishSendBinding)bind(component, view, R.layout.activity_add_wish_send);
  }
}
