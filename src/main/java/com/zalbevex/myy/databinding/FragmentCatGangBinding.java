package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalbevex.myy.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_cat_gang. Each final field is a view from that layout.
 */
public abstract class FragmentCatGangBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicatorGang;

  @NonNull
  public final ViewPager viewPagerFragmentGang;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected FragmentCatGangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicatorGang, ViewPager viewPagerFragmentGang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicatorGang = magicIndicatorGang;
    this.viewPagerFragmentGang = viewPagerFragmentGang;
  }

  @NonNull
  public static FragmentCatGangBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<FragmentCatGangBinding>inflateInternal(inflater, R.layout.fragment_cat_gang, null, false, component);
  }

  @NonNull
  public static FragmentCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatGangBinding>inflateInternal(inflater, R.layout.fragment_cat_gang, root, attachToRoot, component);
  }

  public static FragmentCatGangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatGangBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cat_gang layout, because the result is cast to this type.
    return (FragmentCatGangBinding)bind(component, view, R.layout.fragment_cat_gang);
  }
}
