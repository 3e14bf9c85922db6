package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_file_loader. Each final field is a view from that layout, except
 * the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityFileLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnDelete;

  @NonNull
  public final ImageView ivBtnDownload;

  @NonNull
  public final LinearLayout layoutBottomChange;

  @NonNull
  public final BaseRecyclerviewSmartRefreshBinding layoutList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvChange;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityFileLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnDelete, ImageView ivBtnDownload, LinearLayout layoutBottomChange,
      BaseRecyclerviewSmartRefreshBinding layoutList, Toolbar toolbar, TextView tvBaseTitle,
      TextView tvBtnBack, TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnDelete = ivBtnDelete;
    this.ivBtnDownload = ivBtnDownload;
    this.layoutBottomChange = layoutBottomChange;
    this.layoutList = layoutList;
    this.toolbar = toolbar;
    this.tvBaseTitle = tvBaseTitle;
    this.tvBtnBack = tvBtnBack;
    this.tvChange = tvChange;
  }

  @NonNull
  public static ActivityFileLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityFileLoaderBinding>inflateInternal(inflater, R.layout.activity_file_loader, null, false, component);
  }

  @NonNull
  public static ActivityFileLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileLoaderBinding>inflateInternal(inflater, R.layout.activity_file_loader, root, attachToRoot, component);
  }

  public static ActivityFileLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_file_loader layout, because the result is cast to this type.
    return (ActivityFileLoaderBinding)bind(component, view, R.layout.activity_file_loader);
  }
}
