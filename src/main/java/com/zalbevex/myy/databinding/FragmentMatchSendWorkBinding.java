/*
 * Declares the seventeen views of the fragment_match_send_work layout as public final fields and
 * gives static factories to create a binding. Some are ShadowLayout containers, some
 * RelativeLayout rows, some text views, plus a NestedScrollView and a RecyclerView. The inflate
 * overloads inflate the layout through inflateInternal, either into a given parent or with no
 * parent. The bind overloads wrap a view that was already inflated. The overloads without a
 * component pass DataBindingUtil's default component, and the mapper decides which concrete
 * subclass is built. No field is an included binding, so every reference is a plain view.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class FragmentMatchSendWorkBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout layoutMatchDetail;

  @NonNull
  public final ShadowLayout layoutMatchDetailContent;

  @NonNull
  public final ShadowLayout layoutMatchIng;

  @NonNull
  public final NestedScrollView layoutMatchIngScroll;

  @NonNull
  public final RelativeLayout layoutNotMatch;

  @NonNull
  public final RelativeLayout layoutSelectCat;

  @NonNull
  public final RelativeLayout layoutSelectUser;

  @NonNull
  public final ShadowLayout layoutTime;

  @NonNull
  public final RecyclerView recyclerViewPerson;

  /**
   * The layout's root, which FragmentMatchSendWorkBindingImpl fills from slot 0 and whose tag it
   * clears before setRootTag.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBtnSendWork;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGetPersonNum;

  @NonNull
  public final TextView tvSelectCatHint;

  @NonNull
  public final TextView tvSelectHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields, not layout order, and a subclass must
   * pass views in exactly this order. The concrete subclass passes 0 observed fields.
   */
  protected FragmentMatchSendWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout layoutMatchDetail, ShadowLayout layoutMatchDetailContent,
      ShadowLayout layoutMatchIng, NestedScrollView layoutMatchIngScroll,
      RelativeLayout layoutNotMatch, RelativeLayout layoutSelectCat,
      RelativeLayout layoutSelectUser, ShadowLayout layoutTime, RecyclerView recyclerViewPerson,
      RelativeLayout rootView, TextView tvBtnSendWork, TextView tvContent, TextView tvEndTime,
      TextView tvGetPersonNum, TextView tvSelectCatHint, TextView tvSelectHint, TextView tvTitle) {
    // The base class must be built before the fields are assigned, because Java requires super to
    // run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMatchDetail = layoutMatchDetail;
    this.layoutMatchDetailContent = layoutMatchDetailContent;
    this.layoutMatchIng = layoutMatchIng;
    this.layoutMatchIngScroll = layoutMatchIngScroll;
    this.layoutNotMatch = layoutNotMatch;
    this.layoutSelectCat = layoutSelectCat;
    this.layoutSelectUser = layoutSelectUser;
    this.layoutTime = layoutTime;
    this.recyclerViewPerson = recyclerViewPerson;
    this.rootView = rootView;
    this.tvBtnSendWork = tvBtnSendWork;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvGetPersonNum = tvGetPersonNum;
    this.tvSelectCatHint = tvSelectCatHint;
    this.tvSelectHint = tvSelectHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as an untyped Object; inflateInternal inflates
    // fragment_match_send_work and casts to this type.
    return ViewDataBinding.<FragmentMatchSendWorkBinding>inflateInternal(inflater, R.layout.fragment_match_send_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives the root no parent layout params, which suits callers that
    // attach it later.
    return ViewDataBinding.<FragmentMatchSendWorkBinding>inflateInternal(inflater, R.layout.fragment_match_send_work, null, false, component);
  }

  public static FragmentMatchSendWorkBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_match_send_work, since the lookup is keyed
    // by that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchSendWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (FragmentMatchSendWorkBinding)bind(component, view, R.layout.fragment_match_send_work);
  }
}
