/*
 * Declares the binding type for the activity_meet_filter layout. It exposes a fragment container,
 * a toolbar and the binding of an included header as public final fields, assigned once by a
 * subclass through the protected constructor. The static inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and delegate to the overloads that take one.
 * Those overloads inflate or bind the layout and cast the result to this type.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public abstract class ActivityMeetFilterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * A nested binding for the included header, not a view.
     */
    @NonNull
    public final BaseHeaderAllBgBinding layoutHeader;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * _localFieldCount goes unchanged to ViewDataBinding. The three views are stored exactly as
     * given.
     */
    protected ActivityMeetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer, BaseHeaderAllBgBinding layoutHeader,
        androidx.appcompat.widget.Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.layoutHeader = layoutHeader;
        this.toolBar = toolBar;
    }
    @NonNull
    public static ActivityMeetFilterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
      // root may be null, and the views are attached only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetFilterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ActivityMeetFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeetFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeetFilterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
      // With no parent, the caller must attach the returned root view itself.
      return (ActivityMeetFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_filter, null, false, component);
    }
    public static ActivityMeetFilterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeetFilterBinding bind(@NonNull View view, @Nullable Object component) {
      // Binds a view already inflated from activity_meet_filter; the cast fails for a view from
      // another layout.
      return (ActivityMeetFilterBinding)bind(component, view, R.layout.activity_meet_filter);
    }
}
