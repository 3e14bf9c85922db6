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
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.activity_search_key_words_list. Each final field is a view from that layout.
 */
public abstract class ActivitySearchKeyWordsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final RecyclerView recyclerViewConsOrGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleHit;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivitySearchKeyWordsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBtnBack, RecyclerView recyclerViewConsOrGroup,
      Toolbar toolbar, TextView tvTitleHit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.recyclerViewConsOrGroup = recyclerViewConsOrGroup;
    this.toolbar = toolbar;
    this.tvTitleHit = tvTitleHit;
  }

  @NonNull
  public static ActivitySearchKeyWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchKeyWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivitySearchKeyWordsListBinding>inflateInternal(inflater, R.layout.activity_search_key_words_list, null, false, component);
  }

  @NonNull
  public static ActivitySearchKeyWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchKeyWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchKeyWordsListBinding>inflateInternal(inflater, R.layout.activity_search_key_words_list, root, attachToRoot, component);
  }

  public static ActivitySearchKeyWordsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchKeyWordsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_search_key_words_list layout, because the result is cast to this type.
    return (ActivitySearchKeyWordsListBinding)bind(component, view, R.layout.activity_search_key_words_list);
  }
}
