/*
 * Exposes the views of the activity_add_cat_gang_suc layout as typed final fields, and builds
 * instances either by inflating that layout or by binding a view tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same
 * layout resource, which returns a concrete subclass such as ActivityAddCatGangSucBindingImpl that
 * locates the views and fills these fields; the overloads without a component pass
 * DataBindingUtil's default component instead.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;

public abstract class ActivityAddCatGangSucBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * Not a view but the binding of an included header layout; the header's own views are reached
   * through this object.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final NiceImageView niceIvHeader;

  /**
   * The layout's root LinearLayout; ActivityAddCatGangSucBindingImpl passes bindings[0], the root
   * slot, here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout showView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCatGangName;

  /**
   * Subclasses call this with views already found in the tree; _localFieldCount is how many
   * observed fields the base class tracks, 1 in ActivityAddCatGangSucBindingImpl for the header.
   */
  protected ActivityAddCatGangSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, BaseHeaderAllBgBinding layoutHeader, NiceImageView niceIvHeader,
      LinearLayout rootView, LinearLayout showView, Toolbar toolbar, TextView tvCatGangName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutHeader = layoutHeader;
    this.niceIvHeader = niceIvHeader;
    this.rootView = rootView;
    this.showView = showView;
    this.toolbar = toolbar;
    this.tvCatGangName = tvCatGangName;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddCatGangSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCatGangSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCatGangSucBinding>inflateInternal(inflater, R.layout.activity_add_cat_gang_suc, null, false, component);
  }

  /**
   * With a parent, the root's layout parameters come from root; attachToRoot true also adds the
   * view to it.
   */
  @NonNull
  public static ActivityAddCatGangSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCatGangSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCatGangSucBinding>inflateInternal(inflater, R.layout.activity_add_cat_gang_suc, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_add_cat_gang_suc.
   */
  public static ActivityAddCatGangSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCatGangSucBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCatGangSucBinding)bind(component, view, R.layout.activity_add_cat_gang_suc);
  }
}
