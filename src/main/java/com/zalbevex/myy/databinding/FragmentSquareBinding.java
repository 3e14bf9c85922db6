/*
 * Gives typed access to the fragment_square layout: a RelativeLayout root with a Toolbar, a
 * MagicIndicator, an ImageView, a TextView and a ViewPager. The fields are final and non-null, so
 * code can use them right after inflate or bind. Each static method funnels into ViewDataBinding
 * with R.layout.fragment_square, and the library supplies the concrete subclass that fills these
 * fields from the view tree.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalbevex.myy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSquareBinding extends ViewDataBinding {
  /**
   * Declared as a TextView despite the iv prefix of its name; code that treats it as an ImageView
   * will not compile.
   */
  @NonNull
  public final TextView ivAddCatGang;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The pager whose pages the indicator above is expected to track; any link between the two is
   * set up outside this class.
   */
  @NonNull
  public final ViewPager viewPagerFragment;

  /**
   * The parameter order differs from the slot order used to find the views; subclasses must pass
   * each view in the position declared here.
   */
  protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAddCatGang, ImageView ivSearch, MagicIndicator magicIndicator,
      RelativeLayout rootView, Toolbar toolbar, ViewPager viewPagerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCatGang = ivAddCatGang;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPagerFragment = viewPagerFragment;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is only measured against root's layout params, not added to
    // it.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_square, since the layout id chooses the binding
    // class the cast expects.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
