/*
 * Declares the typed view fields of the activity_main layout and the static factories that produce
 * them. Each inflate overload without a component passes DataBindingUtil.getDefaultComponent() and
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_main. The bind overloads likewise
 * reach the inherited bind with that layout id. A concrete subclass maps the inflated views and
 * hands them to the protected constructor, which stores each once in a final field.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.bottombar.BottomBarLayout;
import com.cyleto.common.widget.shodw.ShadowLayout;

/**
 * Binding for R.layout.activity_main. Each final field is a view from that layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * bgView and shadowLayout have the same ShadowLayout type, so swapping them in the constructor
   * call still compiles. The subclass must keep the parameter order to get the right views.
   */
  @NonNull
  public final ShadowLayout bgView;

  @NonNull
  public final BottomBarLayout bottomBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout idRightMenu;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final RelativeLayout scaleLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvTest;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout bgView, BottomBarLayout bottomBarLayout, DrawerLayout drawerLayout,
      FrameLayout idRightMenu, ViewPager2 mainViewpager, RelativeLayout scaleLayout,
      ShadowLayout shadowLayout, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final and assigned only here, so after construction a binding never points
    // at a different view.
    this.bgView = bgView;
    this.bottomBarLayout = bottomBarLayout;
    this.drawerLayout = drawerLayout;
    this.idRightMenu = idRightMenu;
    this.mainViewpager = mainViewpager;
    this.scaleLayout = scaleLayout;
    this.shadowLayout = shadowLayout;
    this.tvTest = tvTest;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is not attached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_main layout, because the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
