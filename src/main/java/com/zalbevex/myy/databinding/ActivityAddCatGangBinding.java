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
 * Binding for R.layout.activity_add_cat_gang. Each final field is a view from that layout, except
 * the included layouts, which are held as their nested bindings.
 */
public abstract class ActivityAddCatGangBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editName;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields (the included bindings).
   */
  protected ActivityAddCatGangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, EditText editDesc, EditText editName, BaseHeaderAllBgBinding layoutHeader,
      NiceImageView niceIvHeader, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editDesc = editDesc;
    this.editName = editName;
    this.layoutHeader = layoutHeader;
    this.niceIvHeader = niceIvHeader;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddCatGangBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityAddCatGangBinding>inflateInternal(inflater, R.layout.activity_add_cat_gang, null, false, component);
  }

  @NonNull
  public static ActivityAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCatGangBinding>inflateInternal(inflater, R.layout.activity_add_cat_gang, root, attachToRoot, component);
  }

  public static ActivityAddCatGangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCatGangBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_add_cat_gang layout, because the result is cast to this type.
    return (ActivityAddCatGangBinding)bind(component, view, R.layout.activity_add_cat_gang);
  }
}
