package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbevex.myy.R;

/**
 * Binding for R.layout.fragment_match. Each final field is a view from that layout.
 */
public abstract class FragmentMatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTableBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetWork;

  @NonNull
  public final TextView tvSendWork;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2Fragment;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected FragmentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTableBar, RelativeLayout rootView, Toolbar toolbar, TextView tvGetWork,
      TextView tvSendWork, TextView tvTitle, ViewPager2 viewPager2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTableBar = layoutTableBar;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvGetWork = tvGetWork;
    this.tvSendWork = tvSendWork;
    this.tvTitle = tvTitle;
    this.viewPager2Fragment = viewPager2Fragment;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, null, false, component);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, root, attachToRoot, component);
  }

  public static FragmentMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_match layout, because the result is cast to this type.
    return (FragmentMatchBinding)bind(component, view, R.layout.fragment_match);
  }
}
