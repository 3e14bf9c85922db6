/*
 * Gives typed access to the views of the activity_wallet layout. These are ivTop, a content
 * LinearLayout, a toolbar, the three text views tvWalletBalance, tvWalletBalanceNum and
 * tvRecharge, and the included white-background header binding. All inflate and bind overloads
 * resolve to ViewDataBinding calls with the activity_wallet layout id, optionally with a
 * caller-chosen binding component.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

@SuppressWarnings("unchecked")
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final BaseHeaderAllBgWhiteBinding layoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBalanceNum;

  /**
   * Fields are filled once from views found by a subclass. _localFieldCount tells the base class
   * how many observable objects it listens to.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, LinearLayout layoutContent, BaseHeaderAllBgWhiteBinding layoutHeader,
      Toolbar toolbar, TextView tvRecharge, TextView tvWalletBalance, TextView tvWalletBalanceNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.toolbar = toolbar;
    this.tvRecharge = tvRecharge;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBalanceNum = tvWalletBalanceNum;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stands alone until the caller adds it.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_wallet rather than inflating a new one.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library builds a binding of this type for the given layout id.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
