/*
 * Declares typed references to the views of a detail screen layout, plus static ways to obtain a
 * binding for it. Each public field holds one view and is set once in the constructor from values
 * a subclass supplies, so callers reach views through fields instead of looking them up. The
 * inflate overloads create the layout with or without a parent, and bind attaches to a view
 * already inflated from it. The overloads that take no component fill in the default binding
 * component and delegate to the deprecated forms that take one.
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
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public abstract class ActivityWishOrCatDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChatOwner;

    @NonNull
    public final ImageView ivChatOwnerBro;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivWishApplyFellowShip;

    @NonNull
    public final ImageView ivWishGet;

    @NonNull
    public final RelativeLayout layoutApply;

    @NonNull
    public final ShadowLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutBottomSheet;

    /**
     * Typed only as View, so code that needs a specific widget has to cast it.
     */
    @NonNull
    public final View layoutHeaderDetail;

    @NonNull
    public final LinearLayout layoutShowContent;

    @NonNull
    public final LinearLayout layoutShowTitle;

    @NonNull
    public final RelativeLayout layoutTitleTop;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final LinearLayout layoutUser;

    @NonNull
    public final LinearLayout layoutUserBro;

    @NonNull
    public final LinearLayout layoutUserF;

    @NonNull
    public final RelativeLayout layoutUserItem;

    @NonNull
    public final NiceImageView niceIvUserBroHeader;

    @NonNull
    public final NiceImageView niceIvUserHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddCat;

    @NonNull
    public final TextView tvApplyHint;

    @NonNull
    public final TextView tvApplyNum;

    @NonNull
    public final TextView tvBtnBack;

    @NonNull
    public final TextView tvFellowShipHint;

    /**
     * Parameters follow the fields' alphabetical order. Several ImageView, LinearLayout,
     * RelativeLayout and TextView parameters sit side by side, so two swapped arguments of the
     * same type still compile but bind the wrong views.
     */
    protected ActivityWishOrCatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivChatOwner, ImageView ivChatOwnerBro, ImageView ivQuestion,
                                          ImageView ivTitle, ImageView ivWishApplyFellowShip,
                                          ImageView ivWishGet, RelativeLayout layoutApply, ShadowLayout layoutBottom,
                                          ConstraintLayout layoutBottomSheet, View layoutHeaderDetail,
                                          LinearLayout layoutShowContent, LinearLayout layoutShowTitle,
                                          RelativeLayout layoutTitleTop,
                                            RelativeLayout layoutTop,
                                          LinearLayout layoutUser, LinearLayout layoutUserBro,
                                          LinearLayout layoutUserF, RelativeLayout layoutUserItem,
                                          NiceImageView niceIvUserBroHeader, NiceImageView niceIvUserHeader,
                                          RecyclerView recyclerView, SmartRefreshLayout smartRefresh, Toolbar toolbar,
                                          TextView tvAddCat, TextView tvApplyHint, TextView tvApplyNum,
                                          TextView tvBtnBack, TextView tvFellowShipHint) {
        // _localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChatOwner = ivChatOwner;
        this.ivChatOwnerBro = ivChatOwnerBro;
        this.ivQuestion = ivQuestion;
        this.ivTitle = ivTitle;
        this.ivWishApplyFellowShip = ivWishApplyFellowShip;
        this.ivWishGet = ivWishGet;
        this.layoutApply = layoutApply;
        this.layoutBottom = layoutBottom;
        this.layoutBottomSheet = layoutBottomSheet;
        this.layoutHeaderDetail = layoutHeaderDetail;
        this.layoutShowContent = layoutShowContent;
        this.layoutShowTitle = layoutShowTitle;
        this.layoutTitleTop = layoutTitleTop;
        this.layoutTop = layoutTop;
        this.layoutUser = layoutUser;
        this.layoutUserBro = layoutUserBro;
        this.layoutUserF = layoutUserF;
        this.layoutUserItem = layoutUserItem;
        this.niceIvUserBroHeader = niceIvUserBroHeader;
        this.niceIvUserHeader = niceIvUserHeader;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
        this.tvAddCat = tvAddCat;
        this.tvApplyHint = tvApplyHint;
        this.tvApplyNum = tvApplyNum;
        this.tvBtnBack = tvBtnBack;
        this.tvFellowShipHint = tvFellowShipHint;
    }

    @NonNull
    public static ActivityWishOrCatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    @NonNull
    public static ActivityWishOrCatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent
        // and is returned unattached, so the caller has to add it to a hierarchy.
        return (ActivityWishOrCatDetailBinding) ViewDataBinding.<ActivityWishOrCatDetailBinding>inflateInternal(inflater, R.layout.activity_wish_or_cat_detail, null, false, component);
    }

    @NonNull
    public static ActivityWishOrCatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Here the parent's layout params apply to the root, and with attachToRoot true the root
        // is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    @NonNull
    public static ActivityWishOrCatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_wish_or_cat_detail and returns the binding created for
        // its root.
        return (ActivityWishOrCatDetailBinding) ViewDataBinding.<ActivityWishOrCatDetailBinding>inflateInternal(inflater, R.layout.activity_wish_or_cat_detail, root, attachToRoot, component);
    }


    @NonNull
    public static ActivityWishOrCatDetailBinding bind(@NonNull View view) {
        // The view must be the root of a hierarchy inflated from activity_wish_or_cat_detail,
        // because the binding class is chosen from that layout id and the view's tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @UiThread
    @Deprecated
    @NonNull
    public static ActivityWishOrCatDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast.
        return (ActivityWishOrCatDetailBinding) bind(component, view, R.layout.activity_wish_or_cat_detail);
    }

}
