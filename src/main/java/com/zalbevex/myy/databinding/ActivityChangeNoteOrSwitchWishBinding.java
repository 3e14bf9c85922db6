/*
 * Holds typed references to the views of the activity_change_note_or_switch_wish layout, among
 * them an editor, a switch image, a count label and a nested binding for the included header. The
 * static factories either inflate that layout or attach to a view already inflated from it, and
 * each ends in the data binding library's inflateInternal or bind with that single layout id. The
 * returned object is whichever binding class the library maps to the layout, and the fields stay
 * fixed after construction.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public abstract class ActivityChangeNoteOrSwitchWishBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText editWishContent;

  @NonNull
  public final ImageView ivBtnSwitch;

  @NonNull
  public final BaseHeaderAllBgBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShowNum;

  /**
   * Subclasses supply the views they found, in this parameter order; _localFieldCount sets how
   * many observed local slots the base class keeps.
   */
  protected ActivityChangeNoteOrSwitchWishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText editWishContent, ImageView ivBtnSwitch,
      BaseHeaderAllBgBinding layoutHeader, Toolbar toolbar, TextView tvShowNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editWishContent = editWishContent;
    this.ivBtnSwitch = ivBtnSwitch;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvShowNum = tvShowNum;
  }

  /**
   * Delegates with the default component held by DataBindingUtil, which is null when none was
   * registered.
   */
  @NonNull
  public static ActivityChangeNoteOrSwitchWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNoteOrSwitchWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNoteOrSwitchWishBinding>inflateInternal(inflater, R.layout.activity_change_note_or_switch_wish, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root carries no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityChangeNoteOrSwitchWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNoteOrSwitchWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNoteOrSwitchWishBinding>inflateInternal(inflater, R.layout.activity_change_note_or_switch_wish, null, false, component);
  }

  /**
   * The view must have been inflated from activity_change_note_or_switch_wish; the result is cast
   * to this type.
   */
  public static ActivityChangeNoteOrSwitchWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNoteOrSwitchWishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangeNoteOrSwitchWishBinding)bind(component, view, R.layout.activity_change_note_or_switch_wish);
  }
}
