/*
 * Declares the binding type for the activity_match_send_work layout. It holds a public final
 * reference to each view in the layout that has an id, plus the binding of an included header. The
 * concrete subclass fills all of them once through the protected constructor. The static inflate
 * and bind methods are the ways to obtain an instance. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * inflate or bind the layout resource and cast the result to this type.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;
import com.cyleto.common.widget.FlowLayout;

public abstract class ActivityMatchSendWorkBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText editContent;
    @NonNull
    public final ClearEditText editTitle;
    @NonNull
    public final FlowLayout flowLayoutTag;
    @NonNull
    public final RelativeLayout layoutCatFilter;
    /**
     * This is a nested binding, not a view, so the header's own views are reached through its
     * fields.
     */
    @NonNull
    public final BaseHeaderAllBgBinding layoutHeader;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBtnStartMatch;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvIsAllDefault;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvShowNum;
    /**
     * _localFieldCount is how many fields the subclass observes for changes. Each view argument
     * arrives already cast to the declared type.
     */
    protected ActivityMatchSendWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText editContent, ClearEditText editTitle, FlowLayout flowLayoutTag,
        RelativeLayout layoutCatFilter, BaseHeaderAllBgBinding layoutHeader,
        androidx.appcompat.widget.Toolbar toolbar, TextView tvAddress, TextView tvBtnStartMatch,
        TextView tvFilter, TextView tvIsAllDefault, TextView tvMore, TextView tvShowNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.flowLayoutTag = flowLayoutTag;
        this.layoutCatFilter = layoutCatFilter;
        this.layoutHeader = layoutHeader;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvBtnStartMatch = tvBtnStartMatch;
        this.tvFilter = tvFilter;
        this.tvIsAllDefault = tvIsAllDefault;
        this.tvMore = tvMore;
        this.tvShowNum = tvShowNum;
    }
    @NonNull
    public static ActivityMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
      // A null root is allowed. With attachToRoot false, root only supplies layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates activity_match_send_work into root, attaching it only when
      // attachToRoot is true, and returns the binding for the inflated views.
      return (ActivityMatchSendWorkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_send_work, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with the default component, giving an unattached inflation.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMatchSendWorkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
      // There is no parent here, so the caller must add the returned root view to a hierarchy
      // itself.
      return (ActivityMatchSendWorkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_send_work, null, false, component);
    }
    public static ActivityMatchSendWorkBinding bind(@NonNull View view) {
      // Binds a view that is already inflated instead of creating new views.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMatchSendWorkBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must come from activity_match_send_work for the cast to this type to succeed.
      return (ActivityMatchSendWorkBinding)bind(component, view, R.layout.activity_match_send_work);
    }
}
