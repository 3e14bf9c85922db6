/*
 * Declares typed references to the 14 views of a home card item layout, plus static factories that
 * inflate that layout or bind to a view already inflated from it. Each field is set once in the
 * constructor from values a subclass supplies. The overloads without a component use the default
 * binding component and delegate to the deprecated ones that take it.
 */
package com.zalbevex.myy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public abstract class AdapterHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout allLikeNumView;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageButton left;

    @NonNull
    public final RelativeLayout likeView;

    @NonNull
    public final ImageButton right;

    @NonNull
    public final TextView tvAllLikeNum;

    @NonNull
    public final TextView tvLikeTxt;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final TextView tvUserAge;

    @NonNull
    public final TextView tvUserName;

    /**
     * Gets bindings[0], the layout's root, in the implementation, so the card's root view can be
     * reached both through this field and through getRoot.
     */
    @NonNull
    public final RelativeLayout viewAnim;

    /**
     * Parameters follow the fields' alphabetical order. With four ImageViews, two ImageButtons and
     * five TextViews among them, two swapped arguments of the same type still compile but bind the
     * wrong views.
     */
    protected AdapterHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ShadowLayout allLikeNumView, ImageView ivCard, ImageView ivHeader,
                                          ImageView ivLike, ImageView ivSex, ImageButton left, RelativeLayout likeView,
                                          ImageButton right, TextView tvAllLikeNum, TextView tvLikeTxt,
                                          TextView tvUserAddress, TextView tvUserAge, TextView tvUserName,
                                          RelativeLayout viewAnim) {
        // The implementation passes 0 here, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.allLikeNumView = allLikeNumView;
        this.ivCard = ivCard;
        this.ivHeader = ivHeader;
        this.ivLike = ivLike;
        this.ivSex = ivSex;
        this.left = left;
        this.likeView = likeView;
        this.right = right;
        this.tvAllLikeNum = tvAllLikeNum;
        this.tvLikeTxt = tvLikeTxt;
        this.tvUserAddress = tvUserAddress;
        this.tvUserAge = tvUserAge;
        this.tvUserName = tvUserName;
        this.viewAnim = viewAnim;
    }

    @NonNull
    public static AdapterHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    @NonNull
    public static AdapterHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root gets no layout params from a parent and is
        // returned unattached.
        return (AdapterHomeCardBinding) ViewDataBinding.<AdapterHomeCardBinding>inflateInternal(inflater, R.layout.adapter_home_card, null, false, component);
    }

    @NonNull
    public static AdapterHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    @NonNull
    public static AdapterHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // With a parent given, its layout params apply to the root, and attachToRoot true also
        // adds the root to it.
        return (AdapterHomeCardBinding) ViewDataBinding.<AdapterHomeCardBinding>inflateInternal(inflater, R.layout.adapter_home_card, root, attachToRoot, component);
    }


    @NonNull
    public static AdapterHomeCardBinding bind(@NonNull View view) {
        // The view must be the root inflated from adapter_home_card, because the binding class is
        // chosen from that layout id and the view's tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @UiThread
    @Deprecated
    @NonNull
    public static AdapterHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterHomeCardBinding) bind(component, view, R.layout.adapter_home_card);
    }

}
