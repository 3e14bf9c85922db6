/*
 * Exposes the views of the activity_search_city_select layout as final fields and creates the
 * binding either by inflating that layout or by wrapping a view already inflated from it. The
 * plain inflate and bind overloads fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass R.layout.activity_search_city_select to ViewDataBinding. Field
 * values come only from the protected constructor, so a subclass decides which view lands in each
 * field.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;
import com.zalbevex.myy.widget.SideBar;

public abstract class ActivitySearchCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView citySectionText;

  @NonNull
  public final SideBar citySideBar;

  @NonNull
  public final ClearEditText etKeyWordSearch;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerSelectAddress;

  @NonNull
  public final RecyclerView recyclerSelectEditAddress;

  @NonNull
  public final RelativeLayout showLayout;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
   */
  protected ActivitySearchCitySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView citySectionText, SideBar citySideBar,
      ClearEditText etKeyWordSearch, ImageView ivBtnBack, LinearLayout layoutSearch,
      RecyclerView recyclerSelectAddress, RecyclerView recyclerSelectEditAddress,
      RelativeLayout showLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySectionText = citySectionText;
    this.citySideBar = citySideBar;
    this.etKeyWordSearch = etKeyWordSearch;
    this.ivBtnBack = ivBtnBack;
    this.layoutSearch = layoutSearch;
    this.recyclerSelectAddress = recyclerSelectAddress;
    this.recyclerSelectEditAddress = recyclerSelectEditAddress;
    this.showLayout = showLayout;
  }

  @NonNull
  public static ActivitySearchCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root gets no layout params from a container and must be
    // attached by the caller.
    return ViewDataBinding.<ActivitySearchCitySelectBinding>inflateInternal(inflater, R.layout.activity_search_city_select, null, false, component);
  }

  @NonNull
  public static ActivitySearchCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout under root; false only uses root for layout params and
    // leaves the view detached.
    return ViewDataBinding.<ActivitySearchCitySelectBinding>inflateInternal(inflater, R.layout.activity_search_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the universal {@link #bind(View)} to get default components
   */
  @Deprecated
  @NonNull
  public static ActivitySearchCitySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because bind is asked for this layout's id.
    return (ActivitySearchCitySelectBinding)bind(component, view, R.layout.activity_search_city_select);
  }
}
