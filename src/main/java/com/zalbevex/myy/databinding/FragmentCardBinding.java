package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.stackcardsview.StackCardsView;

/**
 * Binding for R.layout.fragment_card. Each final field is a view from that layout.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final StackCardsView homeCards;

  @NonNull
  public final RelativeLayout homeCardsEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StackCardsView homeCards, RelativeLayout homeCardsEmpty, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCards = homeCards;
    this.homeCardsEmpty = homeCardsEmpty;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, null, false, component);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
  }

  public static FragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_card layout, because the result is cast to this type.
    return (FragmentCardBinding)bind(component, view, R.layout.fragment_card);
  }
}
