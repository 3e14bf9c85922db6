/*
 * Declares the binding type for the activity_meet_dynamic_detail layout: public final fields for
 * each view with an id and for one included list layout. A concrete subclass assigns these fields
 * once through the protected constructor. Callers obtain an instance from the static inflate or
 * bind methods. The overloads without a component use DataBindingUtil's default component, and the
 * overloads that take one inflate or bind the layout resource and cast the result to this type.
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

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class ActivityMeetDynamicDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView isMeetCatSb;
    @NonNull
    public final ImageView ivBtnBack;
    @NonNull
    public final ImageView ivRightMore;
    @NonNull
    public final ShadowLayout layoutBottom;
    /**
     * In this layout, layoutHeader is a plain RelativeLayout, not an included binding.
     */
    @NonNull
    public final RelativeLayout layoutHeader;
    /**
     * The binding of an included layout. Its inner views are reached through this object's fields.
     */
    @NonNull
    public final BaseRecyclerviewSmartRefreshBinding layoutList;
    @NonNull
    public final NiceImageView niceIvHeader;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBtnBack;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * _localFieldCount is passed straight to ViewDataBinding and counts the fields the subclass
     * observes. The view arguments are stored unchanged.
     */
    protected ActivityMeetDynamicDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView isMeetCatSb, ImageView ivBtnBack, ImageView ivRightMore,
        ShadowLayout layoutBottom, RelativeLayout layoutHeader,
        BaseRecyclerviewSmartRefreshBinding layoutList, NiceImageView niceIvHeader, Toolbar toolbar,
        TextView tvBtnBack, TextView tvInput, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isMeetCatSb = isMeetCatSb;
        this.ivBtnBack = ivBtnBack;
        this.ivRightMore = ivRightMore;
        this.layoutBottom = layoutBottom;
        this.layoutHeader = layoutHeader;
        this.layoutList = layoutList;
        this.niceIvHeader = niceIvHeader;
        this.toolbar = toolbar;
        this.tvBtnBack = tvBtnBack;
        this.tvInput = tvInput;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    @NonNull
    public static ActivityMeetDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. root may be null, and the new views are attached only if
      // attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates activity_meet_dynamic_detail and returns its binding, which is
      // cast to this type.
      return (ActivityMeetDynamicDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_dynamic_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeetDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with the default component, producing views that have no parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
      // With a null parent and false for attaching, the caller must place the returned root view
      // itself.
      return (ActivityMeetDynamicDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_dynamic_detail, null, false, component);
    }
    public static ActivityMeetDynamicDetailBinding bind(@NonNull View view) {
      // For a view already inflated from this layout; no new views are created.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeetDynamicDetailBinding bind(@NonNull View view,
          @Nullable Object component) {
      // The cast to this type succeeds only for a view inflated from activity_meet_dynamic_detail.
      return (ActivityMeetDynamicDetailBinding)bind(component, view, R.layout.activity_meet_dynamic_detail);
    }
}
