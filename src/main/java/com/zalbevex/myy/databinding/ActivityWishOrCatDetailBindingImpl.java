/*
 * Binds a detail screen layout that has no included layouts and no observed local fields. The
 * constructor maps 30 views into an array, hands the 28 id slots to the parent class as public
 * fields and keeps the two remaining containers in private fields. The dirty-flag methods still
 * run the usual cycle, with invalidateAll setting a bit and asking for a rebind and
 * executeBindings clearing it, but no view content is written during binding.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityWishOrCatDetailBindingImpl extends ActivityWishOrCatDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because nothing is included, so mapBindings works from the id table alone.
        sIncludes = null;
        // Slots 2 to 29 are looked up by id. Slot 0, the root LinearLayout, and slot 1, a
        // RelativeLayout with no id, are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeaderDetail, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.layoutTitleTop, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvBtnBack, 6);
        sViewsWithIds.put(R.id.layoutShowTitle, 7);
        sViewsWithIds.put(R.id.ivTitle, 8);
        sViewsWithIds.put(R.id.tvAddCat, 9);
        sViewsWithIds.put(R.id.layoutShowContent, 10);
        sViewsWithIds.put(R.id.layoutUserItem, 11);
        sViewsWithIds.put(R.id.layoutUser, 12);
        sViewsWithIds.put(R.id.niceIvUserHeader, 13);
        sViewsWithIds.put(R.id.ivChatOwner, 14);
        sViewsWithIds.put(R.id.layoutUserBro, 15);
        sViewsWithIds.put(R.id.niceIvUserBroHeader, 16);
        sViewsWithIds.put(R.id.tvFellowShipHint, 17);
        sViewsWithIds.put(R.id.ivChatOwnerBro, 18);
        sViewsWithIds.put(R.id.layoutBottomSheet, 19);
        sViewsWithIds.put(R.id.smartRefresh, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.layoutBottom, 22);
        sViewsWithIds.put(R.id.layoutApply, 23);
        sViewsWithIds.put(R.id.tvApplyHint, 24);
        sViewsWithIds.put(R.id.tvApplyNum, 25);
        sViewsWithIds.put(R.id.ivWishGet, 26);
        sViewsWithIds.put(R.id.ivWishApplyFellowShip, 27);
        sViewsWithIds.put(R.id.ivQuestion, 28);
        sViewsWithIds.put(R.id.layoutUserF, 29);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * -1 sets every bit, so the binding counts as stale from the start until invalidateAll in the
     * constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWishOrCatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityWishOrCatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which matches onFieldChange returning false.
        // Arguments follow the parent's alphabetical parameter order, not slot order: tvBtnBack,
        // for example, is the 27th argument but reads slot 6.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.RelativeLayout) bindings[23]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[16]
                , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (io.rong.imkit.widget.refresh.SmartRefreshLayout) bindings[20]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both tags have done their job of letting mapBindings find these id-less containers. The
        // binding keeps references to them but exposes neither.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since no other part of this binding can become stale.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step; views keep whatever state callers gave
        // them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
