/*
 * Lets code reach the eight id'd views of activity_search_key_words through final fields, and
 * obtain the binding by inflating that layout or by wrapping a view already built from it. Every
 * overload without a component argument asks DataBindingUtil for the default component and hands
 * over to the deprecated overload, which passes R.layout.activity_search_key_words to
 * ViewDataBinding. The protected constructor fixes all field values, so a subclass chooses the
 * view for each field.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivitySearchKeyWordsBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editKeyWordSearch;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewConsOrGroup;

  @NonNull
  public final RecyclerView recyclerViewConversation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintTip;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields it must
   * track.
   */
  protected ActivitySearchKeyWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText editKeyWordSearch, ImageView ivBtnBack,
      ConstraintLayout layoutSearch, RecyclerView recyclerViewConsOrGroup,
      RecyclerView recyclerViewConversation, Toolbar toolbar, TextView tvCancel, TextView tvHintTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKeyWordSearch = editKeyWordSearch;
    this.ivBtnBack = ivBtnBack;
    this.layoutSearch = layoutSearch;
    this.recyclerViewConsOrGroup = recyclerViewConsOrGroup;
    this.recyclerViewConversation = recyclerViewConversation;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvHintTip = tvHintTip;
  }

  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component explicitly to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned binding's root is detached until the caller adds
    // it.
    return ViewDataBinding.<ActivitySearchKeyWordsBinding>inflateInternal(inflater, R.layout.activity_search_key_words, null, false, component);
  }

  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the view stays detached.
    return ViewDataBinding.<ActivitySearchKeyWordsBinding>inflateInternal(inflater, R.layout.activity_search_key_words, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchKeyWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #bind(View)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchKeyWordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the base bind is asked for this layout id.
    return (ActivitySearchKeyWordsBinding)bind(component, view, R.layout.activity_search_key_words);
  }
}
