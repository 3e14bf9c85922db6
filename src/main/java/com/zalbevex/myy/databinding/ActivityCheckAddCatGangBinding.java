/*
 * Gives typed access to the views of activity_check_add_cat_gang. They are an EditText, three
 * TextViews, a Toolbar, the LinearLayout root, and the binding of an included header layout.
 * Inflating creates the tree and the binding from the layout id, and bind wraps a tree that
 * already exists. The overloads without a component pass the default one on to the longer forms.
 * The constructor is the only place the final fields are set, so a subclass must hand every view
 * over there.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class ActivityCheckAddCatGangBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText editCode;

  /**
   * The nested binding for the included header; its views are reached through it, not directly.
   */
  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJumpWeb;

  @NonNull
  public final TextView tvSelectSchool;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityCheckAddCatGangBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, EditText editCode,
      BaseHeaderAllBgBinding layoutHeader, LinearLayout rootView, Toolbar toolbar,
      TextView tvJumpWeb, TextView tvSelectSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editCode = editCode;
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvJumpWeb = tvJumpWeb;
    this.tvSelectSchool = tvSelectSchool;
  }

  @NonNull
  public static ActivityCheckAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityCheckAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new tree becomes root's child.
    return ViewDataBinding.<ActivityCheckAddCatGangBinding>inflateInternal(inflater, R.layout.activity_check_add_cat_gang, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckAddCatGangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) for this feature
   */
  @NonNull
  @Deprecated
  public static ActivityCheckAddCatGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the result is a free-standing tree.
    return ViewDataBinding.<ActivityCheckAddCatGangBinding>inflateInternal(inflater, R.layout.activity_check_add_cat_gang, null, false, component);
  }

  public static ActivityCheckAddCatGangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent) for this feature
   */
  @Deprecated
  public static ActivityCheckAddCatGangBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must have been inflated from activity_check_add_cat_gang for the cast to hold.
    return (ActivityCheckAddCatGangBinding)bind(component, view, R.layout.activity_check_add_cat_gang);
  }
}
